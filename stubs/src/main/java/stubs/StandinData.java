/** Stand-in servers' data: doctors, WeChat openIds, push configurations and HIS reports, read from stubs/standin-data.json. */
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.Data;

public class StandinData {

    private final List<Doctor> doctors = new ArrayList<>();
    private final JsonNode root;

    public StandinData() throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        try (InputStream in = StandinData.class.getResourceAsStream("/stubs/standin-data.json")) {
            root = mapper.readTree(in);
        }
        for (JsonNode node : root.path("doctors")) {
            doctors.add(mapper.treeToValue(node, Doctor.class));
        }
    }

    public List<Doctor> getDoctors() {
        return doctors;
    }

    /** @return the openId of that user, or null */
    public String wxOpenId(String userId) {
        JsonNode openId = root.path("wxOpenIds").path(userId == null ? "" : userId);
        return openId.isTextual() ? openId.asText() : null;
    }

    /** @return the configuration object of that appCode and type, or null */
    public JsonNode pushConfig(String appCode, String type) {
        for (JsonNode node : root.path("pushConfigs")) {
            if (node.path("appCode").asText().equals(appCode) && node.path("type").asText().equals(type)) {
                return node.path("config");
            }
        }
        return null;
    }

    public JsonNode hisPatients() {
        return root.path("hisPatients");
    }

    @Data
    public static class Doctor {
        private Long id;
        private String userId;
        private String name;
        private String dept;
        private String title;
        private Long organId;
        private String appCode;
        private List<String> serviceCodes;
        private Integer status;
    }
}
