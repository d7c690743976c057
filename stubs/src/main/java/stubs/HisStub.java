/** Stand-in server for the hospital system (HIS) gateway: physical-exam report lists and details from the data file. */
package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import com.fasterxml.jackson.databind.JsonNode;

@RestController
@RequestMapping("/stub/his/card")
public class HisStub {

    private final StandinData data;

    public HisStub(StandinData data) {
        this.data = data;
    }

    /** Body {"body":{"cardNo":..,"idNo":..},"channelName":..,"channel":..,"organCode":..,"transactionId":..}. */
    @PostMapping("/getMedicalReportList")
    public Map<String, Object> getMedicalReportList(@RequestBody JsonNode request) {
        String cardNo = request.path("body").path("cardNo").asText("");
        String idNo = request.path("body").path("idNo").asText("");
        List<Map<String, Object>> reports = null;
        for (JsonNode patient : data.hisPatients()) {
            if ((!cardNo.isEmpty() && cardNo.equals(patient.path("cardNo").asText()))
                    || (!idNo.isEmpty() && idNo.equals(patient.path("idNo").asText()))) {
                reports = reports == null ? new ArrayList<>() : reports;
                for (JsonNode report : patient.path("reports")) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    for (String field : List.of("clinicCode", "type", "checkDate", "checkState", "admLoc")) {
                        entry.put(field, report.path(field).asText());
                    }
                    reports.add(entry);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        // an unknown patient is an error; a known one without reports has an empty list
        if (reports == null) {
            answer.put("code", "0");
            answer.put("errCode", "NO_REPORT");
            answer.put("msg", "未查询到该患者的体检报告");
        } else {
            answer.put("code", "1");
            answer.put("msg", "成功");
            answer.put("data", reports);
        }
        return answer;
    }

    /** Body {"body":{"clinicCode":..,"admLoc":..},...}. */
    @PostMapping("/getMedicalReportDetail")
    public Map<String, Object> getMedicalReportDetail(@RequestBody JsonNode request) {
        String clinicCode = request.path("body").path("clinicCode").asText("");
        Map<String, Object> answer = new LinkedHashMap<>();
        for (JsonNode patient : data.hisPatients()) {
            for (JsonNode report : patient.path("reports")) {
                if (clinicCode.equals(report.path("clinicCode").asText())) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("clinicCode", clinicCode);
                    detail.put("patientName", patient.path("name").asText());
                    detail.put("checkDate", report.path("checkDate").asText());
                    detail.put("summary", report.path("summary").asText());
                    detail.put("projectList", report.path("projectList"));
                    answer.put("code", "1");
                    answer.put("msg", "成功");
                    answer.put("data", detail);
                    return answer;
                }
            }
        }
        answer.put("code", "0");
        answer.put("msg", "未查询到该体检报告: " + clinicCode);
        return answer;
    }
}
