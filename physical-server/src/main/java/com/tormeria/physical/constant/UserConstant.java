package com.tormeria.physical.constant;

/**
 * Status and type codes used for user records; code strings identify patient and doctor in
 * ptService.
 */
public class UserConstant {

    /**
     * 状态 1有效
     */
    public static final short USER_STATUS = 1;

    /**
     * 类型
     */
    public static final short USER_TYPE = 0;

    /**
     * (患者 code类型) ptService
     */
    public static final String PATIENT_TYPE = "patientCode";

    /**
     * (医生 code类型) ptService
     */
    public static final String DOCTOR_TYPE = "doctorCode";

}
