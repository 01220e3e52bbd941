/*
 * Shows hour, minute and AM/PM wheels limited to a time-of-day range, with minutes offered in
 * steps of minutesInterval. The hour wheel holds hour-of-day values 0–23 under 12-hour labels. The
 * minute wheel holds step indices whose labels are the step times the interval. setTimeRange and
 * the minutesInterval setter store the bounds and rebuild every wheel through loadNumbers, which
 * fills the meridian, then the hours, then the minutes for the start hour. Change listeners keep
 * the three wheels in step and report the hour of day and real minutes to the registered
 * OnTimeChangedListener.
 */
package com.dornerel.coreui.customviews.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.NumberPicker
import com.dornerel.coreui.R
import java.util.Calendar
import java.util.Date

class CustomTimePicker @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private lateinit var npHour: NumberPicker
    private lateinit var npMinute: NumberPicker
    private lateinit var npMeridian: NumberPicker
    /**
     * Range bounds as hour of day (0–23) and minute. The defaults cover the whole day.
     * setTimeRange stores the start rounded up and the end rounded down to the interval.
     */
    private var startHour: Int = 0
    private var startMinute: Int = 0
    private var endHour: Int = NUM_23
    private var endMinute: Int = NUM_59
    private var onTimeChangedListener: OnTimeChangedListener? = null
    /**
     * Setting this rebuilds all wheels, but stored bounds keep the rounding done with the interval
     * that was current when setTimeRange ran. Set the interval before the range when both are
     * used.
     */
    var minutesInterval: Int = DEFAULT_MINUTES_INTERVAL
        set(value) {
            field = value
            loadNumbers()
        }

    companion object {
        private const val DEFAULT_MINUTES_INTERVAL = 1
        private const val NUM_0 = 0
        private const val NUM_11 = 11
        private const val NUM_12 = 12
        private const val NUM_23 = 23
        private const val NUM_59 = 59
        private const val NUM_60 = 60
        private const val AM_VALUE = 0
        private const val PM_VALUE = 1
        private const val AM = "AM"
        private const val PM = "PM"
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.core_ui_custom_time_picker, this)
        npHour = findViewById(R.id.npHr)
        npMinute = findViewById(R.id.npMinute)
        npMeridian = findViewById(R.id.npAmPm)
        loadNumbers()
        addEventHandlers()
    }

    private fun loadNumbers() {
        // Labels are cleared before min and max change so the old label array is never checked
        // against a different value range. loadHours and loadMinutes follow the same order.
        npMeridian.displayedValues = null
        when {
            // The branch depends on which half of the day each bound falls in. For example, 8–11
            // gives only AM, 13–20 gives only PM, and 9–17 offers both.
            isAm(startHour) && isAm(endHour) -> {
                npMeridian.minValue = AM_VALUE
                npMeridian.maxValue = AM_VALUE
                npMeridian.displayedValues = arrayOf(AM)
                loadHours(startHour, if (endHour >= NUM_11) NUM_11 else endHour)
            }
            isPm(startHour) && isPm(endHour) -> {
                npMeridian.minValue = PM_VALUE
                npMeridian.maxValue = PM_VALUE
                npMeridian.displayedValues = arrayOf(PM)
                loadHours(if (startHour <= NUM_12) NUM_12 else startHour, endHour)
            }
            else -> {
                npMeridian.minValue = AM_VALUE
                npMeridian.maxValue = PM_VALUE
                npMeridian.displayedValues = arrayOf(AM, PM)
                loadHours(startHour, endHour)
            }
        }
        // Minutes are built for the start hour, so they carry the start-minute limit.
        loadMinutes(startHour)
    }

    private fun loadHours(start: Int, end: Int) {
        var displayedValues = arrayOf<String>()
        for (i in start..end) {
            // Maps the hour of day to a 12-hour label: 0→"12", 12→"12", 13→"1", 23→"11". The
            // values themselves stay 0–23, so npHour.value is the hour of day.
            val value = if (i > NUM_12) (i - NUM_12).toString() else if (i == NUM_0) NUM_12.toString() else i.toString()
            displayedValues = displayedValues.plus(value)
        }
        npHour.displayedValues = null
        npHour.minValue = start
        npHour.maxValue = end
        // With wrapping off, the wheel stops at the range bounds instead of cycling past them.
        npHour.wrapSelectorWheel = false
        npHour.displayedValues = displayedValues
    }

    // Picker values are interval steps; the displayed label is step * minutesInterval.
    private fun loadMinutes(hour: Int) {
        // Example: interval 15 with the range 9:30–17:15. Hour 9 gets steps 2..3 ("30", "45").
        // Hour 17 gets 0..1. Any other hour gets 0..3 (60/15−1).
        val start = if (hour == startHour) (startMinute.div(minutesInterval)) else NUM_0
        val end =
            if (hour == endHour) (endMinute.div(minutesInterval)) else (((NUM_60.div(minutesInterval)) - 1))
        var displayedValues = arrayOf<String>()
        for (i in start..end) {
            // The label is zero-padded to two digits, so step 1 at interval 5 shows "05".
            val value = (i.times(minutesInterval)).toString().padStart(2, '0')
            displayedValues = displayedValues.plus(value)
        }
        npMinute.displayedValues = null
        npMinute.minValue = start
        npMinute.maxValue = end
        npMinute.wrapSelectorWheel = false
        npMinute.displayedValues = displayedValues
    }

    private fun addEventHandlers() {
        npHour.setOnValueChangedListener { _, oldVal, newVal ->
            if (oldVal == startHour || newVal == startHour || oldVal == endHour || newVal == endHour) {
                loadMinutes(newVal)
            }
            // The meridian wheel follows the hour: hours 0–11 select AM and 12–23 select PM.
            npMeridian.value = if (!isAm(newVal)) PM_VALUE else AM_VALUE
            // The listener receives real minutes: step 3 at interval 15 reports 45.
            onTimeChanged(newVal, npMinute.value.times(minutesInterval))
        }
        npMinute.setOnValueChangedListener { _, _, newVal ->
            onTimeChanged(npHour.value, newVal.times(minutesInterval))
        }
        npMeridian.setOnValueChangedListener { _, _, newVal ->
            npHour.value = if (newVal == AM_VALUE) NUM_11 else NUM_12
            loadMinutes(npHour.value)
            onTimeChanged(npHour.value, npMinute.value.times(minutesInterval))
        }
    }

    private fun onTimeChanged(hourOfDay: Int, minute: Int) {
        onTimeChangedListener?.onTimeChanged(hourOfDay, minute)
    }

    // Start time is rounded up and end time rounded down to the minutes interval.
    fun setTimeRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        if (startMinute.rem(minutesInterval) == 0) {
            this.startMinute = startMinute
            this.startHour = startHour
        } else {
            // Rounds up to the next step. Example at interval 15: start 9:50 gives rem 5, so
            // 50+10=60. That wraps to 0 and carries the hour, storing 10:00.
            var diff = startMinute.plus(minutesInterval.minus(startMinute.rem(minutesInterval)))
            if (diff >= NUM_60) {
                diff = diff.rem(NUM_60)
                this.startHour = startHour.plus(1)
                this.startMinute = diff
            } else {
                this.startMinute = diff
                this.startHour = startHour
            }
        }


        if (endMinute.rem(minutesInterval) == 0) {
            this.endHour = endHour
            this.endMinute = endMinute
        } else {
            this.endHour = endHour
            // Rounds down to the previous step: at interval 15, an end minute of 50 is stored as
            // 45.
            this.endMinute = endMinute.minus(endMinute.rem(minutesInterval))
        }
        loadNumbers()
    }

    /**
     * Rounds the minute up to the next step through Calendar, so a carry rolls into the hour. At
     * interval 15, 10:07 becomes 10:15 (step 1) and 10:50 becomes 11:00. The wheels are not
     * rebuilt here. NumberPicker clamps a value outside the loaded range to the nearest bound.
     */
    fun setTime(timeMillis: Long) {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timeMillis)
        calendar.apply {
            val rem = (calendar.get(Calendar.MINUTE)).rem(minutesInterval)
            if (rem > NUM_0) {
                add(Calendar.MINUTE, minutesInterval.minus(rem))
            }

            val hourOfDay = get(Calendar.HOUR_OF_DAY)
            npHour.value = hourOfDay
            npMinute.value = get(Calendar.MINUTE).div(minutesInterval)
            npMeridian.value = if (!isAm(hourOfDay)) PM_VALUE else AM_VALUE
        }
    }

    /**
     * Hour of day, 0–23, straight from the hour wheel value.
     */
    val hour: Int
        get() = npHour.value

    /**
     * Real minutes: the selected step times the interval.
     */
    val minute: Int
        get() = npMinute.value.times(minutesInterval)

    private fun isAm(hour: Int): Boolean {
        return hour < NUM_12
    }

    private fun isPm(hour: Int): Boolean {
        return hour >= NUM_12
    }

    fun setOnTimeChangedListener(onTimeChangedListener: OnTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener
    }

    interface OnTimeChangedListener {
        fun onTimeChanged(hourOfDay: Int, minute: Int)
    }

}
