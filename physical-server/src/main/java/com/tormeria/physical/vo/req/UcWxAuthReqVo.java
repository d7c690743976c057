/*
 * Carries status, user ID and user type for user registration; Lombok adds no-arg and all-args
 * constructors.
 */
package com.tormeria.physical.vo.req;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述：注册用户，增加用户与微信公众号关系服务请求参数实体类
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UcWxAuthReqVo {
    private short status;
    private String userId;
    private short userType;
}
