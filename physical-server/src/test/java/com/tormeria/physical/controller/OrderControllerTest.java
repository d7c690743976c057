/*
 * Covers the order endpoints: creating orders from a combination, paged and filtered listing,
 * audit, the audit detail with its items, and the questionnaire rows stored for an order. Tests
 * seed od_order rows with order and od_order_item rows by SQL, post requests, and compare the JSON
 * answer or the rows afterwards.
 */
package com.tormeria.physical.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.physical.ApiTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Jobs 28-32: orders.
 */
class OrderControllerTest extends ApiTestSupport {

    /**
     * A JSON fragment whose %d takes a combination id; String.format fills it and each request
     * wraps it with an auditFlag.
     */
    private static final String ORDER = "\"orderEntity\":{\"combinationId\":%d,\"combinationName\":\"入职A\",\"organId\":79,"
            + "\"userId\":\"u1001\",\"patientName\":\"张三\",\"sexCode\":1,\"age\":30}";

    @Test
    void createdOrderCarriesItsCombinationsItemsAndStatusByAuditFlag() {
        // The combination links ct only; the base item is not linked, and MRI is neither linked
        // nor base.
        long a = combination("入职A", 1, 1, "0");
        long base = item("身高体重", "5", 1);
        long ct = item("CT", "300", 0);
        item("MRI", "800", 0);
        link(a, ct);

        // Two orders from the same combination, differing only in auditFlag.
        assertThat(post("/order/create", "{\"auditFlag\":1," + String.format(ORDER, a) + "}").at("/code").asText()).isEqualTo("1");
        post("/order/create", "{\"auditFlag\":0," + String.format(ORDER, a) + "}");

        // auditFlag 1 leaves the order at status 10, waiting for audit, while auditFlag 0 starts
        // it at 20.
        assertThat(jdbc.queryForList("select order_status from od_order order by order_status", Integer.class))
                .containsExactly(10, 20);
        String id = jdbc.queryForObject("select id from od_order where order_status = 10", String.class);
        // Created ids start with "01", which is why the detail test below posts such an id raw.
        assertThat(id).startsWith("01");
        // Order items are the linked ct plus every base item, even unlinked ones, while MRI is
        // left out.
        assertThat(jdbc.queryForList("select project_id from od_order_item where order_id = ? order by project_id", Long.class, id))
                .containsExactly(base, ct);
    }

    @Test
    void listPagesAndFilters() {
        order("L1", 20, "u1001", "张三");
        order("L2", 20, "u1002", "李四");
        order("L3", 30, "u1003", "张五");

        // Three orders at two per page give a total of 3, two pages, and two rows on the first.
        JsonNode page = post("/order/list", "{\"current\":1,\"size\":2}").at("/data");
        assertThat(page.at("/totalCount").asInt()).isEqualTo(3);
        assertThat(page.at("/totalPage").asInt()).isEqualTo(2);
        assertThat(page.at("/list")).hasSize(2);

        // Status 20 with a name containing the search text keeps only L1, since L2's name and L3's
        // status don't match.
        JsonNode filtered = post("/order/list", "{\"current\":1,\"size\":10,\"orderStatus\":20,\"patientName\":\"张\"}").at("/data");
        assertThat(filtered.at("/totalCount").asInt()).isEqualTo(1);
        assertThat(filtered.at("/list/0/id").asText()).isEqualTo("L1");
    }

    @Test
    void auditSetsAuditTimeAndWaitingForPayment() {
        order("U1", 10, "u1001", "张三");

        // Audit moves the order from 10 to 20 and stamps audit_time.
        post("/order/audit", "{\"id\":\"U1\"}");

        Map<String, Object> row = jdbc.queryForMap("select order_status, audit_time from od_order where id = 'U1'");
        assertThat(row.get("order_status")).isEqualTo(20);
        assertThat(row.get("audit_time")).isNotNull();
    }

    @Test
    void auditDetailListsTheOrdersItems() {
        order("D1", 10, "u1001", "张三");
        // The D2 item checks that detail counts only the requested order's items.
        jdbc.update("insert into od_order_item(order_id, project_id, project_name) values ('D1', 1, 'CT'), ('D1', 2, 'MRI'), ('D2', 3, 'X')");

        // The body is the bare id, not JSON; a quoted string and an object with id are accepted as
        // well below.
        JsonNode data = post("/order/detail", "D1").at("/data");

        assertThat(data.at("/patientName").asText()).isEqualTo("张三");
        assertThat(data.at("/projectCount").asInt()).isEqualTo(2);
        assertThat(data.at("/orderItemEntities/1/projectName").asText()).isEqualTo("MRI");
        // the id sent as JSON, a string or an object
        assertThat(post("/order/detail", "\"D1\"").at("/data/projectCount").asInt()).isEqualTo(2);
        assertThat(post("/order/detail", "{\"id\":\"D1\"}").at("/data/projectCount").asInt()).isEqualTo(2);
        // an id as /order/create makes it (digits, leading 0), posted raw
        order("018846261213150043902", 10, "u1001", "张三");
        jdbc.update("insert into od_order_item(order_id, project_id, project_name) values ('018846261213150043902', 1, 'CT')");
        // A raw all-digit id with a leading 0 is still taken as the id text, so the zero is not
        // lost and the order is found.
        assertThat(post("/order/detail", "018846261213150043902").at("/data/projectCount").asInt()).isEqualTo(1);
    }

    @Test
    void questionAnswersTheRowsStoredForTheOrder() {
        // Q1 has two rows and Q2 one, so the answer must be limited to the posted id.
        jdbc.update("insert into od_order_question(order_id, question_id, answer_id) values ('Q1', 1, '2'), ('Q1', 2, '3,4'), ('Q2', 1, '1')");

        JsonNode rows = post("/order/question", "{\"id\":\"Q1\"}").at("/data");

        assertThat(rows).hasSize(2);
        // answerId comes back as the stored text "3,4", not split into separate ids.
        assertThat(rows.at("/1/answerId").asText()).isEqualTo("3,4");
    }
}
