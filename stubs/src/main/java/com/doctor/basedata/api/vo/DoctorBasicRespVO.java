/** Stand-in for the maker's doctor base-data client library: a doctor's basic information. */
package com.doctor.basedata.api.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class DoctorBasicRespVO {

    /** Doctor id; accessors written out so that Jackson names it "xId" (not "xid"), as fastjson does. */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Long xId;
    private String doctorName;
    private String deptName;
    private String standardTitle;

    @JsonProperty("xId")
    public Long getXId() {
        return xId;
    }

    @JsonProperty("xId")
    public void setXId(Long xId) {
        this.xId = xId;
    }
}
