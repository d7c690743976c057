/*
 * Drives the schedule endpoints over HTTP through the helpers of ApiTestSupport, then checks both
 * the JSON answer and the schedule_record rows left behind. Slots are either posted as JSON built
 * by slot or written straight to the table by slotRow, which always uses organ 79. Every date is
 * START or a day offset from it. Answers are read by JSON pointer, with code "1" on success and
 * "0" on a refusal. The row counts expect the table to hold only what each test itself put there.
 */
package com.tormeria.physical.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.physical.ApiTestSupport;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * Jobs 33-38: appointment slots.
 */
class ScheduleRecordControllerTest extends ApiTestSupport {

    /**
     * Computed once when the class loads, so every test here works on the same day, two days after
     * the clock's date at that time.
     */
    private static final LocalDate START = LocalDate.now().plusDays(2);

    @Test
    void createMakesSlotsWithTheirFreeCount() {
        JsonNode answer = post("/schedule/create", "{\"organId\":79,\"scheduleRecordList\":[" + slot(START, "08:00", "09:00", 10)
                + "," + slot(START, "09:00", "10:00", 5) + "]}");

        assertThat(answer.at("/code").asText()).isEqualTo("1");
        // A new slot is expected to start fully free: available_count equals its totalCount, 10
        // then 5 in start-time order.
        assertThat(jdbc.queryForList("select available_count from schedule_record order by start_time", Integer.class))
                .containsExactly(10, 5);
    }

    @Test
    void createRefusesMissingCountBadRangeAndOverlap() {
        // The existing 08:00-09:00 slot on START that the later requests are measured against.
        slotRow(START, "08:00", "09:00", 10, 10);

        // A slot with no totalCount is refused with its own message, even though its 10:00-11:00
        // range is valid and free.
        assertThat(post("/schedule/create", "{\"organId\":79,\"scheduleRecordList\":[{\"scheduleDate\":\"" + START
                + "\",\"startTime\":\"10:00\",\"endTime\":\"11:00\"}]}").at("/msg").asText()).isEqualTo("添加号源不能为空");
        // 11:00 to 10:30 ends before it starts, so the range check refuses it.
        assertThat(post("/schedule/create", "{\"organId\":79,\"scheduleRecordList\":[" + slot(START, "11:00", "10:30", 3) + "]}")
                .at("/msg").asText()).isEqualTo("设置的号源时段有误:结束时间必须大于开始时间");
        // also on a day that has no slot yet
        assertThat(post("/schedule/create", "{\"organId\":79,\"scheduleRecordList\":[" + slot(START.plusDays(1), "12:00", "11:00", 3) + "]}")
                .at("/msg").asText()).isEqualTo("设置的号源时段有误:结束时间必须大于开始时间");
        // 08:30-09:30 shares 08:30-09:00 with the stored slot, so it is refused as an overlap.
        assertThat(post("/schedule/create", "{\"organId\":79,\"scheduleRecordList\":[" + slot(START, "08:30", "09:30", 3) + "]}")
                .at("/msg").asText()).isEqualTo("设置的号源时段和已存在的号源时段有重合");
        // touching the existing slot is no overlap
        assertThat(post("/schedule/create", "{\"organId\":79,\"scheduleRecordList\":[" + slot(START, "09:00", "09:30", 3) + "]}")
                .at("/code").asText()).isEqualTo("1");
        // Two rows: the seeded slot and the 09:00-09:30 one; none of the four refused requests
        // stored anything.
        assertThat(jdbc.queryForObject("select count(*) from schedule_record", Integer.class)).isEqualTo(2);
    }

    @Test
    void createBatchMakesTheSlotsForEveryDayOfTheRange() {
        // The slots carry no scheduleDate, so the dates come from the range. Both ends count:
        // START through START+2 is three days, and two times a day gives 3 x 2 = 6 rows.
        post("/schedule/createBatch", "{\"organId\":80,\"startDate\":\"" + START + "\",\"endDate\":\"" + START.plusDays(2)
                + "\",\"scheduleRecordList\":[{\"startTime\":\"08:00\",\"endTime\":\"12:00\",\"totalCount\":20},"
                + "{\"startTime\":\"13:00\",\"endTime\":\"17:00\",\"totalCount\":10}]}");

        assertThat(jdbc.queryForList("select distinct schedule_date from schedule_record order by 1", String.class))
                .containsExactly(START.toString(), START.plusDays(1).toString(), START.plusDays(2).toString());
        assertThat(jdbc.queryForObject("select count(*) from schedule_record", Integer.class)).isEqualTo(6);
    }

    @Test
    void editAvailableCountRefusesNegativeAndKeepsTheUsedSlots() {
        // 10 total and 7 free means 3 places are already booked.
        long id = slotRow(START, "08:00", "09:00", 10, 7);

        // A negative free count is refused with code 0 and changes nothing.
        assertThat(post("/schedule/editAvailableCount", "{\"id\":" + id + ",\"availableCount\":-1}").at("/code").asText())
                .isEqualTo("0");
        JsonNode edited = post("/schedule/editAvailableCount", "{\"id\":" + id + ",\"availableCount\":4}").at("/data");

        // The total follows the new free count plus the booked places: 4 + 3 = 7, rather than
        // staying 10.
        assertThat(edited.at("/totalCount").asInt()).isEqualTo(7);
        // The stored row matches the answer, so the change is persisted and not only returned.
        assertThat(jdbc.queryForMap("select total_count, available_count from schedule_record"))
                .containsEntry("total_count", 7).containsEntry("available_count", 4);
    }

    @Test
    void managerViewGroupsAnOrgansSlotsByDay() {
        slotRow(START, "08:00", "09:00", 10, 10);
        slotRow(START, "09:00", "10:00", 10, 10);
        slotRow(START.plusDays(1), "08:00", "09:00", 10, 10);
        slotRow(START.plusDays(5), "08:00", "09:00", 10, 10);

        // START to START+1 takes both end days in. The slot on START+5 falls outside, so two day
        // groups come back.
        JsonNode days = get("/schedule/queryForManager?organId=79&startTime=" + START + "&endTime=" + START.plusDays(1)).at("/data");

        assertThat(days).hasSize(2);
        // START has the 08:00 and 09:00 slots, START+1 just one.
        days.forEach(day -> assertThat(day.at("/val")).hasSize(day.at("/day").asText().equals(START.toString()) ? 2 : 1));
    }

    @Test
    void appletViewShowsEveryDayOfTheWindowWithZeroWhereNoSlot() {
        slotRow(START, "08:00", "09:00", 10, 4);
        slotRow(START, "09:00", "10:00", 5, 5);
        slotRow(START.plusDays(2), "08:00", "09:00", 3, 3);
        slotRow(START.plusDays(3), "08:00", "09:00", 9, 9);

        // A three-day window; the slot on START+3 lies outside it.
        JsonNode days = get("/schedule/queryForApplet?organId=79&days=3").at("/data");

        assertThat(days).hasSize(3);
        // The window is expected to begin on START, two days after today, not on today.
        assertThat(days.at("/0/scheduleDate").asText()).isEqualTo(START.toString());
        // Day counts are summed over the day's slots: totals 10 + 5 = 15, free 4 + 5 = 9.
        assertThat(days.at("/0/totalCount").asInt()).isEqualTo(15);
        assertThat(days.at("/0/availableCount").asInt()).isEqualTo(9);
        // START+1 has no slot yet still appears, with zero counts.
        assertThat(days.at("/1/totalCount").asInt()).isZero();
        assertThat(days.at("/2/availableCount").asInt()).isEqualTo(3);
    }

    @Test
    void appletDayViewAnswersTheSlotsOfOneDay() {
        slotRow(START, "08:00", "09:00", 10, 4);
        slotRow(START.plusDays(1), "08:00", "09:00", 10, 10);

        JsonNode slots = get("/schedule/queryForAppletByDay?organId=79&day=" + START).at("/data");

        // Only the START slot comes back; the one on START+1 belongs to another day.
        assertThat(slots).hasSize(1);
        assertThat(slots.at("/0/availableCount").asInt()).isEqualTo(4);
    }

    /**
     * JSON for one slot in a create request; totalCount is the only count it sends, and no free
     * count is given.
     */
    private static String slot(LocalDate day, String start, String end, int count) {
        return "{\"scheduleDate\":\"" + day + "\",\"startTime\":\"" + start + "\",\"endTime\":\"" + end
                + "\",\"totalCount\":" + count + "}";
    }

    /**
     * Writes a slot straight to the table for organ 79 with its own total and free counts. It
     * gives back the long that insert returns, which the tests use as the row id.
     */
    private long slotRow(LocalDate day, String start, String end, int total, int available) {
        return insert("insert into schedule_record(organ_id, schedule_date, start_time, end_time, total_count, available_count)"
                + " values (79, ?, ?, ?, ?, ?)", day, start, end, total, available);
    }
}
