/*
 * Pairs a doctor code with a patient code, built either empty and filled through setters or with
 * both values at once.
 */
package com.tormeria.physical.vo.req;

import lombok.Data;

@Data
public class PushConfigSignCodeDetailVO {
    private String doctorCode;

    private String patientCode;

    public PushConfigSignCodeDetailVO() {
    }

    public PushConfigSignCodeDetailVO(String doctorCode, String patientCode) {
        this.doctorCode = doctorCode;
        this.patientCode = patientCode;
    }
}
