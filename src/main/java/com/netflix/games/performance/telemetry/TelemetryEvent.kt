/*
 * Wraps in-game events as CL events whose JSON is the base event fields plus the event's own
 * top-level data keys. The companion turns an InGameEvent into this type through set: a Custom
 * event supplies its own JSON string, and any other event is first serialized by
 * SystemMetricsCollector. set enforces an 8000-byte UTF-8 limit and then parses the JSON. When
 * parsing fails, an event is still built, carrying an error object and the ExceptionOccurred
 * context type. decodeString supplies the key used in that error object.
 */
package com.netflix.games.performance.telemetry

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import com.a.b.build
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.b.getMetrics
import com.netflix.mediaclient.util.SystemMetricsCollector

import java.lang.reflect.Method
import java.util.HashMap

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

/**
 * A class representing a telemetry event, that will be sent to the CL.
 */
internal class getMetric(
    @get:JvmName("putMetric") val type: String,
    @get:JvmName("diff") val data: JSONObject,
    private val source: String?
) : InGameEventBase(null, source, null, null, null) {

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        val json = super.toJSONObject()
        // Each top-level key of data is copied onto the base JSON, so a data key that shares a
        // name with a base field overwrites that field.
        data.keys().forEach { key ->
            json.put(key, data[key])
        }
        return json
    }

    companion object CompositeMetrics {
        /**
         * In decodeString, each of these four constants is xored with keyMask, and the results are
         * folded into one fixed term that is applied to every decoded character.
         */
        private val keyLong = -4416800345785613790L
        private val keyInt = -1678413016
        private val keyChar = '\u7328'
        private val keyMask = 0xaae3c5b89bf57328uL.toLong()

        /**
         * Decodes a string constant that is stored in scrambled form.
         */
        private fun decodeString(offset: Int, encoded: String, seed: String, mask: Char, table: String): String {
            // The method works on copies, so the arguments stay unchanged. seed must hold at least
            // four chars, because the key array is indexed by position mod 4. table must hold at
            // least three chars, because its third char is shifted by offset.
            val tableChars = table.toCharArray()
            val seedChars = seed.toCharArray()
            val encodedChars = encoded.toCharArray()
            // state holds the running position in CompositeMetrics. After the reflective calls,
            // the next key char is read back from its getMetric field.
            val state = build()
            val keyChars = seedChars.copyOf()
            val mixTable = tableChars.copyOf()
            keyChars[0] = (keyChars[0].code xor mask.code).toChar()
            mixTable[2] = (mixTable[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(encodedChars.size)
            state.CompositeMetrics = 0
            while (state.CompositeMetrics < encodedChars.size) {
                try {
                    // Each helper method is looked up by its id on every character. On a miss, it
                    // is loaded through getMetrics.putMetric with its name letter and parameter
                    // types.
                    var indexMethod = getMetrics.CompositeMetrics(-725314182)
                    if (indexMethod == null) {
                        indexMethod = getMetrics.putMetric(
                            52 - KeyEvent.keyCodeFromString(""),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 116,
                            828126105,
                            false,
                            "D",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // index picks the table char used by both the step call and the mix call.
                    // keyIndex picks which key slot and table slot are rewritten below.
                    val index = (indexMethod as Method).invoke(null, state) as Int

                    var keyIndexMethod = getMetrics.CompositeMetrics(2097700528)
                    if (keyIndexMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        keyIndexMethod = getMetrics.putMetric(
                            52 - Color.alpha(0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 116,
                            -1735329709,
                            false,
                            "z",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int

                    // The step call advances state using the key char at position mod 4 times
                    // 32718, together with the table char at index.
                    val stepProduct = keyChars[state.CompositeMetrics % 4].code * 32718
                    val stepChar = mixTable[index]
                    var stepMethod = getMetrics.CompositeMetrics(1229648665)
                    if (stepMethod == null) {
                        stepMethod = getMetrics.putMetric(
                            TextUtils.lastIndexOf("", '0') + 53,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            116 - ExpandableListView.getPackedPositionType(0L),
                            -1395501574,
                            false,
                            "C",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, stepProduct, stepChar.code)

                    // The mix call combines the key char at keyIndex with the same table char and
                    // returns a Char directly.
                    val mixProduct = keyChars[keyIndex].code * 32718
                    val mixChar = mixTable[index]
                    var mixMethod = getMetrics.CompositeMetrics(-453600601)
                    if (mixMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        mixMethod = getMetrics.putMetric(
                            ExpandableListView.getPackedPositionType(0L) + 52,
                            View.MeasureSpec.getSize(0).toChar(),
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 115,
                            24001604,
                            false,
                            "A",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    val mixed = (mixMethod as Method).invoke(null, mixProduct, mixChar.code) as Char

                    // Table slot keyIndex takes the mixed char and key slot keyIndex takes
                    // state.getMetric. Each position therefore depends on all earlier ones, and
                    // reordering these steps changes the output.
                    mixTable[keyIndex] = mixed
                    keyChars[keyIndex] = state.getMetric
                    val position = state.CompositeMetrics
                    val encodedChar = encodedChars[state.CompositeMetrics]
                    // Each output char is the rewritten key char xored with the encoded char and
                    // the fixed constant term, truncated to 16 bits.
                    decoded[position] = (
                        (keyChars[keyIndex].code xor encodedChar.code).toLong()
                            xor (keyLong xor keyMask)
                            xor (keyInt.toLong() xor keyMask).toInt().toLong()
                            xor (keyChar.code.toLong() xor keyMask).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    // The position advances only after the char is written. Any failure aborts the
                    // whole decode, so no partial string is returned.
                    state.CompositeMetrics++
                } catch (e: Throwable) {
                    // Reflective calls wrap their failures; rethrow the underlying cause.
                    throw e.cause ?: e
                }
            }
            // decoded holds one char per encoded char, so the result has the same length as
            // encoded.
            return String(decoded)
        }

        /**
         * Transforms the given in-game event into a telemetry event.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun putMetric(event: InGameEvent, source: String?): getMetric {
            // Both branches go through set, so the size limit and the parse-failure handling apply
            // to every event.
            return when (event) {
                is Custom -> set(event.name, event.data, source)
                else -> {
                    // A null serialization result throws NullPointerException at !!. The event
                    // name is then added as a context type on top of the one set already added, so
                    // a parse failure leaves both ExceptionOccurred and the name.
                    val json = SystemMetricsCollector.CompositeMetrics().toJson(event)
                    set(event.name, json!!, source).apply { addContextType(event.name) }
                }
            }
        }

        /**
         * Builds a telemetry event of the given [type] from the provided [json] data.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun set(type: String, json: String, source: String?): getMetric {
            // The limit counts UTF-8 bytes, not characters. For example, 3000 characters that each
            // encode to three bytes make 9000 bytes and are rejected, while exactly 8000 bytes
            // passes.
            val bytes = json.toByteArray(Charsets.UTF_8)
            require(bytes.size <= 8000) { "The event data for event $type provided exceeds the maximum byte limit of 8000" }
            // Oversized data throws IllegalArgumentException before parsing. Malformed data does
            // not throw; it yields error data with isValid set to false.
            val (eventData, isValid) = type.parseEventJson(json)
            return getMetric(type, eventData, source).apply {
                if (isValid) addContextType(type) else addContextType("ExceptionOccurred")
            }
        }

        /**
         * Parses the provided [json] as a [JSONObject].
         *
         * Returns a pair with the parsed data and a boolean flag indicating whether the parsing was
         * successful or not. On failure, the data holds the error message.
         */
        private fun String.parseEventJson(json: String): Pair<JSONObject, Boolean> {
            // The receiver string is the event type, and it is used only to build the error
            // message.
            return try {
                JSONObject(json) to true
            } catch (e: JSONException) {
                val message = "Error parsing event json for type $this"
                Log.CompositeMetrics("nf_GenericInGameEvent", message, e)
                // The fallback object holds one entry: the decoded key mapped to the message plus
                // e.message, which turns into the text null when the exception has no message.
                val errorData = HashMap<String, String>()
                // The key is decoded again on every parse failure and then interned, so repeated
                // failures share one String instance.
                val key = decodeString(
                    ExpandableListView.getPackedPositionGroup(0L) - 347436251,
                    "\u6726\ua0be\u34e3\uc76d\ud370",
                    "\u25a2\u4a8b\u23eb\uf7ca",
                    (Color.rgb(0, 0, 0) + 16828963).toChar(),
                    "\u310a\u0255\u9ac4\u6857"
                ).intern()
                errorData[key] = message + e.message
                JSONObject(errorData) to false
            }
        }
    }
}
