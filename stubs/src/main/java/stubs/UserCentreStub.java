/** Stand-in server for the user centre (configs.domain, configs.URL_GETCONFIGDETAIL): WeChat openIds and push configurations. */
package stubs;

import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import com.doctoruser.api.pojo.dto.UcConfigurationDTO;
import com.doctoruser.api.pojo.vo.UcConfigurationVO;
import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.framework.response.BaseResponse;

@RestController
@RequestMapping("/stub/uc")
public class UserCentreStub {

    private final StandinData data;

    public UserCentreStub(StandinData data) {
        this.data = data;
    }

    /** Body {"status":1,"userId":"...","userType":0}. */
    @PostMapping("/{appCode}/usercenter/node/account/getWxAuth")
    public BaseResponse<Map<String, String>> getWxAuth(@PathVariable String appCode, @RequestBody Map<String, Object> body) {
        Object userId = body.get("userId");
        String openId = data.wxOpenId(userId == null ? null : String.valueOf(userId));
        if (openId == null) {
            return BaseResponse.error("stub uc: no openId for user " + userId);
        }
        return BaseResponse.success(Map.of("wxOpenid", openId));
    }

    @PostMapping("/configuration/detail")
    public BaseResponse<UcConfigurationVO> configurationDetail(@RequestBody UcConfigurationDTO dto) {
        JsonNode config = data.pushConfig(dto.getAppCode(), dto.getType());
        if (config == null) {
            return BaseResponse.error("stub uc: no configuration for " + dto);
        }
        UcConfigurationVO vo = new UcConfigurationVO();
        vo.setClientCode(config.toString());
        return BaseResponse.success(vo);
    }
}
