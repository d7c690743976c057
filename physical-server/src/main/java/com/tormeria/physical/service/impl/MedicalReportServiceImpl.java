/*
 * Fetches physical-exam report lists and report details from the hospital system through a gateway
 * helper. Both methods wrap their query in a GatewayRequest with the user-applet channel and the
 * fixed organ code, append the operation name to the configured base URL, and call requestHis. A
 * null response, a code other than "1", or null data each become an error BaseResponse. Otherwise
 * the data is serialized back to JSON and parsed into the target VO type.
 */
package com.tormeria.physical.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.enums.ChannelEnum;
import com.tormeria.physical.service.MedicalReportService;
import com.tormeria.physical.utils.GateWayCommonUtil;
import com.tormeria.physical.vo.base.GatewayRequest;
import com.tormeria.physical.vo.base.GatewayResponse;
import com.tormeria.physical.vo.report.MedicalReportDetailReq;
import com.tormeria.physical.vo.report.MedicalReportDetailVo;
import com.tormeria.physical.vo.report.MedicalReportListReq;
import com.tormeria.physical.vo.report.MedicalReportListVo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 体检报告
 */
@Service
public class MedicalReportServiceImpl implements MedicalReportService {

    /** 日志记录 */
    private static final Logger log = LoggerFactory.getLogger(MedicalReportServiceImpl.class);
    /**体检机构号*/
    private static final String ORGAN_CODE ="NDEFYY";
    /**
     * Base address for the hospital gateway; operation names are appended with no separator, so
     * the configured value must end with whatever separator the path needs.
     */
    @Value("${his.url}")
    private String URL;

    /**
     * Looks up the report list by card number and id number; the returned list is whatever array
     * the gateway sends, converted element by element.
     */
    @Override
    public BaseResponse<List<MedicalReportListVo>> getMedicalReportList(String cardNo, String idNo) {
        // 封装入参
        GatewayRequest<MedicalReportListReq> gatewayReq =new GatewayRequest<>();
        MedicalReportListReq medicalReportListReq = new MedicalReportListReq();
        medicalReportListReq.setCardNo(cardNo);
        medicalReportListReq.setIdNo(idNo);
        gatewayReq.setBody(medicalReportListReq);
        gatewayReq.setChannelName(ChannelEnum.USER_APPLETS.getValue());
        gatewayReq.setChannel(ChannelEnum.USER_APPLETS.getValue());
        gatewayReq.setOrganCode(ORGAN_CODE);
        gatewayReq.setTransactionId("");
        String hisUrl = URL + "getMedicalReportList";
        log.info("传入参数GatewayRequest<MedicalReportListReq>:{},URL:{}", gatewayReq,hisUrl);
        // 调用Gateway
        GatewayResponse<Object> response =new GateWayCommonUtil().requestHis("", gatewayReq.getOrganCode(), "getMedicalReportList", gatewayReq,hisUrl);
        log.info("相应参数GatewayResponse<Object>:{}}", response);
        if(response == null){
            log.error("体检报告列表查询 getMedicalReportList -> his请求无响应");
            return BaseResponse.error("his请求无响应");
        }
        // Gateway success is the string "1"; on any other code the gateway's own message becomes
        // the error text.
        if(!"1".equals(response.getCode())){
            log.error("体检报告列表查询 getMedicalReportList -> his查询失败 err_code:{},mag:{}",response.getErrCode(), response.getMsg());
            return BaseResponse.error(response.getMsg());
        }

        if(response.getData() == null){
            log.error("体检报告列表查询 getMedicalReportList -> his响应实体异常");
            return BaseResponse.error("his响应实体异常");
        }
        // 转vo
        List<MedicalReportListVo> medicalReportListVos = JSON.parseArray(JSON.toJSONString(response.getData()),MedicalReportListVo.class);
        // Covers a conversion that yields null even though the data itself was present.
        if(medicalReportListVos == null){
            return BaseResponse.error("Json转换异常");
        }

        return BaseResponse.success(medicalReportListVos);
    }

    /**
     * Same request and response handling as the list query, but it sends clinic code and admLoc
     * and parses a single detail object.
     */
    @Override
    public BaseResponse<MedicalReportDetailVo> getMedicalReportDetail(String clinicCode, String admLoc) {
        GatewayRequest<MedicalReportDetailReq> gatewayReq = new GatewayRequest<>();
        MedicalReportDetailReq medicalReportDetailReq = new MedicalReportDetailReq();
        medicalReportDetailReq.setClinicCode(clinicCode);
        medicalReportDetailReq.setAdmLoc(admLoc);
        gatewayReq.setBody(medicalReportDetailReq);
        gatewayReq.setChannelName(ChannelEnum.USER_APPLETS.getValue());
        gatewayReq.setChannel(ChannelEnum.USER_APPLETS.getValue());
        gatewayReq.setOrganCode(ORGAN_CODE);
        gatewayReq.setTransactionId("");

        String hisUrl = URL + "getMedicalReportDetail";
        log.info("传入参数GatewayRequest<MedicalReportDetailReq>:{},hisUrl:{}", gatewayReq,hisUrl);
        GatewayResponse<Object> response =new GateWayCommonUtil().requestHis("", gatewayReq.getOrganCode(), "getMedicalReportDetail", gatewayReq,hisUrl);
        log.info("相应参数GatewayResponse<Object>:{}}", response);
        if(response == null){
            log.error("查询体检报告详情 getMedicalReportDetail -> his请求无响应");
            return BaseResponse.error("his请求无响应");
        }
        // A non-"1" code fails with the gateway's message, which is logged together with its error
        // code.
        if(!"1".equals(response.getCode())){
            log.error("查询体检报告详情 getMedicalReportDetail -> his查询失败 err_code:{},mag:{}",response.getErrCode(), response.getMsg());
            return BaseResponse.error(response.getMsg());
        }

        if(response.getData() == null){
            log.error("查询体检报告详情 getMedicalReportDetail -> his响应实体异常");
            return BaseResponse.error("his响应实体异常");
        }

        //转vo
        MedicalReportDetailVo medicalReportDetailVo = JSON.parseObject(JSON.toJSONString(response.getData()),MedicalReportDetailVo.class);

        // A null result after conversion is reported as a JSON conversion error instead of a
        // success with no data.
        if(null ==medicalReportDetailVo){
            return BaseResponse.error("Json转换异常");
        }
        return BaseResponse.success(medicalReportDetailVo);
    }
}
