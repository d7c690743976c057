/** Stand-in for the maker's framework library: the common response wrapper (code "1" = success, "0" = error). */
package com.tormeria.framework.response;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public static <T> BaseResponse<T> success() {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode("1");
        return response;
    }

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = success();
        response.setData(data);
        return response;
    }

    public static <T> BaseResponse<T> error(String msg) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode("0");
        response.setMsg(msg);
        return response;
    }
}
