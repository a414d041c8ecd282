/*
 * Top-level helpers that format dates, durations and numeric strings, and that check charging
 * connectors. Date helpers parse "yyyy-MM-dd HH:mm:ss" text and work in milliseconds.
 */
package com.belvatra.md.until

import com.belvatra.md.domain.model.StationType
import com.belvatra.md.domain.model.pin.ConnectorItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

const val TAG_CURRENCY_DEFAULT = "MDL"
var TAG_DEVICE_TOKEN = "device_token_android"

const val EMPTY = ""

fun getUntilTime(dataExpire: String?, today: Calendar): Long {
    var untilTime = 0L
    if (!dataExpire.isNullOrEmpty()) {
        // Parsed in the default time zone; the result is the millisecond gap to expiry, which goes
        // negative once expiry has passed, and empty input gives 0.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = sdf.parse(dataExpire)?.time ?: 0
        untilTime = time - today.timeInMillis
    }
    return untilTime
}

fun getUntilTimeString(dataExpire: String?, startTime: String?, outputFormat: String): String {
    if (dataExpire.isNullOrEmpty() || startTime.isNullOrEmpty()) return EMPTY
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val time = sdf.parse(dataExpire.toString())
    val timeStart = sdf.parse(startTime.toString())
    val endTime = time?.time ?: 0
    val startTimeMillis = timeStart?.time ?: 0
    val mDate = Date()
    // Only the gap is kept, and formatting it as a UTC date makes it read as a duration, e.g.
    // 10:00:00 to 11:30:00 with "HH:mm" gives "01:30".
    mDate.time = endTime - startTimeMillis
    val sdfHours = SimpleDateFormat(outputFormat)
    sdfHours.timeZone = TimeZone.getTimeZone("UTC")
    return sdfHours.format(mDate)
}

fun getDurationString(seconds: Int?): String {
    if (seconds != null) {
        // Example: 3725 seconds is 1 h, 2 min and 5 s, so "01:02:05"; null gives "0".
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainSeconds = seconds % 60
        return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(remainSeconds)
    }
    return "0"
}

private fun twoDigitString(number: Int): String {
    if (number == 0) {
        return "00"
    }
    return if (number / 10 == 0) {
        "0$number"
    } else {
        number.toString()
    }
}

fun String?.floatToInt(): Int {
    // toInt truncates, so "12.7" gives 12; null or empty gives 0.
    return this.takeIf { !it.isNullOrEmpty() }?.toFloat()?.toInt() ?: 0
}

fun String?.formatToDoubleString(): String {
    return when {
        // Only the literal text "null" becomes "0"; a real null formats as "0.00", and "3.456"
        // gives "3.46" with the default locale's decimal separator.
        this.equals("null") -> "0"
        else -> {
            String.format("%.2f", this?.toFloat() ?: 0f)
        }
    }
}

fun Double?.format(digits: Int) = String.format("%.${digits}f", this ?: 0.0)
fun Float?.format(digits: Int) = String.format("%.${digits}f", this ?: 0.0)

fun List<ConnectorItem>?.isPowerLimited(): Boolean {
    // True when any AC connector is "Reserved" but has no reservation attached.
    return !this.isNullOrEmpty() && this.any { it.typeStation == StationType.AC.value && it.status == "Reserved" && it.reservation == null }
}
fun ConnectorItem?.isPowerLimited(): Boolean {
    return this != null && this.typeStation == StationType.AC.value && this.status == "Reserved" && this.reservation == null
}
