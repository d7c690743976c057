/*
 * Walks the questionnaire-driven custom exam end to end: questions for an organ and sex, matching
 * chosen answers to items through labels, the item catalogue grouped by type, storing the chosen
 * items, reading stored answers back, and the paged list of patient applications. Several
 * endpoints write to Redis under keys built from userId, orderId and patientName, and some writes
 * land after the answer returns, so those tests poll with await before reading the key. Store with
 * an orderId that names an existing od_order row also rewrites that order's items and pay amount
 * in the database.
 */
package com.tormeria.physical.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.physical.ApiTestSupport;

import org.junit.jupiter.api.Test;

/**
 * Jobs 39-45: the questionnaire-driven custom exam.
 */
class CustomControllerTest extends ApiTestSupport {

    /**
     * Two chosen items priced 300 and 25.5, which sum to 325.5; the store tests reuse this list.
     */
    private static final String TWO_ITEMS = "[{\"projectId\":1,\"projectName\":\"CT\",\"projectPrice\":300},"
            + "{\"projectId\":2,\"projectName\":\"血常规\",\"projectPrice\":25.5}]";

    @Test
    void distributionAnswersTheOrgansQuestionsForTheSexWithSortedAnswers() {
        // Sex code 0 marks a question for either sex, 2 and 1 sex-specific ones; the organ 80
        // question must not leak into organ 79's answer.
        long common = insert("insert into question(organ_id, sex_code, question) values (79, 0, '是否经常头晕')");
        long women = insert("insert into question(organ_id, sex_code, question) values (79, 2, '是否有妇科病史')");
        insert("insert into question(organ_id, sex_code, question) values (79, 1, '是否有前列腺病史')");
        insert("insert into question(organ_id, sex_code, question) values (80, 0, '别的医院')");
        long never = insert("insert into t_answer(question_id, answer) values (?, '从不')", common);
        long often = insert("insert into t_answer(question_id, answer) values (?, '经常')", common);
        insert("insert into t_answer(question_id, answer) values (?, '有')", women);

        // Asking for organ 79 and sex 2 should yield the common question and the sex-2 one, but
        // not the sex-1 question.
        JsonNode questions = post("/custom/distribution", "{\"organId\":79,\"sexCode\":2}").at("/data");

        assertThat(questions).hasSize(2);
        assertThat(questions.at("/0/question").asText()).isEqualTo("是否经常头晕");
        // Answers come back in insertion order, so the earlier-inserted answer sits at index 0.
        assertThat(questions.at("/0/answer/0/answerId").asLong()).isEqualTo(never);
        assertThat(questions.at("/0/answer/1/answerId").asLong()).isEqualTo(often);
        assertThat(questions.at("/0/answer/1/answer").asText()).isEqualTo("经常");
        assertThat(questions.at("/1/id").asLong()).isEqualTo(women);
    }

    @Test
    void matchingAnswersTheItemsOfTheChosenAnswersLabelsAndKeepsTheAnswers() throws Exception {
        long ct = item("CT", "300", 0);
        long blood = item("血常规", "25.5", 0);
        item("MRI", "800", 0);
        // ct carries label 11; blood carries both 11 and 12; MRI has no label and must not be
        // matched.
        jdbc.update("insert into psy_project_label(project_id, label_id) values (?, 11), (?, 11), (?, 12)", ct, blood, blood);
        long labelled = insert("insert into t_answer(question_id, answer, matching_label_id) values (1, '经常', 11)");
        long other = insert("insert into t_answer(question_id, answer, matching_label_id) values (2, '有', 12)");

        // The two answers point at labels 11 and 12; their items are ct and blood, with blood
        // reached through both labels.
        JsonNode data = post("/custom/matching", "{\"userId\":\"u1\",\"orderId\":\"o1\",\"patientName\":\"张三\",\"saveList\":["
                + "{\"questionId\":1,\"answerId\":\"" + labelled + "\"},{\"questionId\":2,\"answerId\":\"" + other + "\"}]}").at("/data");

        // Blood is counted once despite two labels: 2 items, 300 + 25.5 = 325.50.
        assertThat(data.at("/itemCount").asInt()).isEqualTo(2);
        assertThat(data.at("/itemTotalPrice").asText()).isEqualTo("325.50");
        // The chosen answers are written to Redis after the response, so the test polls for the
        // key, which joins userId, orderId and patientName with a suffix.
        await(() -> redis.hasKey("u1o1张三PHYSICAL_QUESTION"));
        assertThat(redis.opsForValue().get("u1o1张三PHYSICAL_QUESTION")).contains("\"questionId\":2");
    }

    @Test
    void matchingAnswersNothingWhenNoAnswerCarriesALinkedLabel() {
        item("CT", "300", 0);
        // An answer with no matching_label_id matches nothing.
        long plain = insert("insert into t_answer(question_id, answer) values (1, '从不')");

        JsonNode answer = post("/custom/matching", "{\"userId\":\"u1\",\"orderId\":\"o1\",\"patientName\":\"张三\","
                + "\"saveList\":[{\"questionId\":1,\"answerId\":\"" + plain + "\"}]}");

        // With no labelled answer the call still succeeds but data is null, not an empty result.
        assertThat(answer.at("/code").asText()).isEqualTo("1");
        assertThat(answer.at("/data").isNull()).isTrue();

        // a label that no item is linked to matches nothing
        long unlinked = insert("insert into t_answer(question_id, answer, matching_label_id) values (4, '失眠', 99)");
        // Fresh user and order values keep this request apart from the Redis key of the first one.
        JsonNode data = post("/custom/matching", "{\"userId\":\"u9\",\"orderId\":\"o9\",\"patientName\":\"赵六\","
                + "\"saveList\":[{\"questionId\":4,\"answerId\":\"" + unlinked + "\"}]}").at("/data");
        // A label no item carries yields a result with an empty list, count 0 and a price of "0"
        // without decimals, unlike the null data above.
        assertThat(data.at("/itemList")).isEmpty();
        assertThat(data.at("/itemCount").asInt()).isZero();
        assertThat(data.at("/itemTotalPrice").asText()).isEqualTo("0");
    }

    @Test
    void itemListGroupsAllItemsByType() {
        // Types are listed in insertion order, each with the items whose project_type_id points at
        // it.
        long blood = insert("insert into psy_project_type(type_name) values ('检验')");
        long image = insert("insert into psy_project_type(type_name) values ('影像')");
        jdbc.update("insert into psy_project_item(project_type_id, project_name) values (?, '血常规'), (?, '尿常规'), (?, 'CT')",
                blood, blood, image);

        JsonNode types = get("/custom/item").at("/data");

        assertThat(types).hasSize(2);
        assertThat(types.at("/0/projectTypeName").asText()).isEqualTo("检验");
        assertThat(types.at("/0/items")).hasSize(2);
        assertThat(types.at("/1/items/0/projectName").asText()).isEqualTo("CT");
    }

    @Test
    void storeKeepsReadsBackAndSumsTheChosenItems() {
        // With items present, store saves them and echoes both back.
        JsonNode stored = post("/custom/store", "{\"userId\":\"u1\",\"orderId\":\"o1\",\"patientName\":\"张三\",\"items\":" + TWO_ITEMS + "}");
        assertThat(stored.at("/data")).hasSize(2);

        // The same identifiers without items read the stored list back in its saved order.
        JsonNode readBack = post("/custom/store", "{\"userId\":\"u1\",\"orderId\":\"o1\",\"patientName\":\"张三\"}").at("/data");
        assertThat(readBack.at("/1/projectName").asText()).isEqualTo("血常规");

        JsonNode selected = get("/custom/getSelectedItems?orderId=o1&userId=u1&patientName=张三").at("/data");
        // itemsCount comes back as text while itemsAmount is numeric, 300 + 25.5.
        assertThat(selected.at("/itemsCount").asText()).isEqualTo("2");
        assertThat(selected.at("/itemsAmount").decimalValue()).isEqualByComparingTo("325.5");
    }

    @Test
    void storeWithAnOrderReplacesTheOrdersItemsAndAmount() {
        // Order S1 already holds an active MRI item, which the store call should retire.
        order("S1", 25, "u1", "张三");
        jdbc.update("insert into od_order_item(order_id, project_id, project_name, project_price) values ('S1', 9, 'MRI', 800)");

        post("/custom/store", "{\"userId\":\"u1\",\"orderId\":\"S1\",\"patientName\":\"张三\",\"items\":" + TWO_ITEMS + "}");

        // After the replace only the two posted items remain active, and pay_amount becomes their
        // sum, 325.50.
        assertThat(jdbc.queryForList("select project_id from od_order_item where order_id = 'S1' and status = 1 order by project_id",
                Long.class)).containsExactly(1L, 2L);
        assertThat(jdbc.queryForObject("select pay_amount from od_order where id = 'S1'", String.class)).isEqualTo("325.50");
    }

    @Test
    void storeWithAnOrderKeepsTheOrdersItemsWhenTheReplacementFails() {
        order("S2", 25, "u1", "张三");
        jdbc.update("insert into od_order_item(order_id, project_id, project_name, project_price) values ('S2', 9, 'MRI', 800)");

        // The second item has no projectPrice, which makes the replacement fail.
        JsonNode answer = post("/custom/store", "{\"userId\":\"u1\",\"orderId\":\"S2\",\"patientName\":\"张三\",\"items\":"
                + "[{\"projectId\":1,\"projectName\":\"CT\",\"projectPrice\":300},{\"projectId\":2,\"projectName\":\"血常规\"}]}");

        assertThat(answer.at("/code").asText()).isNotEqualTo("1");
        // The failure leaves the order untouched: MRI is still the one active item and pay_amount
        // keeps its earlier 90.00, so the item swap and amount update succeed or fail together.
        assertThat(jdbc.queryForList("select project_id from od_order_item where order_id = 'S2' and status = 1", Long.class))
                .containsExactly(9L);
        assertThat(jdbc.queryForObject("select pay_amount from od_order where id = 'S2'", String.class)).isEqualTo("90.00");
    }

    @Test
    void peekAnswersTheUsersQuestionsWithTheChosenAnswers() {
        long question = insert("insert into question(organ_id, question) values (79, '是否经常头晕')");
        long often = insert("insert into t_answer(question_id, answer) values (?, '经常')", question);
        long dizzy = insert("insert into t_answer(question_id, answer) values (?, '偶尔')", question);
        // answer_id holds comma-separated answer ids; K1 gets two of them, while K2 only tests
        // that other orders are excluded.
        jdbc.update("insert into od_order_question(order_id, question_id, answer_id) values ('K1', ?, ?), ('K2', ?, ?)",
                question, often + "," + dizzy, question, String.valueOf(often));

        JsonNode rows = post("/custom/peek", "{\"orderId\":\"K1\"}").at("/data");

        assertThat(rows).hasSize(1);
        assertThat(rows.at("/0/question").asText()).isEqualTo("是否经常头晕");
        // Each id in K1's answer_id is turned into its answer text and joined with commas in the
        // stored order.
        assertThat(rows.at("/0/answer").asText()).isEqualTo("经常,偶尔");
    }

    @Test
    void patientApplicationsArePagedAndFilteredByStatusOrganDoctorAndName() {
        order("I1", 25, "u1", "张三");
        order("I2", 26, "u2", "张四");
        order("I3", 26, "u3", "李五");
        order("I4", 20, "u4", "张六");
        order("I5", 25, "u5", "张七");
        // Every order but I5 gets doctor 20001, and I2 is moved to organ 80.
        jdbc.update("update od_order set doctor_id = '20001' where id <> 'I5'");
        jdbc.update("update od_order set organ_id = 80 where id = 'I2'");

        // Only I1 passes every filter: I2 has the wrong organ, I3's name lacks the search text,
        // I4's status 20 is outside the list, and I5 has no doctor.
        JsonNode page = post("/custom/impatient", "{\"orderStatus\":[25,26],\"organId\":\"79\",\"doctorId\":\"20001\","
                + "\"search\":\"张\",\"currPage\":1,\"pageSize\":10}").at("/data");
        assertThat(page.at("/total").asInt()).isEqualTo(1);
        assertThat(page.at("/orderEntities/0/id").asText()).isEqualTo("I1");

        // With only the status filter, I1, I2, I3 and I5 match: 4 rows at 2 per page give 2 pages,
        // and page 2 is full.
        JsonNode paged = post("/custom/impatient", "{\"orderStatus\":[25,26],\"currPage\":2,\"pageSize\":2}").at("/data");
        assertThat(paged.at("/total").asInt()).isEqualTo(4);
        assertThat(paged.at("/pages").asInt()).isEqualTo(2);
        assertThat(paged.at("/orderEntities")).hasSize(2);
    }
}
