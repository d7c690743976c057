/*
 * Looks up a user's WeChat openId and an app's push configuration by posting JSON to remote
 * endpoints. The base domain and paths come from the injected componentConstant. getPushConfig
 * fetches a configuration string through getConfigurationDetail, then reads it by push type: for
 * the YOUMENG type it is a JSON array filtered by user and device type, and otherwise it is a
 * single JSON object. For the SMS type, that object's signCode is parsed a second time. On failure
 * getWxOpenId returns an empty string, while getConfigurationDetail throws BusinessException when
 * no response could be parsed.
 */
package com.tormeria.physical.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.dto.UcConfigurationDTO;
import com.doctoruser.api.pojo.vo.UcConfigurationVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.constant.ApppushTitleConstants;
import com.tormeria.physical.constant.ComponentConstant;
import com.tormeria.physical.constant.UserConstant;
import com.tormeria.physical.exception.BusinessException;
import com.tormeria.physical.vo.req.PushConfigSignCodeDetailVO;
import com.tormeria.physical.vo.req.PushConfigurationDetailVO;
import com.tormeria.physical.vo.req.UcWxAuthReqVo;
import com.tormeria.physical.vo.res.WxOpenIdResponse;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class PushParamUtil {
    private static final Logger log = LoggerFactory.getLogger(PushParamUtil.class);

    @Resource
    private ComponentConstant componentConstant;

    public String getWxOpenId(String userId, String appCode) {

        // 获取微信openId
        UcWxAuthReqVo ucWxAuthReqVo = new UcWxAuthReqVo();
        ucWxAuthReqVo.setUserId(userId);
        ucWxAuthReqVo.setStatus(UserConstant.USER_STATUS);
        ucWxAuthReqVo.setUserType(UserConstant.USER_TYPE);
        String jsonString = JSONObject.toJSONString(ucWxAuthReqVo);
        // StringUtils.join with no separator concatenates the parts, so domain "D", appCode "app1"
        // and path "/openid" give "D/app1/openid". Any null part becomes an empty string.
        String url = StringUtils.join(new String[]{componentConstant.getDomain(), "/",
                appCode, componentConstant.getURL_GETOPENID()});
        try {
            log.info("获取openId路径：{},参数：{}", url, jsonString);
            String responseStr = HttpUtils.post(url, jsonString);
            log.info("====调用获取openId返回{}", responseStr);
            WxOpenIdResponse wxOpenIdResponse = JSON.parseObject(responseStr, WxOpenIdResponse.class);
            // This guard only covers an empty or unparseable-to-null body. A parsed response whose
            // data is null throws at the next line, and the catch below turns that into an empty
            // string as well.
            if (wxOpenIdResponse == null) {
                return "";
            }
            return wxOpenIdResponse.getData().getWxOpenid();

        } catch (Exception e) {
            // Any failure (HTTP, parsing, missing data) is logged and falls through to return "",
            // so callers cannot tell an error apart from a user without an openId.
            log.error("Exception", e);
        }
        return "";
    }

    public PushConfigurationDetailVO getPushConfig(String appCode, String pushType, String userType, String channelType) {
        PushConfigurationDetailVO configurationDetailVO = new PushConfigurationDetailVO();
        String pushConfigUrl = componentConstant.getURL_GETCONFIGDETAIL();
        // The client code returned here is itself a JSON document, either an array or an object
        // depending on pushType.
        String configuration = getConfigurationDetail(appCode, pushType, pushConfigUrl);
        log.info("configuration :{}", JSON.toJSONString(configuration));

        if (pushType.equals(ApppushTitleConstants.YOUMENG_PUSH_TYPE)) {
            List<PushConfigurationDetailVO> configurationDetailVos = JSONObject.parseArray(configuration, PushConfigurationDetailVO.class);
            log.info(" json转list ==configurationDetailVos :{}", JSON.toJSONString(configurationDetailVos));
            // Every entry matching both userType and channelType is copied over the same target,
            // so the last match wins. When nothing matches, an empty VO is returned rather than
            // null.
            for (PushConfigurationDetailVO detailVO : configurationDetailVos) {
                if (detailVO.getUserType().equals(userType) && detailVO.getDeviceType().equals(channelType)) {
                    BeanUtils.copyProperties(detailVO, configurationDetailVO);
                }
            }
            return configurationDetailVO;
        }

        PushConfigurationDetailVO pushConfigurationDetailVO = JSONObject.parseObject(configuration, PushConfigurationDetailVO.class);
        log.info(" json转obj ==pushConfigurationDetailVO :{}", JSON.toJSONString(pushConfigurationDetailVO));

        if (pushType.equals(ApppushTitleConstants.SMS_PUSH_TYPE)) {
            // For SMS, signCode holds a nested JSON object whose doctorCode and patientCode are
            // lifted onto the top-level VO before it is returned.
            PushConfigSignCodeDetailVO pushConfigSignCodeDetailVO = JSONObject.parseObject(pushConfigurationDetailVO.getSignCode(), PushConfigSignCodeDetailVO.class);
            log.info(" json转obj ==pushConfigSignCodeDetailVO :{}", JSON.toJSONString(pushConfigSignCodeDetailVO));
            pushConfigurationDetailVO.setDoctorCode(pushConfigSignCodeDetailVO.getDoctorCode());
            pushConfigurationDetailVO.setPatientCode(pushConfigSignCodeDetailVO.getPatientCode());
        }
        return pushConfigurationDetailVO;
    }
    /**
     * Same lookup against the default configuration-detail URL from componentConstant.
     */
    public String getConfigurationDetail(String appCode, String type){
       return getConfigurationDetail(appCode,type,componentConstant.getURL_GETCONFIGDETAIL());
    }

    public String getConfigurationDetail(String appCode, String type,String url) {
        UcConfigurationDTO ucConfigurationDTO = new UcConfigurationDTO();
        ucConfigurationDTO.setType(type);
        ucConfigurationDTO.setAppCode(appCode);
        BaseResponse response = null;
        log.info("getConfigurationDetail路径:{}参数：{}", url, JSON.toJSONString(ucConfigurationDTO));
        try {
            String result = HttpUtils.jsonPost(url, JSON.toJSONString(ucConfigurationDTO));
            // Exceptions from the post or the parse are only logged here, which leaves response
            // null so that the check below raises BusinessException.
            response = JSONObject.toJavaObject(JSONObject.parseObject(result), BaseResponse.class);
        } catch (Exception e) {
            log.error("调用推送接口失败" + e.getMessage());
        }
        if (response == null) {
            throw new BusinessException("response为null");
        }
        log.info("获取配置详情 返回:{}", JSON.toJSONString(response));
        // response.getData() is serialized back to JSON and parsed again to convert it into
        // UcConfigurationVO. Only its clientCode is passed on.
        UcConfigurationVO ucConfigurationVO = JSONObject.parseObject(JSONObject.toJSONString(response.getData()), UcConfigurationVO.class);
        log.info("获取配置详情看json解析: {}", JSON.toJSONString(ucConfigurationVO));
        return ucConfigurationVO.getClientCode();
    }


}
