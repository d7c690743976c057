/** Stand-in server for the doctor base-data service (cloudDoctorUrl): pages of doctors from the data file. */
package stubs;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import com.doctor.basedata.api.DoctorWorkingServiceApi;
import com.doctor.basedata.api.vo.BusinessDoctorPageReqVo;
import com.doctor.basedata.api.vo.DoctorBasicRespVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

@RestController
@RequestMapping("/stub/doctor")
public class DoctorDirectoryStub implements DoctorWorkingServiceApi {

    private final StandinData data;

    public DoctorDirectoryStub(StandinData data) {
        this.data = data;
    }

    @Override
    public BaseResponse<PageResult<DoctorBasicRespVO>> getBusinessDoctorBaseInfoPage(BusinessDoctorPageReqVo reqVo) {
        int pageNum = reqVo.getPageNum() == null || reqVo.getPageNum() < 1 ? 1 : reqVo.getPageNum();
        int pageSize = reqVo.getPageSize() == null || reqVo.getPageSize() < 1 ? Integer.MAX_VALUE : reqVo.getPageSize();
        List<DoctorBasicRespVO> content = data.getDoctors().stream()
                .filter(d -> reqVo.getAppCode() == null || reqVo.getAppCode().isEmpty() || reqVo.getAppCode().equals(d.getAppCode()))
                .filter(d -> reqVo.getOrganId() == null || reqVo.getOrganId().equals(d.getOrganId()))
                .filter(d -> reqVo.getServiceCode() == null || reqVo.getServiceCode().isEmpty()
                        || d.getServiceCodes().contains(reqVo.getServiceCode()))
                .filter(d -> reqVo.getStatus() == null || reqVo.getStatus().equals(d.getStatus()))
                .skip((long) (pageNum - 1) * pageSize)
                .limit(pageSize)
                .map(d -> {
                    DoctorBasicRespVO vo = new DoctorBasicRespVO();
                    vo.setXId(d.getId());
                    vo.setDoctorName(d.getName());
                    vo.setDeptName(d.getDept());
                    vo.setStandardTitle(d.getTitle());
                    return vo;
                })
                .collect(Collectors.toList());
        PageResult<DoctorBasicRespVO> page = new PageResult<>();
        page.setContent(content);
        return BaseResponse.success(page);
    }
}
