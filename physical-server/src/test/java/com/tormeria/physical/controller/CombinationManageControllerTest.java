/*
 * Exercises the combination-type and combination endpoints over HTTP through the inherited post
 * and get calls, then checks both the JSON answer and the rows left in psy_combination_type,
 * psy_combination and psy_combination_project. Each test seeds its own rows with insert,
 * combination, item and link, and reads results by JSON pointer; a code of "1" marks success and
 * "0" a refused request. The ids helper at the bottom flattens a list answer into combination ids
 * in response order, so the ordering assertions rely on it keeping that order.
 */
package com.tormeria.physical.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.physical.ApiTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Jobs 9-20: combination types and combinations.
 */
class CombinationManageControllerTest extends ApiTestSupport {

    @Test
    void typeNameIsUniqueOnCreate() {
        assertThat(post("/combination/type/save", "{\"combinationName\":\"入职体检\"}").at("/code").asText()).isEqualTo("1");

        // A second create with the same name is refused; the row count staying at 1 proves nothing
        // was written before the refusal.
        JsonNode again = post("/combination/type/save", "{\"combinationName\":\"入职体检\"}");
        assertThat(again.at("/code").asText()).isEqualTo("0");
        assertThat(again.at("/msg").asText()).isEqualTo("分类名称已存在，不可重复创建");
        assertThat(jdbc.queryForObject("select count(*) from psy_combination_type", Integer.class)).isEqualTo(1);
    }

    @Test
    void typeDeleteRemovesItsCombinations() {
        // Two types, each with one combination, so deleting one type can be seen to touch only its
        // own combinations.
        long type = insert("insert into psy_combination_type(combination_name) values ('老年体检')");
        long other = insert("insert into psy_combination_type(combination_name) values ('入职体检')");
        combination("老年A", (int) type, 0, "0");
        long kept = combination("入职A", (int) other, 0, "0");

        assertThat(post("/combination/type/del", "{\"id\":" + type + "}").at("/code").asText()).isEqualTo("1");

        // Deletion is logical: the type row stays with status 0, and its combination loses status
        // 1 while the other type's combination keeps it.
        assertThat(jdbc.queryForObject("select status from psy_combination_type where id = ?", Integer.class, type)).isZero();
        assertThat(jdbc.queryForList("select id from psy_combination where status = 1", Long.class)).containsExactly(kept);
    }

    @Test
    void typeListIsNewestFirstWithCombinationCounts() {
        // Explicit create_time values make the newest-first order deterministic instead of
        // depending on insert timing.
        long older = insert("insert into psy_combination_type(combination_name, create_time) values ('入职体检', '2026-01-01 08:00:00')");
        long newer = insert("insert into psy_combination_type(combination_name, create_time) values ('老年体检', '2026-02-01 08:00:00')");
        combination("入职A", (int) older, 0, "0");
        combination("入职B", (int) older, 0, "0");

        JsonNode list = get("/combination/type/list").at("/data");
        // The newer type comes first with a count of 0; the older one, holding two combinations,
        // comes second with 2.
        assertThat(list.at("/0/combinationType/id").asLong()).isEqualTo(newer);
        assertThat(list.at("/0/count").asInt()).isZero();
        assertThat(list.at("/1/combinationType/id").asLong()).isEqualTo(older);
        assertThat(list.at("/1/count").asInt()).isEqualTo(2);
    }

    @Test
    void showIndexToggles() {
        long type = insert("insert into psy_combination_type(combination_name) values ('入职体检')");

        // Only one type row exists, so the unfiltered query reads it; the first call sets
        // show_index to 1 and the second sets it back to 0, so each call flips the flag.
        post("/combination/type/showindex", "{\"id\":" + type + "}");
        assertThat(jdbc.queryForObject("select show_index from psy_combination_type", Integer.class)).isEqualTo(1);
        post("/combination/type/showindex", "{\"id\":" + type + "}");
        assertThat(jdbc.queryForObject("select show_index from psy_combination_type", Integer.class)).isZero();
    }

    @Test
    void combinationNameIsUniqueOnCreateAndUpdateSaves() {
        JsonNode saved = post("/combination/combination/save",
                "{\"combinationName\":\"入职A\",\"combinationTypeId\":1,\"totalPrice\":100,\"salePrice\":90}");
        assertThat(saved.at("/code").asText()).isEqualTo("1");
        // The returned id turns the later save into an update of this row.
        long id = saved.at("/data/id").asLong();

        // The same name is refused on create even though price fields differ.
        assertThat(post("/combination/combination/save", "{\"combinationName\":\"入职A\",\"combinationTypeId\":1}")
                .at("/msg").asText()).isEqualTo("套餐名称已存在，不可重复创建");
        // Saving with the row's own id keeps its name without tripping the uniqueness check; the
        // price reads back as "80.00", two decimals.
        post("/combination/combination/save", "{\"id\":" + id + ",\"combinationName\":\"入职A\",\"salePrice\":80}");
        assertThat(jdbc.queryForObject("select sale_price from psy_combination", String.class)).isEqualTo("80.00");
    }

    @Test
    void listFiltersAndCountsProjects() {
        long a = combination("入职A", 1, 0, "0");
        long b = combination("入职B", 1, 0, "0");
        combination("老年A", 2, 0, "0");
        link(a, item("CT", "300", 0), item("血常规", "20", 0));

        // Type 1 holds a and b but not the third combination, so combinationCount is 2.
        JsonNode data = post("/combination/combination/list", "{\"combinationTypeId\":1}").at("/data");
        assertThat(data.at("/combinationCount").asInt()).isEqualTo(2);
        // b, created after a, is listed first; a's two links give it projectCount 2 while b has
        // none.
        assertThat(ids(data)).containsExactly(b, a);
        assertThat(data.at("/combinationEntities/0/projectCount").asInt()).isZero();
        assertThat(data.at("/combinationEntities/1/projectCount").asInt()).isEqualTo(2);

        // Only one of the three names contains the key, so the key filter matches on name text.
        assertThat(ids(post("/combination/combination/list", "{\"key\":\"老年\"}").at("/data"))).hasSize(1);
    }

    @Test
    void searchByBaseItemFindsAllCombinationsByOtherItemOnlyThoseHoldingIt() {
        long base = item("身高体重", "5", 1);
        long ct = item("CT", "300", 0);
        long a = combination("入职A", 1, 0, "0");
        long b = combination("入职B", 1, 0, "0");
        link(a, ct);

        // A non-base item finds only the combinations linked to it, here a alone.
        assertThat(ids(post("/combination/combination/search", "{\"projectId\":" + ct + "}").at("/data"))).containsExactly(a);
        // A base item finds every combination, linked or not, so b shows up without any link.
        assertThat(ids(post("/combination/combination/search", "{\"projectId\":" + base + "}").at("/data")))
                .containsExactlyInAnyOrder(a, b);
    }

    @Test
    void deleteAndOnlineChangeTheListedCombinations() {
        long a = combination("入职A", 1, 0, "0");
        long b = combination("入职B", 1, 0, "0");

        // Only the combination listed in combinationList changes online status; rows are read by
        // id, so a gets 1 and b keeps 0.
        post("/combination/combination/online", "{\"onlineStatus\":1,\"combinationList\":[{\"id\":" + a + "}]}");
        assertThat(jdbc.queryForList("select online_status from psy_combination order by id", Integer.class)).containsExactly(1, 0);

        // The delete body is a JSON array of ids, and deletion again only clears status rather
        // than removing the row.
        post("/combination/combination/del", "[{\"id\":" + b + "}]");
        assertThat(jdbc.queryForList("select id from psy_combination where status = 1", Long.class)).containsExactly(a);
    }

    @Test
    void countSumsTotalPrices() {
        combination("入职A", 1, 0, "100.50");
        combination("入职B", 1, 0, "200");

        JsonNode data = post("/combination/combination/count", "{}").at("/data");
        assertThat(data.at("/count").asInt()).isEqualTo(2);
        // 100.50 + 200 = 300.50, answered as text with two decimals.
        assertThat(data.at("/totalPrice").asText()).isEqualTo("300.50");
    }

    @Test
    void projectLinksAreReplaced() {
        long a = combination("入职A", 1, 0, "0");
        long ct = item("CT", "300", 0);
        long mri = item("MRI", "800", 0);
        link(a, ct);

        // The posted list replaces the existing links: ct's link is gone and only mri remains.
        post("/combination/combination/project", "{\"combinationId\":" + a + ",\"projectItemList\":[{\"id\":" + mri + "}]}");

        assertThat(jdbc.queryForList("select project_id from psy_combination_project", Long.class)).containsExactly(mri);
    }

    @Test
    void detailsCountAndPriceTheItemsPlusEveryBaseItemOnce() {
        // Two base items priced 5 and 3, and two ordinary items of which only ct is linked.
        long base = item("身高体重", "5", 1);
        item("视力", "3", 1);
        long ct = item("CT", "300", 0);
        item("MRI", "800", 0);
        long a = combination("入职A", 1, 0, "0");
        link(a, ct, base);

        JsonNode data = post("/combination/combination/details", "{\"id\":" + a + "}").at("/data");
        // Linked ct plus both base items gives 3, with the explicitly linked base item counted
        // once, not twice; MRI, unlinked and not base, is left out.
        assertThat(data.at("/combination/projectCount").asInt()).isEqualTo(3);
        // The total is 300 + 5 + 3 = 308, so base items are priced whether linked or not.
        assertThat(data.at("/combination/totalPrice").decimalValue()).isEqualByComparingTo("308");
        assertThat(data.at("/projectItemList")).hasSize(3);
    }

    /**
     * Collects the id of each entry under combinationEntities, in the order the answer lists them.
     */
    private static List<Long> ids(JsonNode combinationDto) {
        List<Long> ids = new ArrayList<>();
        combinationDto.at("/combinationEntities").forEach(c -> ids.add(c.at("/id").asLong()));
        return ids;
    }
}
