/*
 * Checks the endpoints that reach other services: doctor acceptance and the end of a visit, online
 * doctor lookup, IM session creation, IM message pushing, and medical report lookups, plus the
 * request log written around each controller call. ImForwardStub keeps every pushed message and
 * created room, and StandinData holds the doctor list the lookups read; both are injected beans
 * whose state outlives a single test, so pushes and rooms are cleared before each test and any
 * change to doctors is undone. Pushes arrive after the HTTP answer, so tests poll with await, and
 * CapturedOutput lets log text be asserted.
 */
package com.tormeria.physical.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.imforward.client.vo.PushSingleMsgDataVO;
import com.tormeria.imforward.client.vo.PushSingleMsgReqVO;
import com.tormeria.physical.ApiTestSupport;

import java.time.LocalDateTime;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import stubs.ImForwardStub;
import stubs.StandinData;

/**
 * Jobs 46-51 and 55: doctor acceptance, online doctors, IM sessions and messages, HIS reports, and
 * the request log around every controller call.
 */
@ExtendWith(OutputCaptureExtension.class)
class RemoteServicesTest extends ApiTestSupport {

    /**
     * Records pushed messages and created rooms so tests can inspect what was sent out.
     */
    @Autowired
    ImForwardStub imForward;

    /**
     * Holds the doctors whose organ and status decide who counts as online.
     */
    @Autowired
    StandinData standinData;

    @BeforeEach
    void forgetMessages() {
        // Clearing both lists lets index 0 and size checks see only this test's pushes and rooms.
        imForward.getPushedMessages().clear();
        imForward.getRooms().clear();
    }

    @Test
    void acceptStartsTheVisitForADayTellsThePatientAndQueuesTheMask(CapturedOutput output) throws Exception {
        // Order C1 starts at 25; acceptFlag 1 starts the visit.
        order("C1", 25, "u1001", "张三");

        post("/custom/accept", "{\"orderId\":\"C1\",\"acceptFlag\":1,\"busiCode\":\"tjzx\",\"userId\":\"u1001\"}");

        // Acceptance moves the order to 26 and sets lose_time a day ahead, checked within a
        // one-minute window to absorb run time.
        assertThat(orderStatus("C1")).isEqualTo(26);
        LocalDateTime loseTime = jdbc.queryForObject("select lose_time from od_order where id = 'C1'", LocalDateTime.class);
        assertThat(loseTime).isBetween(LocalDateTime.now().plusHours(23).plusMinutes(59), LocalDateTime.now().plusHours(24));
        // The patient is told through an asynchronous push to the EHOS_PATIENT app.
        await(() -> imForward.getPushedMessages().size() == 1);
        PushSingleMsgDataVO message = imForward.getPushedMessages().get(0).getMsgData().get(0);
        assertThat(message.getToAccount().getAppCode()).isEqualTo("EHOS_PATIENT");
        assertThat(message.getToAccount().getUserId()).isEqualTo("u1001");
        // 86400000 ms is 24 hours, the same span as lose_time; the queued payload names the order
        // with type "2", shown escaped in the log.
        assertThat(output).contains("延迟消费的时间86400000").contains("{\\\"orderId\\\":\\\"C1\\\",\\\"type\\\":\\\"2\\\"}");
    }

    @Test
    void endingTheVisitMessagesDoctorAndPatient() throws Exception {
        // Order C2 is already at 26 with doctor 20001, so acceptFlag 0 ends the visit.
        order("C2", 26, "u1001", "张三");
        jdbc.update("update od_order set doctor_id = '20001'");

        post("/custom/accept", "{\"orderId\":\"C2\",\"acceptFlag\":0,\"busiCode\":\"tjzx\",\"userId\":\"u1001\"}");

        // Ending moves the order to 27 and sends two pushes: first to the doctor, then to the
        // patient.
        assertThat(orderStatus("C2")).isEqualTo(27);
        await(() -> imForward.getPushedMessages().size() == 2);
        List<PushSingleMsgReqVO> pushed = imForward.getPushedMessages();
        assertThat(pushed.get(0).getMsgData().get(0).getToAccount().getUserId()).isEqualTo("20001");
        assertThat(pushed.get(0).getMsgData().get(0).getMessage()).contains("您已主动结束本次问诊");
        assertThat(pushed.get(1).getMsgData().get(0).getToAccount().getAppCode()).isEqualTo("EHOS_PATIENT");
        assertThat(pushed.get(1).getMsgData().get(0).getToAccount().getUserId()).isEqualTo("u1001");
    }

    @Test
    void doctorOnlineAnswersWhetherAnOrganHasAnOnlineDoctorForTheService() {
        // The answer comes from the doctors in StandinData: organ 79 has an online doctor for the
        // service, organ 81 has none.
        assertThat(get("/custom/getDoctorOnline?appcode=NCEFY&organId=79&serviceCode=tjzx").at("/data").asText()).isEqualTo("true");
        assertThat(get("/custom/getDoctorOnline?appcode=NCEFY&organId=81&serviceCode=tjzx").at("/data").asText()).isEqualTo("false");
    }

    @Test
    void newImSessionPicksAnOnlineDoctorAndASecondCallFindsTheSameRoom() throws Exception {
        order("M1", 20, "u1001", "张三");
        // Items chosen for the order sit under a key joining userId, orderId and patientName; the
        // card sent to the doctor counts them.
        redis.opsForValue().set("u1001M1张三PHYSICAL_PROJECT_ITEM", "[{\"projectId\":1,\"projectName\":\"CT\",\"projectPrice\":300}]");
        String request = "{\"sessionListVo\":{\"busiCode\":\"tjzx\",\"treatmentId\":\"M1\",\"appCode\":\"EHOS_PATIENT\",\"userId\":\"u1001\"}}";

        JsonNode first = post("/imapi/saveNewImSession", request).at("/data");

        String doctor = first.at("/doctorId").asText();
        // Either of the two doctors may be picked, so the test only requires one of them.
        assertThat(doctor).isIn("20001", "20002");
        assertThat(first.at("/sdkAccount").asText()).isNotEmpty();
        // The chosen doctor is cached under "im" plus the order id, the order moves from 20 to 25
        // and records that doctor.
        assertThat(redis.opsForValue().get("imM1")).contains(doctor);
        assertThat(orderStatus("M1")).isEqualTo(25);
        assertThat(jdbc.queryForObject("select doctor_id from od_order where id = 'M1'", String.class)).isEqualTo(doctor);
        await(() -> imForward.getPushedMessages().size() == 1);
        PushSingleMsgDataVO card = imForward.getPushedMessages().get(0).getMsgData().get(0);
        assertThat(card.getToAccount().getUserId()).isEqualTo(doctor);
        assertThat(card.getMessage()).contains("\"itemsCount\":1").contains("\"patientName\":\"张三\"");

        // A second call for the same order returns the same room and doctor and creates no new
        // room.
        JsonNode second = post("/imapi/saveNewImSession", request).at("/data");
        assertThat(second.at("/roomNum").asText()).isEqualTo(first.at("/roomNum").asText());
        assertThat(second.at("/doctorId").asText()).isEqualTo(doctor);
        assertThat(imForward.getRooms()).hasSize(1);
    }

    @Test
    void sessionWithoutChosenItemsOrCachedDoctorStillAnswersTheRoom() throws Exception {
        order("M2", 20, "u1001", "张三");
        String request = "{\"sessionListVo\":{\"busiCode\":\"tjzx\",\"treatmentId\":\"M2\",\"appCode\":\"EHOS_PATIENT\",\"userId\":\"u1001\"}}";

        JsonNode first = post("/imapi/saveNewImSession", request).at("/data");
        await(() -> imForward.getPushedMessages().size() == 1);
        // With no items key the card still goes out, with an item count of 0.
        assertThat(imForward.getPushedMessages().get(0).getMsgData().get(0).getMessage()).contains("\"itemsCount\":0");

        // Dropping the doctor cache shows the second call still finds the first room without it.
        redis.delete("imM2");
        JsonNode second = post("/imapi/saveNewImSession", request);
        assertThat(second.at("/code").asText()).isEqualTo("1");
        assertThat(second.at("/data/roomNum").asText()).isEqualTo(first.at("/roomNum").asText());
    }

    @Test
    void noSessionIsMadeWhenNoDoctorIsOnline() {
        order("M3", 20, "u1001", "张三");
        // Moving every doctor to another organ leaves organ 79 with no one online; the finally
        // block moves them back for later tests.
        standinData.getDoctors().forEach(doctor -> doctor.setOrganId(doctor.getOrganId() + 1000));
        try {
            JsonNode answer = post("/imapi/saveNewImSession", "{\"sessionListVo\":{\"busiCode\":\"tjzx\",\"treatmentId\":\"M3\","
                    + "\"appCode\":\"EHOS_PATIENT\",\"userId\":\"u1001\"}}");

            // The call still succeeds but returns no room number, creates no room and leaves the
            // order at 20.
            assertThat(answer.at("/code").asText()).isEqualTo("1");
            assertThat(answer.at("/data/roomNum").isNull()).isTrue();
            assertThat(imForward.getRooms()).isEmpty();
            assertThat(orderStatus("M3")).isEqualTo(20);
        } finally {
            standinData.getDoctors().forEach(doctor -> doctor.setOrganId(doctor.getOrganId() - 1000));
        }
    }

    @Test
    void pushImMessageReachesTheImService() {
        JsonNode answer = post("/imapi/pushImMessage", "{\"busiCode\":\"tjzx\",\"uniqueId\":\"x1\",\"msgData\":[{\"actionType\":\"text\","
                + "\"message\":\"你好\",\"toAccount\":{\"appCode\":\"EHOS_DOCTOR\",\"userId\":\"20001\"}}]}");

        assertThat(answer.at("/code").asText()).isEqualTo("1");
        // The message text reaches the IM service unchanged.
        assertThat(imForward.getPushedMessages().get(0).getMsgData().get(0).getMessage()).isEqualTo("你好");
    }

    @Test
    void reportListAnswersAPatientsReportsRefusesNoNumberAndPassesTheGatewaysErrorOn() {
        // Reports can be found by card number or by id number.
        JsonNode byCard = get("/medical/getMedicalReportList?cardNo=C0001").at("/data");
        assertThat(byCard).hasSize(2);
        assertThat(byCard.at("/0/clinicCode").asText()).isEqualTo("TJ20240301001");
        assertThat(get("/medical/getMedicalReportList?idNo=110101198505054321").at("/data/0/clinicCode").asText())
                .isEqualTo("TJ20240410003");

        // With neither number the request is refused with a message.
        assertThat(get("/medical/getMedicalReportList").at("/msg").asText()).isEqualTo("患者就诊卡号与就诊卡号不能同时为空");
        // An unknown card answers code 0, while a known card with no reports answers code 1 and an
        // empty list.
        JsonNode unknown = get("/medical/getMedicalReportList?cardNo=C9999");
        assertThat(unknown.at("/code").asText()).isEqualTo("0");
        assertThat(unknown.at("/msg").asText()).isEqualTo("未查询到该患者的体检报告");
        JsonNode none = get("/medical/getMedicalReportList?cardNo=C0003");
        assertThat(none.at("/code").asText()).isEqualTo("1");
        assertThat(none.at("/data")).isEmpty();
    }

    @Test
    void reportDetailAnswersTheReportOfAClinicCode() {
        // A clinic code with its location returns that report with its projects and their check
        // items.
        JsonNode report = get("/medical/getMedicalReportDetail?clinicCode=TJ20240410003&admLoc=TJZX02").at("/data");

        assertThat(report.at("/clinicCode").asText()).isEqualTo("TJ20240410003");
        assertThat(report.at("/projectList")).hasSize(2);
        assertThat(report.at("/projectList/0/item/0/checkItemName").asText()).isNotEmpty();
    }

    @Test
    void everyControllerCallIsLogged(CapturedOutput output) {
        get("/project/type/list");

        // The log brackets each call: a start line with the method description and the full
        // request URL, and an end line with the JSON return, here an empty list since no types
        // exist.
        assertThat(output).contains("请求开始===方法描述:项目分类列表查询").contains("请求地址:http://localhost:18080/project/type/list")
                .contains("请求结束===返回值==>{\"code\":\"1\",\"data\":[]}");
    }
}
