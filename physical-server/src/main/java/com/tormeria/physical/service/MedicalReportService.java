package com.tormeria.physical.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.vo.report.MedicalReportDetailVo;
import com.tormeria.physical.vo.report.MedicalReportListVo;

import java.util.List;

/**
 * Report list and detail lookups, both scoped by organ id.
 */
public interface MedicalReportService {

    /**
     * Lists reports of one user within the organ.
     */
    BaseResponse<List<MedicalReportListVo>> getMedicalReportList(String orgId, String userId);

    /**
     * Reads the report for one order.
     */
    BaseResponse<MedicalReportDetailVo> getMedicalReportDetail(String orgId, String orderId);
}
