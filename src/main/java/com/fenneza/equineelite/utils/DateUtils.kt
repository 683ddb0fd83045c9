/*
 * Parses and reformats date strings with SimpleDateFormat, building a new formatter on each call.
 * When a date fails to parse, its ParseException is printed rather than rethrown. getCurrentDate
 * writes the same dd/MM/yyyy HH:mm:ss Z pattern that getTime parses, so a timestamp stored from
 * one can later be shown as a clock time by the other.
 */
package com.fenneza.equineelite.utils

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {


    fun changeDateFormat(dateStr: String): String {
        // Input is day-month-year joined by dashes; the output spells the month with an English
        // short name, so month 03 becomes Mar.
        val inputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val outputFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        var date: Date? = null
        try {
            date = inputFormat.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(date)
    }

    fun changeDateFormat(dateStr: String, inputDF: String, outputDF: String): String {
        val sdf = SimpleDateFormat(inputDF, Locale.ENGLISH)
        // Only the parser is pinned to English; the output format uses the device's default locale
        // for month and AM/PM names.
        val outputFormat = SimpleDateFormat(outputDF)
        var date: Date? = null
        try {
            date = sdf.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(date)
    }

    fun convertStringToDate(dtStart: String?, dateFormat: String): Date? {

        val format = SimpleDateFormat(dateFormat)
        var date: Date? = null
        try {
            date = format.parse(dtStart)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // This is null when dtStart doesn't match dateFormat.
        return date

    }

    fun getDateAndTime(dateFormat: String): String {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        // Formats the current moment in the device's default time zone and locale.
        return sdf.format(Date())
    }


    fun getCurrentDate(): String {
        val cal = Calendar.getInstance()
        val date = cal.time
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss Z", Locale.US)

        // Z writes the zone offset, such as +0530, so the string keeps its offset when getTime
        // parses it back.
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(date)
    }

    fun checkTimeDifference(startDate: String, endDate: String, dateFormat: String):Long {
        val sdf = SimpleDateFormat(dateFormat)
        var d1: Date? = null
        var d2: Date? = null
        try {
            d1 = sdf.parse(startDate)
            d2 = sdf.parse(endDate)
        } catch (e: ParseException) {
            e.printStackTrace()

        }

        //in milliseconds
        val diff: Long = d2!!.time - d1!!.time
        val diffSeconds = diff / 1000
        val diffMinutes = diff / (60 * 1000)
        val diffHours = diff / (60 * 60 * 1000)

        // Returns whole seconds between the two dates, truncated: a gap of 1999 ms yields 1, and
        // an end before the start gives a negative count.
        return TimeUnit.MILLISECONDS.toSeconds(diff)
    }

    fun getTime(date: String): String {
        val inputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss Z", Locale.ENGLISH)
        // hh:mm a is a 12-hour clock in the device's default locale and zone: an input of 14:05:00
        // +0000 shows as 02:05 PM on a device set to UTC.
        val outputFormat: DateFormat = SimpleDateFormat("hh:mm a")
        var dateInput: Date? = null
        try {
            dateInput = inputFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(dateInput)
    }
}
