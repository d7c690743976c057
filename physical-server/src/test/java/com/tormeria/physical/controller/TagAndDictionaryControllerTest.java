/*
 * Exercises the tag and dictionary endpoints over HTTP, seeding rows with plain SQL where a test
 * needs existing data. Each test then reads both the JSON answer and the tables. Deleting a tag
 * keeps its row and sets status 2 on it and on its links in t_combination_tag_rel. The tag list
 * and the duplicate-name check then act only on tags that are not retired, so a retired name can
 * be saved again.
 */
package com.tormeria.physical.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.physical.ApiTestSupport;

import org.junit.jupiter.api.Test;

/**
 * Jobs 21-27: tags and the dictionary.
 */
class TagAndDictionaryControllerTest extends ApiTestSupport {

    @Test
    void savedTagIsListedAndAnActiveNameIsNotSavedTwice() {
        // The first save of a name answers a success text in data.
        assertThat(post("/tag/saveTag", "{\"tagName\":\"热门\"}").at("/data").asText()).isEqualTo("保存成功");
        // The same name again is refused while the first tag is active, and no second row is
        // listed.
        assertThat(post("/tag/saveTag", "{\"tagName\":\"热门\"}").at("/msg").asText()).isEqualTo("标签已存在");

        JsonNode list = get("/tag/getTagList").at("/data");
        assertThat(list).hasSize(1);
        assertThat(list.at("/0/tagName").asText()).isEqualTo("热门");
    }

    @Test
    void emptyTagNameIsRefused() {
        // An empty body has no tagName, so it is refused with code 0 and no row is written.
        JsonNode answer = post("/tag/saveTag", "{}");
        assertThat(answer.at("/code").asText()).isEqualTo("0");
        assertThat(answer.at("/msg").asText()).isEqualTo("标签名称不能为空");
        assertThat(jdbc.queryForObject("select count(*) from t_combination_tag", Integer.class)).isZero();
    }

    @Test
    void deleteRetiresTagAndItsLinksAndTheListShowsActiveTagsOnly() {
        long hot = insert("insert into t_combination_tag(tag_name) values ('热门')");
        long women = insert("insert into t_combination_tag(tag_name) values ('女性')");
        // Both tags are linked to combination 1, so deleting one must touch only its own link.
        jdbc.update("insert into t_combination_tag_rel(combination_id, tag_id) values (1, ?), (1, ?)", hot, women);

        assertThat(post("/tag/delTagById", "{\"tagIds\":[" + hot + "]}").at("/code").asText()).isEqualTo("1");

        assertThat(jdbc.queryForObject("select status from t_combination_tag where id = ?", Integer.class, hot)).isEqualTo(2);
        // hot was inserted first, so ordering by tag_id puts its link first: 2 for the retired
        // link, 1 for the untouched link of women.
        assertThat(jdbc.queryForList("select status from t_combination_tag_rel order by tag_id", Integer.class))
                .containsExactly(2, 1);
        JsonNode list = get("/tag/getTagList").at("/data");
        assertThat(list).hasSize(1);
        // Only the remaining active tag is listed.
        assertThat(list.at("/0/id").asLong()).isEqualTo(women);
        // a retired name may be used again
        assertThat(post("/tag/saveTag", "{\"tagName\":\"热门\"}").at("/code").asText()).isEqualTo("1");
    }

    @Test
    void organListAnswersHospitalsAsMerchants() {
        jdbc.update("insert into psy_merchant(organ_id, organ_name, merchant_seq, app_code) values (79, 'NDEFY', 'M79', 'NCEFY')");
        // A merchant with status 0 is expected to be left out. The row for organ 79 leaves status
        // to the column's default.
        jdbc.update("insert into psy_merchant(organ_id, organ_name, status) values (80, 'OLD', 0)");

        JsonNode list = get("/dic/dic/organ").at("/data");
        assertThat(list).hasSize(1);
        assertThat(list.at("/0/organId").asInt()).isEqualTo(79);
        // merchantSeq comes back from merchant_seq, alongside the organ id 79.
        assertThat(list.at("/0/merchantSeq").asText()).isEqualTo("M79");
    }

    @Test
    void noticeIsSavedThenUpdatedAndListedByTypeCode() {
        // With no id the notice is stored as a new row.
        post("/dic/notice/update", "{\"typeCode\":\"notice\",\"dicName\":\"体检须知\",\"dicDesc\":\"空腹\"}");
        // queryForObject needs exactly one row here, which shows the first post made one.
        long id = jdbc.queryForObject("select id from psy_dictionary", Long.class);
        // With an id only the sent dicDesc changes; the name from the first post is kept, as
        // checked below.
        post("/dic/notice/update", "{\"id\":" + id + ",\"dicDesc\":\"空腹8小时\"}");
        // A row of another type_code that the notice list must leave out.
        jdbc.update("insert into psy_dictionary(type_code, dic_name) values ('label', '高血压风险')");

        JsonNode list = post("/dic/dic/list", "{\"typeCode\":\"notice\"}").at("/data");
        assertThat(list).hasSize(1);
        assertThat(list.at("/0/dicName").asText()).isEqualTo("体检须知");
        assertThat(list.at("/0/dicDesc").asText()).isEqualTo("空腹8小时");
    }

    @Test
    void questionnaireSplitsAnswersOnCommas() {
        jdbc.update("insert into psy_dictionary(parent_code, dic_name, dic_desc) values ('questionnaire', '是否吸烟', '是,否,偶尔')");
        // Its parent_code is notice, not questionnaire, so it must not be listed as a question.
        jdbc.update("insert into psy_dictionary(parent_code, dic_name, dic_desc) values ('notice', '须知', 'a,b')");

        JsonNode list = get("/dic/dic/question").at("/data");
        assertThat(list).hasSize(1);
        assertThat(list.at("/0/question").asText()).isEqualTo("是否吸烟");
        // dic_desc is split on commas into a JSON array, keeping the stored order of the three
        // answers.
        assertThat(list.at("/0/answer").toString()).isEqualTo("[\"是\",\"否\",\"偶尔\"]");
    }
}
