/*
 * Plain data holder for a new chat session's room, user, doctor and messaging-account details;
 * Lombok generates its accessors, equals, hashCode and toString, and Swagger annotations describe
 * each field.
 */
package com.tormeria.physical.vo.res;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SaveNewImSessionRes {
    @ApiModelProperty("用户id")
    private String userId;

    @ApiModelProperty("房间号")
    private String roomNum;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("医生科室")
    private String deptName;

    @ApiModelProperty("医生级别")
    private String standardTitle;

    /**
     * Kept separate from userId, which names the session's other user.
     */
    @ApiModelProperty("医生userid")
    private String doctorId;

    @ApiModelProperty("腾讯云登录账号 同时也是 前端发送消息的userid")
    private String sdkAccount;
}
