/*
 * Base class for API tests that drive the running service over HTTP and seed rows directly with
 * SQL. Insert helpers return generated ids so tests can link rows, and await polls for effects
 * that finish after a request has returned.
 */
package com.tormeria.physical;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.test.context.ActiveProfiles;

/**
 * The whole service started on a fixed port with profile stub, against the test database
 * physical_test (schema loaded at start) and Redis database 1; every test starts from empty tables.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = {
        "server.port=18080",
        "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/physical_test?useUnicode=true&characterEncoding=utf8"
                + "&connectionTimeZone=%2B08:00&forceConnectionTimeZoneToSession=true",
        "spring.sql.init.mode=always",
        "spring.sql.init.schema-locations=classpath:db/schema.sql",
        "spring.redis.database=1"})
@ActiveProfiles("stub")
public abstract class ApiTestSupport {

    // Every table a test may write to; a table missing from this list keeps its rows between
    // tests, so new tables are added here.
    private static final String[] TABLES = {"psy_project_type", "psy_project_item", "psy_project_label",
            "psy_combination_type", "psy_combination", "psy_combination_project", "t_combination_tag",
            "t_combination_tag_rel", "psy_dictionary_type", "psy_dictionary", "psy_merchant", "od_order",
            "od_order_item", "od_order_question", "question", "t_answer", "schedule_record"};

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    protected StringRedisTemplate redis;

    // A plain ObjectMapper of its own, not the application's configured one, used to read response
    // trees.
    protected final ObjectMapper mapper = new ObjectMapper();

    @BeforeEach
    void emptyTables() {
        for (String table : TABLES) {
            // Truncate also resets MySQL auto-increment counters, so ids generated in each test
            // start again from 1.
            jdbc.execute("truncate table " + table);
        }
        // Clears only the Redis database this connection uses, database 1 as configured above.
        redis.getRequiredConnectionFactory().getConnection().flushDb();
    }

    protected JsonNode post(String path, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The relative path resolves against the server on port 18080, and TestRestTemplate does
        // not throw on error statuses, so error bodies get parsed as well.
        return read(rest.postForObject(path, new HttpEntity<>(json, headers), String.class));
    }

    protected JsonNode get(String path) {
        return read(rest.getForObject(path, String.class));
    }

    private JsonNode read(String body) {
        try {
            return mapper.readTree(body);
        } catch (Exception e) {
            // An unparseable or null body fails with the raw body as the message, so the test
            // report shows what the server sent.
            throw new IllegalStateException(body, e);
        }
    }

    /** Runs an insert and answers the generated id. */
    protected long insert(String sql, Object... args) {
        GeneratedKeyHolder keys = new GeneratedKeyHolder();
        jdbc.update(con -> {
            PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                // JDBC placeholders count from 1, and setObject lets the driver pick the SQL type
                // from each Java value.
                ps.setObject(i + 1, args[i]);
            }
            return ps;
        }, keys);
        // Exactly one generated key is expected: getKey throws when several come back, and none
        // gives null, which fails on longValue.
        return keys.getKey().longValue();
    }

    protected long item(String name, String price, int base) {
        // Always uses project type 1.
        return insert("insert into psy_project_item(project_type_id, project_name, project_price, base) values (1, ?, ?, ?)",
                name, price, base);
    }

    protected long combination(String name, int typeId, int online, String totalPrice) {
        return insert("insert into psy_combination(combination_name, combination_type_id, online_status, total_price)"
                + " values (?, ?, ?, ?)", name, typeId, online, totalPrice);
    }

    protected void link(long combinationId, long... projectIds) {
        // Inserts one row per project id in argument order; passing no ids inserts nothing.
        for (long projectId : projectIds) {
            jdbc.update("insert into psy_combination_project(combination_id, project_id) values (?, ?)",
                    combinationId, projectId);
        }
    }

    protected void order(String id, int orderStatus, String userId, String patientName) {
        // Uses update rather than insert because the caller supplies the id; the appointment
        // always falls three days after the database's current date in the 08:00-09:00 slot, so it
        // lies in the future.
        jdbc.update("insert into od_order(id, order_status, organ_id, user_id, patient_name, sex_code, age, combination_name,"
                        + " pay_amount, appointment_date, appointment_time) values (?, ?, 79, ?, ?, 1, 30, '入职A套餐', 90,"
                        + " date_add(curdate(), interval 3 day), '08:00-09:00')",
                id, orderStatus, userId, patientName);
    }

    protected int orderStatus(String id) {
        // queryForObject expects exactly one row, so an unknown id throws instead of returning a
        // value.
        return jdbc.queryForObject("select order_status from od_order where id = ?", Integer.class, id);
    }

    /** Waits up to ten seconds for an asynchronous effect. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 100 times with 100 ms sleeps, then once more after the loop, so a condition
        // that turns true during the last sleep still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met within 10 s");
        }
    }
}
