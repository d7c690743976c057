/** Stand-in server for the mini-program push service (configs.PUSH_URL_PROGRAM): keeps and logs the messages. */
package stubs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import com.tormeria.framework.response.BaseResponse;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@RestController
@RequestMapping("/stub/push/cloud/push/wechat_message")
public class PushStub {

    private final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

    @PostMapping("/subscribe_push")
    public BaseResponse<Void> subscribePush(@RequestBody Map<String, Object> message) {
        messages.add(message);
        log.info("stub push: subscribe message {}", message);
        return BaseResponse.success();
    }

    public List<Map<String, Object>> getMessages() {
        return messages;
    }
}
