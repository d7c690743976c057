/*
 * Serves exam report lookups under /medical. The list endpoint finds reports by visit card number
 * or ID number, and the detail endpoint finds one report by clinic code and location. Both return
 * the service's BaseResponse unchanged, and the list endpoint first checks that it has at least
 * one identifier.
 */
package com.tormeria.physical.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.service.MedicalReportService;
import com.tormeria.physical.vo.report.MedicalReportDetailVo;
import com.tormeria.physical.vo.report.MedicalReportListVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 体检报告控制层
 */
@RestController
@RequestMapping("/medical")
@Api(tags = "体检报告")
public class MedicalReportController {

    @Autowired
    private MedicalReportService medicalReportService;

    /**
     * 查询体检报告列表
     */
    @ApiOperation("查询体检报告列表")
    @GetMapping("/getMedicalReportList")
    public BaseResponse<List<MedicalReportListVo>> getMedicalReportList(@RequestParam(value = "cardNo", required = false) String cardNo, @RequestParam(value = "idNo", required = false) String idNo) {
        // StringUtils.isEmpty counts both null and "" as empty, so a request with neither value,
        // or with two empty strings, is rejected before the service is called. A single non-empty
        // value such as idNo alone is enough, and a blank " " counts as non-empty.
        if (StringUtils.isEmpty(cardNo) && StringUtils.isEmpty(idNo)) {
            return BaseResponse.error("患者就诊卡号与就诊卡号不能同时为空");
        }

        return medicalReportService.getMedicalReportList(cardNo, idNo);
    }

    /**
     * 体检报告详情
     */
    @ApiOperation("查询体检报告详情")
    @GetMapping("/getMedicalReportDetail")
    public BaseResponse<MedicalReportDetailVo> getMedicalReportDetail(@RequestParam("clinicCode") String clinicCode, @RequestParam("admLoc") String admLoc) {
        // Both parameters are required, so Spring rejects a request missing either one before this
        // line runs.
        return medicalReportService.getMedicalReportDetail(clinicCode, admLoc);
    }
}
