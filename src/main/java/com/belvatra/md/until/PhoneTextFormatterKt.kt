/*
 * Turns phone input into a country-code and national-number pair, or null when it is not accepted.
 * Romanian and Moldovan numbers are checked by hand with regexes. The getNumberFormat overloads
 * use libphonenumber instead, with a region taken from a country name or, without one, found from
 * a leading '+' or by trying MD, then RO.
 */
package com.belvatra.md.until

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

fun validateRomanianPhoneNumber(input: String): Pair<String, String>? {
    // Видаляємо всі символи, крім цифр
    var digitsOnly = input.replace(Regex("[^0-9]"), "")

    // Якщо номер з "0", замінюємо на "40"
    if (digitsOnly.startsWith("0")) {
        // E.g. "0721 123 456" becomes "0721123456", then "40721123456", and the regex returns
        // ("+40", "721123456"); nine digits with no prefix also match.
        digitsOnly = "40" + digitsOnly.substring(1)
    }

    val regex = Regex("^(?:\\+?40|0)?([1-9]\\d{8})$")

    val matchResult = regex.find(digitsOnly)

    return matchResult?.let {
        val code = "+40"
        val number = it.groupValues[1]
        code to number
    }
}

fun validateMoldovanPhoneNumber(input: String): Pair<String, String>? {
    // Видаляємо всі символи, крім цифр
    var digitsOnly = input.replace(Regex("[^0-9]"), "")

    // Приводимо до формату з префіксом 373
    if (!digitsOnly.startsWith("373")) {
        if (digitsOnly.startsWith("0")) {
            // E.g. "069 123 456" becomes "37369123456", and the regex yields ("+373", "69123456");
            // national parts of 7 or 8 digits are accepted.
            digitsOnly = "373" + digitsOnly.substring(1)
        } else {
            digitsOnly = "373" + digitsOnly
        }
    }


    println("AutoCorrect-> $digitsOnly")

    val regex = Regex("^(?:\\+?373|0)?([1-9]\\d{6,7})$")
    val matchResult = regex.find(digitsOnly)

    return matchResult?.let {
        val code = "+373"
        val number = it.groupValues[1]
        code to number
    }
}

fun countryNameToIsoAuto(
    countryName: String
): String? {
    // Matches the text as a substring of each code's country name in the default locale's
    // language, ignoring case, and returns the first code in getISOCountries order, or null.
    return Locale.getISOCountries().firstNotNullOfOrNull { iso ->
        val locale = Locale.Builder().setRegion(iso).build()
        val name = locale.displayCountry
        if (name.contains(countryName, ignoreCase = true)) iso else null
    }
}

fun getNumberFormat(
    regionCode: String,
    input: String
): Pair<String, String>? {
    val phoneUtil = PhoneNumberUtil.getInstance()
    // regionCode is matched as a country name; with a null region, parse accepts only input
    // starting with '+', and other input throws and yields null.
    val region = countryNameToIsoAuto(regionCode)

    return try {
        val phoneNumber = phoneUtil.parse(input, region)
        if (phoneUtil.isValidNumberForRegion(phoneNumber, region)) {
            val countryCode = "+${phoneNumber.countryCode}"
            val nationalNumber = phoneNumber.nationalNumber.toString()
            countryCode to nationalNumber
        } else {
            null
        }
    } catch (e: NumberParseException) {
        null
    }
}

fun getNumberFormat(input: String): Triple<String, String, String>? {
    val phoneUtil = PhoneNumberUtil.getInstance()

    if (input.startsWith("+")) {
        return try {
            val phoneNumber = phoneUtil.parse(input, null)
            if (phoneUtil.isValidNumber(phoneNumber)) {
                val region = phoneUtil.getRegionCodeForNumber(phoneNumber)
                val countryCode = "+${phoneNumber.countryCode}"
                val nationalNumber = phoneNumber.nationalNumber.toString()
                Triple(region, countryCode, nationalNumber)
            } else null
        } catch (e: NumberParseException) {
            null
        }
    }
    // Without '+', MD is tried before RO; the first region where the number is valid wins, and a
    // parse failure moves on to the next region.
    val possibleRegions = listOf("MD", "RO")

    for (region in possibleRegions) {
        try {
            val phoneNumber = phoneUtil.parse(input, region)
            if (phoneUtil.isValidNumberForRegion(phoneNumber, region)) {
                val countryCode = "+${phoneNumber.countryCode}"
                val nationalNumber = phoneNumber.nationalNumber.toString()
                return Triple(region, countryCode, nationalNumber)
            }
        } catch (_: NumberParseException) {
        }
    }
    return null
}
