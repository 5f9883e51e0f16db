/*
 * Shows a bottom sheet with year, month and day wheels that start at currentDate and keep the
 * chosen date no later than today minus 18 years. The three wheel listeners share yearStr,
 * monthStr and dayStr. Year and month changes clamp the month and day to that limit and rebuild
 * the day list from getDays. The ok click passes zero-padded strings to the listener.
 */
package com.brinevik.mansocia.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinevik.mansocia.databinding.DateDialogBinding

import java.time.LocalDate
import java.time.Period
import java.time.YearMonth

/**
 * currentDate must be ISO yyyy-MM-dd, as LocalDate.parse requires. Otherwise onViewCreated throws.
 */
class DateDialog(
    private val currentDate: String = "",
    private val dialogListener: DateDialogListener? = null
) : BottomSheetDialogFragment() {
    private lateinit var binding: DateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rebuilds a shown dialog after a rotation or a process restart, without the
        // caller's listener: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Latest selectable date: today minus 18 years
        val currentDateAdd18 = LocalDate.now().plus(Period.ofYears(18).negated())
        val date = LocalDate.parse(currentDate)
        currentDate.split("-")
        val day = date.dayOfMonth.toString()
        val month = date.monthValue.toString()
        val year = date.year.toString()

        // If the limit year is Y, the list runs from Y-100 to Y, which is 101 entries, each with
        // the 年 suffix.
        val years = (currentDateAdd18.year - 100..currentDateAdd18.year).map { "${it}年" }
        val months = (1..12).map { "${it}月" }
        // The initial day list comes from the year and month of currentDate.
        var days = getDays(date.year, date.monthValue)


        binding.yearWheel.setData(years)
        binding.yearWheel.setDefaultValue("${year.toInt()}年")
        // yearStr is held without the 年 suffix, while monthStr and dayStr hold 1-based ints.
        var yearStr = year
        var monthStr = month.toInt()
        var dayStr = day.toInt()

        binding.yearWheel.setOnOptionSelectedListener { _, data ->
            yearStr = data.toString().replace("年", "")
            // The month is clamped only when the selected year equals the limit year. For example,
            // with limit month 5 and monthStr 8, the month wheel is set to 5.
            if (monthStr > currentDateAdd18.monthValue && currentDateAdd18.year.toString() == yearStr) {
                binding.monWheel.setDefaultValue(months[currentDateAdd18.monthValue - 1])
                monthStr = currentDateAdd18.monthValue
            }
            // This runs after the month clamp, so a month that was just moved to the limit month
            // also clamps the day. For example, with limit day 10 and dayStr 20, the day becomes
            // 10.
            if (dayStr > currentDateAdd18.dayOfMonth && monthStr == currentDateAdd18.monthValue && currentDateAdd18.year.toString() == yearStr) {
                binding.dayWheel.setDefaultValue("${currentDateAdd18.dayOfMonth}日")
                dayStr = currentDateAdd18.dayOfMonth
            }
            days = getDays(yearStr.toInt(), monthStr)
            // If the kept day does not exist in the new month, it resets to 1. For example, day 31
            // after switching to a 30-day month becomes 1.
            if (dayStr <= days.size) {
                updateDayWheel(days, dayStr)
            } else {
                dayStr = 1
                updateDayWheel(days, 1)
            }

        }

        binding.monWheel.setData(months)
        binding.monWheel.setDefaultValue(months[month.toInt() - 1])

        binding.monWheel.setOnOptionSelectedListener { index, _ ->
            monthStr = index + 1
            if (monthStr > currentDateAdd18.monthValue && currentDateAdd18.year.toString() == yearStr) {
                binding.monWheel.setDefaultValue(months[currentDateAdd18.monthValue - 1])
                monthStr = currentDateAdd18.monthValue
            }
            if (dayStr > currentDateAdd18.dayOfMonth && monthStr == currentDateAdd18.monthValue && currentDateAdd18.year.toString() == yearStr) {
                binding.dayWheel.setDefaultValue("${currentDateAdd18.dayOfMonth}日")
                dayStr = currentDateAdd18.dayOfMonth
            }
            days = getDays(yearStr.toInt(), monthStr)
            if (dayStr <= days.size) {
                updateDayWheel(days, dayStr)
            } else {
                dayStr = 1
                updateDayWheel(days, 1)
            }

        }

        // Only the limit clamp applies here, because the day list depends on the year and month
        // alone.
        binding.dayWheel.setOnOptionSelectedListener { index, _ ->
            dayStr = index + 1
            if (dayStr > currentDateAdd18.dayOfMonth && monthStr == currentDateAdd18.monthValue && currentDateAdd18.year.toString() == yearStr) {
                binding.dayWheel.setDefaultValue("${currentDateAdd18.dayOfMonth}日")
                dayStr = currentDateAdd18.dayOfMonth
            }
        }
        // The day wheel's data is set after its listener is registered. Its initial list comes
        // from currentDate's year and month.
        binding.dayWheel.setData(days)
        binding.dayWheel.setDefaultValue("${day}日")

        binding.ok.setOnClickListener {
            // Month and day are padded to two digits: 3 gives "03" and 12 stays "12". yearStr is
            // passed without 年.
            val mon = if (monthStr >= 10) monthStr.toString() else "0${monthStr}"
            val day = if (dayStr >= 10) dayStr.toString() else "0${dayStr}"
            dialogListener?.onDate(yearStr, mon, day.toString())
            dismiss()

        }

        binding.qx.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The data is set before the default value, so the chosen day is looked up in the new list.
     */
    private fun updateDayWheel(days: List<String>, dayStr: Int) {
        binding.dayWheel.setData(days)
        binding.dayWheel.setDefaultValue("${dayStr}日")
    }

    /**
     * lengthOfMonth accounts for leap years, so February in a leap year gives "1日" to "29日".
     * YearMonth.of throws for a month outside 1 to 12.
     */
    private fun getDays(year: Int, month: Int): List<String> {
        val yearMonth = YearMonth.of(year, month)
        return (1..yearMonth.lengthOfMonth()).map { "${it}日" }
    }

    interface DateDialogListener {
        fun onDate(year:String,month:String,day:String)
    }
}
