/*
 * Flat carrier of six string fields describing one push configuration: client code, device type,
 * user type, doctor, patient and sign code.
 */
package com.tormeria.physical.vo.req;

import lombok.Data;

@Data
public class PushConfigurationDetailVO {
    private String clientCode;

    private String deviceType;

    private String userType;

    private String doctorCode;

    private String patientCode;

    private String signCode;

    public PushConfigurationDetailVO() {
    }

    /**
     * Arguments follow the field order, and since all six are strings, swapped arguments still
     * compile.
     */
    public PushConfigurationDetailVO(String clientCode, String deviceType, String userType, String doctorCode, String patientCode, String signCode) {
        this.clientCode = clientCode;
        this.deviceType = deviceType;
        this.userType = userType;
        this.doctorCode = doctorCode;
        this.patientCode = patientCode;
        this.signCode = signCode;
    }
}
