/*
 * Mutable carrier for a merchant's payment-application settings: eight fields, each with a plain
 * getter and setter, plus value-based equals, hashCode and toString built over all eight. Swagger
 * annotations supply the labels shown in API docs. The equals method calls canEqual on the other
 * object, so a subclass can decline equality with plain instances and keep the comparison
 * symmetric. The hashCode method folds the same eight fields in the same order, so objects that
 * compare equal also hash equal.
 */
package com.tormeria.physical.dto.pay;

import io.swagger.annotations.ApiModelProperty;

public class MerchantDTO {
    @ApiModelProperty(value = "应用code")
    private  String merchantSeq;

    @ApiModelProperty(value = "节点code")
    private String  appCode;

    @ApiModelProperty(value = "医院首字母")
    private String organName;

    @ApiModelProperty(value = "业务系统编码")
    private String  bizSysSeq;

    @ApiModelProperty(value = "应用ID")
    private String applyId;

    @ApiModelProperty(value = "应用key")
    private String applyKey;

    @ApiModelProperty(value = "应用名称")
    private String applyName;


    /**
     * Boxed Integer, so it can be null; equals and hashCode handle null here the same way they do
     * for the string fields.
     */
    @ApiModelProperty(value = "医院ID")
    private Integer organId;

    public String getMerchantSeq() {
        return merchantSeq;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getOrganName() {
        return organName;
    }

    public String getBizSysSeq() {
        return bizSysSeq;
    }

    public String getApplyId() {
        return applyId;
    }

    /**
     * toString prints this value along with every other field, so the string form of the object
     * carries the key as stored.
     */
    public String getApplyKey() {
        return applyKey;
    }

    public String getApplyName() {
        return applyName;
    }

    public Integer getOrganId() {
        return organId;
    }

    public void setMerchantSeq(String merchantSeq) {
        this.merchantSeq = merchantSeq;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setBizSysSeq(String bizSysSeq) {
        this.bizSysSeq = bizSysSeq;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyKey(String applyKey) {
        this.applyKey = applyKey;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setOrganId(Integer organId) {
        this.organId = organId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false before any field is
        // read.
        if (!(o instanceof MerchantDTO)) return false;
        final MerchantDTO other = (MerchantDTO) o;
        // Asking the other object, not this one, lets a subclass that overrides canEqual refuse a
        // base instance; then base.equals(sub) and sub.equals(base) both come out false.
        if (!other.canEqual(this)) return false;
        final Object this$merchantSeq = this.getMerchantSeq();
        final Object other$merchantSeq = other.getMerchantSeq();
        // A null field equals only a null field; otherwise String.equals decides.
        if (this$merchantSeq == null ? other$merchantSeq != null : !this$merchantSeq.equals(other$merchantSeq))
            return false;
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) return false;
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) return false;
        final Object this$bizSysSeq = this.getBizSysSeq();
        final Object other$bizSysSeq = other.getBizSysSeq();
        if (this$bizSysSeq == null ? other$bizSysSeq != null : !this$bizSysSeq.equals(other$bizSysSeq)) return false;
        final Object this$applyId = this.getApplyId();
        final Object other$applyId = other.getApplyId();
        if (this$applyId == null ? other$applyId != null : !this$applyId.equals(other$applyId)) return false;
        final Object this$applyKey = this.getApplyKey();
        final Object other$applyKey = other.getApplyKey();
        if (this$applyKey == null ? other$applyKey != null : !this$applyKey.equals(other$applyKey)) return false;
        final Object this$applyName = this.getApplyName();
        final Object other$applyName = other.getApplyName();
        if (this$applyName == null ? other$applyName != null : !this$applyName.equals(other$applyName)) return false;
        final Object this$organId = this.getOrganId();
        final Object other$organId = other.getOrganId();
        if (this$organId == null ? other$organId != null : !this$organId.equals(other$organId)) return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to test for its own type, or equality with
     * plain MerchantDTO objects stops being symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MerchantDTO;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each field does result = result * 59 + (hash or 43 when null); with every
        // field null that gives 1*59+43 = 102, then 102*59+43 = 6061, and so on. Because the
        // result changes when any setter runs, an instance already in a hash-based collection
        // should not be modified.
        final int PRIME = 59;
        int result = 1;
        final Object $merchantSeq = this.getMerchantSeq();
        result = result * PRIME + ($merchantSeq == null ? 43 : $merchantSeq.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        final Object $bizSysSeq = this.getBizSysSeq();
        result = result * PRIME + ($bizSysSeq == null ? 43 : $bizSysSeq.hashCode());
        final Object $applyId = this.getApplyId();
        result = result * PRIME + ($applyId == null ? 43 : $applyId.hashCode());
        final Object $applyKey = this.getApplyKey();
        result = result * PRIME + ($applyKey == null ? 43 : $applyKey.hashCode());
        final Object $applyName = this.getApplyName();
        result = result * PRIME + ($applyName == null ? 43 : $applyName.hashCode());
        final Object $organId = this.getOrganId();
        result = result * PRIME + ($organId == null ? 43 : $organId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Produces "MerchantDTO(merchantSeq=..., ..., organId=...)", and a null field prints as
        // "null".
        return "MerchantDTO(merchantSeq=" + this.getMerchantSeq() + ", appCode=" + this.getAppCode() + ", organName=" + this.getOrganName() + ", bizSysSeq=" + this.getBizSysSeq() + ", applyId=" + this.getApplyId() + ", applyKey=" + this.getApplyKey() + ", applyName=" + this.getApplyName() + ", organId=" + this.getOrganId() + ")";
    }
}
