/** Stand-in server for the IM forward service (IMSYS-FORWARD): sessions, sdk accounts and pushed messages, in memory. */
package stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.imforward.client.interfaces.IMClientApi;
import com.tormeria.imforward.client.interfaces.IMPushMsgApi;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountReqVO;
import com.tormeria.imforward.client.vo.IMQueryTargetSdkAccountRspVO;
import com.tormeria.imforward.client.vo.IMSaveSessionReqVO;
import com.tormeria.imforward.client.vo.IMSessionMemberVO;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@RestController
public class ImForwardStub implements IMClientApi, IMPushMsgApi {

    private final AtomicLong roomCounter = new AtomicLong(100000);
    /** Rooms by busiCode + "/" + treatmentId. */
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final List<PushSingleMsgReqVO> pushedMessages = new CopyOnWriteArrayList<>();

    @PostMapping("/saveNewImsession")
    public BaseResponse<Long> saveNewImsession(@RequestBody IMSaveSessionReqVO reqVO) {
        Room room = rooms.computeIfAbsent(reqVO.getBusiCode() + "/" + reqVO.getTreatmentId(), key -> {
            Room created = new Room();
            created.setBusiCode(reqVO.getBusiCode());
            created.setTreatmentId(reqVO.getTreatmentId());
            created.setRoomNum(roomCounter.incrementAndGet());
            return created;
        });
        if (reqVO.getMemberList() != null) {
            for (IMSessionMemberVO member : reqVO.getMemberList()) {
                String sdkAccount = member.getAppCode() + "_" + member.getUserId();
                room.getSdkAccounts().put(member.getAppCode() + "/" + member.getUserId(), sdkAccount);
            }
        }
        log.info("stub IM: session {} saved, room {}", reqVO, room);
        return BaseResponse.success(room.getRoomNum());
    }

    @Override
    public BaseResponse<IMQueryTargetSdkAccountRspVO> qeuryTagetSdkAccount(IMQueryTargetSdkAccountReqVO reqVO) {
        Room room = rooms.get(reqVO.getBusiCode() + "/" + reqVO.getTreatmentId());
        String sdkAccount = room == null ? null : room.getSdkAccounts().get(reqVO.getAppCode() + "/" + reqVO.getUserId());
        if (sdkAccount == null) {
            return BaseResponse.error("stub IM: no session member for " + reqVO);
        }
        IMQueryTargetSdkAccountRspVO rsp = new IMQueryTargetSdkAccountRspVO();
        rsp.setUserId(reqVO.getUserId());
        rsp.setRoomNum(room.getRoomNum());
        rsp.setSdkAccount(sdkAccount);
        return BaseResponse.success(rsp);
    }

    @Override
    public BaseResponse<?> pushSingleMsg(PushSingleMsgReqVO reqVO) {
        pushedMessages.add(reqVO);
        log.info("stub IM: message pushed {}", reqVO);
        return BaseResponse.success();
    }

    public List<PushSingleMsgReqVO> getPushedMessages() {
        return pushedMessages;
    }

    /** @return the rooms, keyed by busiCode + "/" + treatmentId */
    public Map<String, Room> getRooms() {
        return rooms;
    }

    @Data
    public static class Room {
        private String busiCode;
        private String treatmentId;
        private Long roomNum;
        /** Sdk accounts keyed by appCode + "/" + userId. */
        private Map<String, String> sdkAccounts = new ConcurrentHashMap<>();
    }
}
