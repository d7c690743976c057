/** Stand-in server for the doctor-user service (cloudDoctorUserUrl): a doctor's user id from the data file. */
package stubs;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import com.doctoruser.api.UserApi;
import com.doctoruser.api.pojo.vo.account.DoctorIdReqVO;
import com.doctoruser.api.pojo.vo.account.DoctorInfoRespVO;
import com.tormeria.framework.response.BaseResponse;

@RestController
@RequestMapping("/stub/user")
public class DoctorUserStub implements UserApi {

    private final StandinData data;

    public DoctorUserStub(StandinData data) {
        this.data = data;
    }

    @Override
    public BaseResponse<DoctorInfoRespVO> queryDoctorByDoctorId(DoctorIdReqVO reqVO) {
        return data.getDoctors().stream()
                .filter(d -> String.valueOf(d.getId()).equals(reqVO.getDoctorId()))
                .findFirst()
                .map(d -> {
                    DoctorInfoRespVO vo = new DoctorInfoRespVO();
                    vo.setUserId(d.getUserId());
                    return BaseResponse.success(vo);
                })
                .orElseGet(() -> BaseResponse.error("stub user: no doctor " + reqVO.getDoctorId()));
    }
}
