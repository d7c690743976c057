/*
 * Covers the project type and project item endpoints: saving with name uniqueness, logical
 * deletion, item counts per type, label links on items, the block on changing items in on-sale
 * combinations, list filters, and replacing the set of base items. Each test seeds rows with
 * insert, item, combination or link, then checks both the JSON answer and the rows in
 * psy_project_type and psy_project_item.
 */
package com.tormeria.physical.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.physical.ApiTestSupport;

import org.junit.jupiter.api.Test;

/**
 * Jobs 1-8: project types and items.
 */
class ProjectManagerControllerTest extends ApiTestSupport {

    @Test
    void typeSaveCreatesTypeAndRefusesSecondOfSameName() {
        // Create answers with the saved entity, whose id is reused below for an update.
        JsonNode saved = post("/project/type/save", "{\"typeName\":\"血常规\",\"organId\":\"79\"}");
        assertThat(saved.at("/code").asText()).isEqualTo("1");
        assertThat(saved.at("/data/typeName").asText()).isEqualTo("血常规");
        long id = saved.at("/data/id").asLong();

        // A second create with the same name is refused with code 0.
        JsonNode again = post("/project/type/save", "{\"typeName\":\"血常规\",\"organId\":\"79\"}");
        assertThat(again.at("/code").asText()).isEqualTo("0");
        assertThat(again.at("/msg").asText()).isEqualTo("类型名称已存在");
        // an update may keep its own name
        assertThat(post("/project/type/save", "{\"id\":" + id + ",\"typeName\":\"血常规\",\"typeDesc\":\"血液\",\"organId\":\"79\"}")
                .at("/code").asText()).isEqualTo("1");
        // The update kept its own name and did not add a row, so the count stays at 1.
        assertThat(jdbc.queryForObject("select count(*) from psy_project_type", Integer.class)).isEqualTo(1);
    }

    @Test
    void typeDeleteIsLogicalAndListCountsItems() {
        long kept = insert("insert into psy_project_type(type_name) values ('影像')");
        long gone = insert("insert into psy_project_type(type_name) values ('临时')");
        // Two items go to kept and none to gone, which sets the projectCount checked below.
        jdbc.update("insert into psy_project_item(project_type_id, project_name) values (?, 'CT'), (?, 'MRI')", kept, kept);

        assertThat(post("/project/type/del", "{\"id\":" + gone + "}").at("/code").asText()).isEqualTo("1");

        // Deletion is logical: status drops to 0 and the list then leaves the type out.
        assertThat(jdbc.queryForObject("select status from psy_project_type where id = ?", Integer.class, gone)).isZero();
        JsonNode list = get("/project/type/list").at("/data");
        assertThat(list).hasSize(1);
        assertThat(list.at("/0/typeName").asText()).isEqualTo("影像");
        assertThat(list.at("/0/projectCount").asInt()).isEqualTo(2);
    }

    @Test
    void itemSaveKeepsLabelsAndDetailsShowThem() {
        // Labels are psy_dictionary rows with type_code 'label'; the item is saved with this one
        // in labelIdList.
        long label = insert("insert into psy_dictionary(type_code, dic_name) values ('label', '高血压风险')");
        JsonNode saved = post("/project/item/save",
                "{\"projectTypeId\":1,\"projectName\":\"血压\",\"projectPrice\":10,\"labelIdList\":[" + label + "]}");
        assertThat(saved.at("/code").asText()).isEqualTo("1");
        long id = saved.at("/data/id").asLong();

        JsonNode details = post("/project/item/details", "{\"id\":" + id + "}").at("/data");
        assertThat(details.at("/projectName").asText()).isEqualTo("血压");
        // Details resolve each linked label id to its dictionary row, so dicName is present.
        assertThat(details.at("/labelList/0/dicName").asText()).isEqualTo("高血压风险");

        // an edit rebuilds the links: no label list leaves none
        assertThat(post("/project/item/save", "{\"id\":" + id + ",\"projectTypeId\":1,\"projectName\":\"血压\",\"projectPrice\":12}")
                .at("/code").asText()).isEqualTo("1");
        // Saving again without labelIdList leaves the item with no labels, so an edit replaces the
        // links rather than merging them.
        assertThat(post("/project/item/details", "{\"id\":" + id + "}").at("/data/labelList")).isEmpty();
    }

    @Test
    void itemNameIsUniqueOnCreateAndOnRename() {
        long ct = item("CT", "300", 0);
        item("MRI", "800", 0);

        // Creating a second item named CT is refused.
        assertThat(post("/project/item/save", "{\"projectTypeId\":1,\"projectName\":\"CT\"}").at("/msg").asText())
                .isEqualTo("项目名称已存在");
        // Renaming ct to MRI, a name another item holds, is refused as well.
        assertThat(post("/project/item/save", "{\"id\":" + ct + ",\"projectTypeId\":1,\"projectName\":\"MRI\"}")
                .at("/code").asText()).isEqualTo("0");
    }

    @Test
    void itemInCombinationOnSaleCanNeitherBeEditedNorDeleted() {
        long ct = item("CT", "300", 0);
        // A combination whose online flag is 1 holds ct, which blocks both edit and delete.
        long onSale = combination("入职A", 1, 1, "300");
        link(onSale, ct);

        JsonNode edit = post("/project/item/save", "{\"id\":" + ct + ",\"projectTypeId\":1,\"projectName\":\"CT\",\"projectPrice\":1}");
        // The edit is refused and, checked below, the price stays at 300.00.
        assertThat(edit.at("/msg").asText()).isEqualTo("所在套餐为销售状态时不可更改体检项目内容");
        // The delete body is a JSON array of ids; it is refused while the combination is on sale.
        assertThat(post("/project/item/del", "[{\"id\":" + ct + "}]").at("/code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("select project_price from psy_project_item where id = ?", String.class, ct))
                .isEqualTo("300.00");

        // With every combination taken off sale, the same delete now succeeds and sets status to
        // 0.
        jdbc.update("update psy_combination set online_status = 0");
        assertThat(post("/project/item/del", "[{\"id\":" + ct + "}]").at("/code").asText()).isEqualTo("1");
        assertThat(jdbc.queryForObject("select status from psy_project_item where id = ?", Integer.class, ct)).isZero();
    }

    @Test
    void itemListFiltersByTypeNameAndBase() {
        insert("insert into psy_project_item(project_type_id, project_name, base) values (1, '血常规', 1)");
        insert("insert into psy_project_item(project_type_id, project_name, base) values (2, '胸部CT', 0)");
        insert("insert into psy_project_item(project_type_id, project_name, base) values (2, '头部CT', 0)");

        // Two of the three items have type 2.
        assertThat(post("/project/item/list", "{\"projectTypeId\":2}").at("/data")).hasSize(2);
        // projectName matches part of a name, so only 胸部CT matches.
        assertThat(post("/project/item/list", "{\"projectName\":\"胸部\"}").at("/data/0/projectName").asText()).isEqualTo("胸部CT");
        // base 1 keeps only the item saved with base 1.
        JsonNode base = post("/project/item/list", "{\"base\":1}").at("/data");
        assertThat(base).hasSize(1);
        assertThat(base.at("/0/projectName").asText()).isEqualTo("血常规");
    }

    @Test
    void setBaseMakesExactlyTheListedItemsBase() {
        long a = item("A", "1", 1);
        long b = item("B", "1", 0);
        long c = item("C", "1", 0);

        // setBase makes exactly the listed items base: a loses the flag, b and c gain it.
        assertThat(post("/project/item/setBase", "{\"projectIds\":[" + b + "," + c + "]}").at("/code").asText()).isEqualTo("1");

        assertThat(jdbc.queryForList("select id from psy_project_item where base = 1", Long.class)).containsExactly(b, c);
        // A second call with only a swaps the set back again.
        post("/project/item/setBase", "{\"projectIds\":[" + a + "]}");
        assertThat(jdbc.queryForList("select id from psy_project_item where base = 1", Long.class)).containsExactly(a);
    }
}
