/*
 * Checks how a game's event becomes a client-logging event. putMetric on getMetric turns a Custom
 * event into JSON with its name as "type", its fields at top level and the given source. set
 * either throws on data over the byte limit or returns an event typed "ExceptionOccurred" for data
 * that doesn't parse.
 */
package com.netflix.games.performance.telemetry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a game's event becomes a client-logging event: its data, the byte limit, malformed data. */
@RunWith(RobolectricTestRunner::class)
class TelemetryEventTest {

    @Test
    fun customEventCarriesItsDataUnderItsName() {
        val event = getMetric.putMetric(Custom("levelUp", """{"level":3}"""), "game")
        val json = event.toJSONObject()
        assertEquals("levelUp", json.getString("type"))
        assertEquals(3, json.getInt("level"))
        assertEquals("game", json.getString("source"))
    }

    @Test
    fun dataOverTheByteLimitIsRefusedAndMalformedDataIsTagged() {
        // Each "é" is one char but two bytes in UTF-8, so this quoted string is 4002 chars yet
        // 8002 bytes; the limit is judged on the byte size.
        val big = "\"" + "é".repeat(4000) + "\""
        assertThrows(IllegalArgumentException::class.java) { getMetric.set("big", """{"a":$big}""", null) }

        val bad = getMetric.set("broken", "{not json", null)
        assertEquals("ExceptionOccurred", bad.types[0])
        // Only the tag survives: the tagged event holds exactly one data entry, not the unparsed
        // text's fields.
        assertTrue(bad.data.length() == 1)
    }
}
