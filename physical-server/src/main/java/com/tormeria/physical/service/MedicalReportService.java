package com.tormeria.physical.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.physical.vo.report.MedicalReportDetailVo;
import com.tormeria.physical.vo.report.MedicalReportListVo;

import java.util.List;

/**
 * Report list and detail lookups at the hospital system (HIS).
 */
public interface MedicalReportService {

    /**
     * Lists the reports of a patient by card number or id number.
     */
    BaseResponse<List<MedicalReportListVo>> getMedicalReportList(String cardNo, String idNo);

    /**
     * Reads one report by its clinic code and location.
     */
    BaseResponse<MedicalReportDetailVo> getMedicalReportDetail(String clinicCode, String admLoc);
}
