/*
 * Turns shift JSON (name, id, timezone and a list of start/end day-and-time pairs) into schedule
 * objects. parseShiftDetails builds a per-weekday map in which intervals crossing midnight are
 * split, and each day's slots are sorted and overlapping ones merged. parseShiftDetail keeps the
 * intervals as given and maps them to the public shift types. Both send each interval through
 * parseShiftIntervals and parseShiftTime, which read 12-hour clock strings in the shift's
 * timezone, while isShiftEnabled and getCalendarAt are standalone helpers.
 */
package com.gallevo.sdk.core

import android.content.Context
import android.text.TextUtils
import com.gallevo.sdk.GallevoDayOfWeek
import com.gallevo.sdk.GallevoShiftDetail
import com.gallevo.sdk.GallevoShiftInterval
import com.gallevo.sdk.GallevoShiftTime
import com.gallevo.sdk.database.AppDatabase
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.comparisons.compareBy
import org.json.JSONObject

object ShiftScheduleParser {

    @JvmStatic
    fun parseShiftDetails(businessHoursStr: String?): ShiftDefinition? {
        // Null or empty input yields null; malformed JSON or a missing key throws JSONException
        // from org.json.
        if (TextUtils.isEmpty(businessHoursStr)) return null

        val details = JSONObject(businessHoursStr!!)
        val shiftName = details.getString("shift_name")
        val shiftId = details.getString("shift_id")
        val shiftTimezone = details.getString("timezone")

        val slotsMap = HashMap<String, ArrayList<ShiftSlot>>()
        val shiftIntervals = details.getJSONArray("shift_intervals")
        val shiftDayCount = shiftIntervals.length()
        // Slots are grouped under the weekday name of their start, so the two halves of a split
        // overnight interval land under two different days.
        if (shiftDayCount > 0) for (i in 0 until shiftDayCount) {
            val shiftSlot = shiftIntervals.getJSONObject(i)
            val slots = parseShiftIntervals(shiftSlot, true, shiftTimezone)
            for (slot in slots) {
                val dayStr = slot.start.dayOfWeek.name
                if (!slotsMap.containsKey(dayStr)) slotsMap[dayStr] = ArrayList<ShiftSlot>()

                val dayList = slotsMap[dayStr]!!
                dayList.add(slot)
            }
        }

        val slotsKeys = slotsMap.keys
        slotsKeys.forEach {
            val slots = slotsMap[it]!!

            // Order by start time, then by end time.
            slots.sortWith(compareBy<ShiftSlot>(
                { slot -> slot.start.hour * 60 + slot.start.minute },
                { slot -> slot.end.hour * 60 + slot.end.minute }
            ))

            // In-place merge: k is the last kept slot and j scans the rest. A slot whose start is
            // at or before slots[k].end (touching counts) is folded into slots[k]; otherwise it is
            // copied to position k+1. E.g. 09:00-12:00, 11:30-14:00, 15:00-16:00 becomes
            // 09:00-14:00, 15:00-16:00, with k ending at 1.
            val numSlots = slots.size
            var k = 0
            var j = 1
            while (j < numSlots) {
                val p = slots[k].end
                val q = slots[j].start
                if (p.hour > q.hour || (p.hour == q.hour && p.minute >= q.minute)) {
                    val merged: ShiftTimePoint = slots[k].end
                    val next = slots[j].end
                    // Keeps the later of the two ends, so a slot contained in the current one
                    // (09:00-17:00 then 10:00-11:00) does not shrink it.
                    val newEnd = if (merged.hour < next.hour || merged.hour == next.hour && merged.minute <= next.minute) next else merged
                    slots[k].end = newEnd
                } else {
                    k++
                    slots[k] = slots[j]
                }
                j++
            }

            // Only the first k+1 entries are merged results and the tail beyond them is dropped;
            // every key got at least one slot, so newSlotsCount is at least 1.
            val newSlots = ArrayList<ShiftSlot>()
            val newSlotsCount = k + 1
            if (newSlotsCount > 0) for (x in 0 until newSlotsCount) {
                newSlots.add(slots[x])
            }
            slotsMap[it] = newSlots
        }

        return ShiftDefinition(shiftName, shiftId, slotsMap, shiftTimezone)
    }

    @JvmStatic
    fun parseShiftDetail(businessHoursStr: String): GallevoShiftDetail {
        // Unlike parseShiftDetails, this neither splits overnight intervals nor merges overlaps,
        // and it throws instead of returning null on empty or bad input; each parsed interval
        // becomes one GallevoShiftInterval in input order.
        val details = JSONObject(businessHoursStr)
        val shiftName = details.getString("shift_name")
        val shiftId = details.getString("shift_id")
        val shiftTimezone = details.getString("timezone")
        val shiftIntervals = ArrayList<GallevoShiftInterval>()
        val shiftsArray = details.getJSONArray("shift_intervals")
        val shiftDayCount = shiftsArray.length()
        if (shiftDayCount > 0) for (i in 0 until shiftDayCount) {
            val shiftSlot = shiftsArray.getJSONObject(i)
            val parsedSlots = parseShiftIntervals(shiftSlot, false, shiftTimezone)
            for (slot in parsedSlots) {
                val openTime = slot.start
                val open = GallevoShiftTime(openTime.dayOfWeek, openTime.hour, openTime.minute)
                val closeTime = slot.end
                val close = GallevoShiftTime(closeTime.dayOfWeek, closeTime.hour, closeTime.minute)
                shiftIntervals.add(GallevoShiftInterval(open, close))
            }
        }
        return GallevoShiftDetail(shiftIntervals, shiftTimezone, shiftId, shiftName)
    }

    @JvmStatic
    fun isShiftEnabled(context: Context): Boolean {
        val db = AppDatabase.getInstance(context)
        val connectionStore = db.connectionStore
        val tripSettings = connectionStore?.tripSettings
        // True only when the connection store has trip settings and their shiftEnabled flag is
        // true; missing settings count as disabled.
        return tripSettings != null && tripSettings.shiftEnabled == true
    }

    /**
     * Returns a calendar object for the provided [timestamp] and the given [timezone].
     */
    @JvmStatic
    fun getCalendarAt(timestamp: Long, timezone: String): Calendar {
        // Setting the zone after the instant keeps the same moment, and fields such as HOUR_OF_DAY
        // are then read in that zone; an unknown zone ID makes TimeZone.getTimeZone fall back to
        // GMT.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.timeZone = TimeZone.getTimeZone(timezone)
        return calendar
    }

    /**
     * Parse start and end times from the shift slot JSON
     * NOTE : Assumes that the end time > start time for a slot
     */
    private fun parseShiftIntervals(shiftJson: JSONObject, useEndOfDay: Boolean, shiftTimezone: String): ArrayList<ShiftSlot> {
        val shiftSlots = ArrayList<ShiftSlot>()
        val startTimeJSON = shiftJson.getJSONObject("start_time")
        val startTime = parseShiftTime(startTimeJSON, shiftTimezone)
        val endTimeJSON = shiftJson.getJSONObject("end_time")
        val endTime = parseShiftTime(endTimeJSON, shiftTimezone)

        // With useEndOfDay, an interval whose start and end fall on different days is cut at
        // midnight: MONDAY 10:00 PM to TUESDAY 06:00 AM becomes MONDAY 22:00-23:59 and TUESDAY
        // 00:00-06:00.
        if (!useEndOfDay || startTime.dayOfWeek == endTime.dayOfWeek) shiftSlots.add(ShiftSlot(startTime, endTime)) else {
            // Splitting into 2 slots: 00:00 - endTime, startTime - 23:59
            val endOfDay = ShiftTimePoint(startTime.dayOfWeek, 23, 59)
            val startOfDay = ShiftTimePoint(endTime.dayOfWeek, 0, 0)
            shiftSlots.add(ShiftSlot(startTime, endOfDay))
            shiftSlots.add(ShiftSlot(startOfDay, endTime))
        }

        return shiftSlots
    }

    /**
     * Returns a ShiftTimePoint that correspond to the [shiftSlotJson] in the [shiftTimezone]
     */
    private fun parseShiftTime(shiftSlotJson: JSONObject, shiftTimezone: String): ShiftTimePoint {
        // The day name is upper-cased to match the enum constant; an unrecognized name makes
        // valueOf throw IllegalArgumentException.
        val dayOfWeek = GallevoDayOfWeek.valueOf(shiftSlotJson.getString("day_of_week").uppercase(Locale.ROOT))
        // A 12-hour clock with an AM/PM marker, so "02:30 PM" parses to 14:30.
        val dateFormat = SimpleDateFormat("hh:mm aa", Locale.ROOT)
        dateFormat.timeZone = TimeZone.getTimeZone(shiftTimezone)

        // parse throws ParseException on text that does not match the pattern.
        val timeOfDay = dateFormat.parse(shiftSlotJson.getString("time"))!!

        // Parsing and reading back in the same timezone recovers the wall-clock hour and minute as
        // written; the date part of the parsed value is ignored.
        val timePointCalendar = getCalendarAt(timeOfDay.time, shiftTimezone)
        val hours = timePointCalendar[Calendar.HOUR_OF_DAY]
        val minutes = timePointCalendar[Calendar.MINUTE]
        return ShiftTimePoint(dayOfWeek, hours, minutes)
    }
}
