/*
 * Wraps a medical report detail with a result code and error message; Lombok generates accessors.
 */
package com.tormeria.physical.vo.report;

import lombok.Data;

@Data
public class MedicalExaminationReportVo {
    private String resultCode;
    private String errorMsg;
    /**
     * 体检报告详情
     */
    private MedicalReportDetailVo report;
}
