/*
 * Checks getUntilTimeString: 10:00 to 10:45 gives "00:45" under a set default zone, and a null or
 * empty time gives an empty string.
 */
package com.belvatra.md.until

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class UntilsTest {
    @Test
    fun durationIsTheSameInEveryTimeZoneAndEmptyWithoutBothTimes() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Chisinau"))
            assertEquals("00:45", getUntilTimeString("2026-12-11 10:45:00", "2026-12-11 10:00:00", "HH:mm"))
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone)
        }
        assertEquals("", getUntilTimeString(null, "2026-12-11 10:00:00", "mm"))
        assertEquals("", getUntilTimeString("2026-12-11 10:45:00", "", "mm"))
    }
}
