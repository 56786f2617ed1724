/*
 * Converts the JSON result of a handle-suggestion GraphQL query to and from the ServerError model
 * classes through Apollo adapters. Data enters at putMetric, which reads the top-level
 * "ngpPlayer_suggestHandle" field through the union adapter CompositeMetrics. That adapter reads
 * "__typename", rewinds, and hands the same object to whichever member adapter matches: diff, set
 * or getMetric. The set and getMetric adapters store their single field name only in encoded form.
 * They decode it at object initialisation and again on every write or missing-field error, using
 * helper methods resolved through reflection, and they step mutable counters held in the object on
 * every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.createMetrics
import com.a.b.isValid
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.mediaclient.b.getMetrics
import java.lang.reflect.Method

object AppView {
    /** Adapter for [NGPPlayer_HandleSuggestionsPoolExhaustedError] */
    object set : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.set> {
        // Counters updated on each call; they only feed parity checks.
        private var counterA = 0
        private var counterB = 1
        /**
         * Translation source: when non-null, each char is passed through a reflective helper, and
         * the resulting array is the lookup table for pair decoding.
         */
        private var alphabet: CharArray? = null
        /**
         * Converted by the same helper into the grid width that turns a row and column into a
         * table index.
         */
        private var key = '\u0000'
        private var counterC = 0
        private var counterD = 0
        private var counterE = 0
        private var counterF = 0

        /**
         * Response names passed to selectName; it holds one name, so index 0 is the only match the
         * parse loop accepts.
         */
        @JvmField val set: List<kotlin.String>
        @JvmField val putMetric: kotlin.Int

        /**
         * Runs once, when the object is first used. initKeys must come before decode, because
         * decode reads alphabet and key.
         */
        init {
            counterF = 1
            counterC = 1
            initKeys()
            // Color.green(0) is 0, so shift is 34.
            val shift = (34 - Color.green(0)).toByte()
            // Color.alpha(0) is 0, so length is 7.
            val length = 7 - Color.alpha(0)
            val out = arrayOfNulls<Any>(1)
            decode("", shift, length, out)
            // The decoded name is interned and wrapped in a one-element list, the form selectName
            // expects.
            set = listOf((out[0] as kotlin.String).intern())
            putMetric = 8
            val next = counterE + 53
            counterF = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decodes an obfuscated string through helper methods resolved at runtime. */
        private fun decode(input: kotlin.String, shift: Byte, length: kotlin.Int, out: Array<Any?>) {
            val zero = 2 % 2
            val next = counterA + 115
            counterB = next % 128
            val nextParity = next % 2
            val chars = input.toCharArray()
            // The state object carries the pair cursor (set), the current pair of chars and the
            // coordinate fields. The same object is passed by reference into every reflective
            // helper below, so those helpers can read and change it.
            val state = isValid()
            val source = alphabet
            var table = source
            // If alphabet is null, table stays null, and any pair that reaches a table lookup
            // below throws on the non-null assertion.
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val original = source[index]
                    // Each alphabet char is mapped by a one-int reflective helper. The mapped
                    // array has the same size and order as the source.
                    val converted = try {
                        val args = arrayOf<Any?>(original.code)
                        // A Method is fetched by numeric id. When that returns null, putMetric
                        // builds it from the given arguments and parameter types. It is then
                        // invoked as a static method (null receiver).
                        var method = getMetrics.CompositeMetrics(1376279116)
                        if (method == null) {
                            method = getMetrics.putMetric(52 - TextUtils.getOffsetBefore("", 0),
                                View.resolveSize(0, 0).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 116, -1215234897, false,
                                "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the helper's own exception to callers.
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                    index++
                    val step = counterB + 27
                    counterA = step % 128
                    val stepParity = step % 2
                }
                table = mapped
            }
            val keyChar = key
            // The width is computed once per decode and reused in every index as row * width +
            // column.
            val width = try {
                val args = arrayOf<Any?>(keyChar.code)
                val cached = getMetrics.CompositeMetrics(1376279116)
                ((if (cached == null)
                    getMetrics.putMetric(51 - MotionEvent.axisFromString(""),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        116 - View.resolveSizeAndState(0, 0, 0), -1215234897, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                else cached) as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: kotlin.Int
            // With an odd length, the last char has no partner and is decoded alone by subtracting
            // shift. For example, length 7 gives pairEnd 6: pairs 0-1, 2-3 and 4-5, then char 6 on
            // its own.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = chars[pairEnd] - shift.toInt()
            } else {
                pairEnd = length
            }
            // Pair decoding runs only when at least one full pair exists.
            if (pairEnd > 1) {
                val pairStep = counterA + 23
                counterB = pairStep % 128
                val pairParity = pairStep % 2
                // state.set is the cursor into chars and result, and it steps by 2 per pair.
                state.set = 0
                while (state.set < pairEnd) {
                    state.diff = chars[state.set]
                    state.getMetric = chars[state.set + 1]
                    // A pair of identical chars skips the table: both chars are shifted back by
                    // shift directly.
                    if (state.diff == state.getMetric) {
                        val same = counterB + 123
                        counterA = same % 128
                        val sameParity = same % 2
                        result[state.set] = state.diff - shift.toInt()
                        result[state.set + 1] = state.getMetric - shift.toInt()
                    } else {
                        // A reflective helper receives the shared state and the width and returns
                        // an int. Comparing that int with state.setIsValid chooses one of three
                        // lookup rules.
                        val position = try {
                            val args = arrayOf<Any?>(state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state)
                            var method = getMetrics.CompositeMetrics(154682472)
                            if (method == null) {
                                method = getMetrics.putMetric(52 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 116, -325000565, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as kotlin.Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first index comes from a further helper call. The
                        // second index uses row CompositeMetrics and column setIsValid.
                        if (position == state.setIsValid) {
                            val first = try {
                                val args = arrayOf<Any?>(state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state)
                                var method = getMetrics.CompositeMetrics(904094635)
                                if (method == null) {
                                    val base = (ViewConfiguration.getFadingEdgeLength() shr 16) + 52
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    method = getMetrics.putMetric(base,
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                                        116 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        -797194936, false, "",
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as kotlin.Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = state.CompositeMetrics * width.code + state.setIsValid
                            result[state.set] = table!![first]
                            result[state.set + 1] = table[second]
                        } else if (state.putMetric == state.CompositeMetrics) {
                            state.getMetrics = (state.getMetrics + width.code - 1) % width.code
                            state.setIsValid = (state.setIsValid + width.code - 1) % width.code
                            val first = state.putMetric * width.code + state.getMetrics
                            val second = state.CompositeMetrics * width.code + state.setIsValid
                            result[state.set] = table!![first]
                            result[state.set + 1] = table[second]
                        } else {
                            val first = state.putMetric * width.code + state.setIsValid
                            val second = state.CompositeMetrics * width.code + state.getMetrics
                            result[state.set] = table!![first]
                            result[state.set + 1] = table[second]
                        }
                    }
                    // The cursor must advance by exactly 2, because each iteration reads
                    // chars[set] and chars[set + 1].
                    state.set += 2
                }
            }
            // Every char of the result, including one placed alone, is XORed with a mask. The mask
            // (0x76f3 or 0x359a) is picked by the parity of the step counter.
            var index = 0
            while (index < length) {
                val step = counterB + 83
                counterA = step % 128
                if (step % 2 != 0) {
                    result[index] = (result[index].code xor 0x76f3).toChar()
                    index += 90
                    continue
                }
                result[index] = (result[index].code xor 0x359a).toChar()
                index++
            }
            // The decoded text is returned through out[0], the only output of decode.
            out[0] = kotlin.String(result)
        }

        /**
         * Sets the table source and the width key. decode reads both, so this must run first.
         */
        private fun initKeys() {
            alphabet = charArrayOf()
            key = '\u21f3'
        }

        /**
         * Writes the single field of the exhausted-pool error. The field name is decoded again on
         * every call, then the string from value.set() is written. There is no beginObject or
         * endObject, so the caller must already have an object open.
         */
        fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.set) {
            val zero = 2 % 2
            val next = counterD + 111
            counterC = next % 128
            val nextParity = next % 2
            // makeMeasureSpec(0, 0) is 0, so shift is 34, matching the init call.
            val shift = (34 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
            val length = 7 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode("", shift, length, out)
            writer.name((out[0] as kotlin.String).intern())
            // StringAdapter writes a non-null string, so value.set() must not be null here.
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            val after = counterD + 41
            counterC = after % 128
            val afterParity = after % 2
        }

        /**
         * Parses through getMetric. The counter updates around the call do not change the result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.set {
            val zero = 2 % 2
            val next = counterC + 111
            counterD = next % 128
            val nextParity = next % 2
            val result = getMetric(reader, customScalarAdapters)
            val after = counterD + 93
            counterC = after % 128
            val afterParity = after % 2
            return result
        }

        /**
         * Reads fields until selectName returns anything other than 0. A repeated field overwrites
         * handle with the later value.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.set {
            var handle: kotlin.String? = null
            while (true) {
                when (reader.selectName(set)) {
                    0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns only when the field was present. Otherwise missingField throws, which is why
            // no value follows it.
            if (handle != null) {
                return com.netflix.nfgsdk.internal.graphql.data.ServerError.set(handle)
            }
            // The field name is decoded on the failure path only, so the error names the missing
            // field.
            val shift = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 34).toByte()
            val length = 7 - View.MeasureSpec.getSize(0)
            val out = arrayOfNulls<Any>(1)
            decode("", shift, length, out)
            missingField(reader, (out[0] as kotlin.String).intern())
        }

        /**
         * Writing is delegated to CompositeMetrics, which emits the field name and value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.set) {
            val zero = 2 % 2
            val next = counterC + 55
            counterD = next % 128
            val nextParity = next % 2
            CompositeMetrics(writer, customScalarAdapters, value)
            if (nextParity != 0) {
                val unreachable = 26 / 0
            }
            val after = counterC + 125
            counterD = after % 128
            val afterParity = after % 2
        }
    }

    /** Adapter for [NGPPlayer_SuggestHandleThottledError] */
    object getMetric : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.diff> {
        // Counters updated on each call; they only feed parity checks.
        private var counterA = 0
        private var counterB = 1
        /**
         * keyA to keyD feed the mixing rounds of decode. keyC and keyD are used for the right-half
         * update, keyA and keyB for the left-half update.
         */
        private var keyD = '\u0000'
        private var keyA = '\u0000'
        private var counterC = 0
        private var counterD = 0
        private var keyB = '\u0000'
        private var counterE = 0
        private var keyC = '\u0000'
        private var counterF = 0

        /**
         * Response names passed to selectName. It holds the one decoded field name at index 0.
         */
        @JvmField val CompositeMetrics: List<kotlin.String>
        @JvmField val diff: kotlin.Int

        init {
            counterF = 1
            counterC = 1
            initKeys()
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so length is
            // -16777216 + 16777223 = 7.
            val length = Color.rgb(0, 0, 0) + 16777223
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            CompositeMetrics = listOf((out[0] as kotlin.String).intern())
            diff = 8
            val next = counterD + 23
            counterF = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Decodes an obfuscated string block by block through helper methods resolved at runtime. */
        private fun decode(input: kotlin.String, length: kotlin.Int, out: Array<Any?>) {
            val zero = 2 % 2
            val chars = input.toCharArray()
            // Only state.set is used here: it is the block cursor, read by the loop and moved by
            // the reflective helper at the end of each block.
            val state = createMetrics()
            // The result has the input's size. The final String keeps only the first length chars.
            val result = CharArray(chars.size)
            state.set = 0
            val block = CharArray(2)
            val next = counterA + 49
            counterB = next % 128
            val nextParity = next % 2
            // Input is consumed in two-char blocks, so an odd-sized input throws when
            // chars[state.set + 1] is read.
            while (state.set < chars.size) {
                val step = counterB + 49
                counterA = step % 128
                val stepParity = step % 2
                block[0] = chars[state.set]
                block[1] = chars[state.set + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, using
                // wrapping Int arithmetic. The last round uses 58224 - 15 * 40503 = -549321.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = counterA + 25
                    counterB = roundStep % 128
                    val roundParity = roundStep % 2
                    val right = block[1]
                    val left = block[0]
                    // toInt() keeps the low 32 bits and toChar() the low 16 bits, so only keyC XOR
                    // 0xfe5c reaches the sum. The left half is combined with sum and with itself
                    // shifted left by 4 plus that key value.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (keyC.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val rightKey = keyD
                    // A reflective helper combines the old right half, both mixed terms and keyD
                    // into the new right half.
                    val updatedRight = try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, rightKey.code)
                        var method = getMetrics.CompositeMetrics(895989615)
                        if (method == null) {
                            method = getMetrics.putMetric(ExpandableListView.getPackedPositionGroup(0L) + 52,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 116, -788590196, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left update is computed, so the left
                    // update sees the new right value. Swapping these steps changes every decoded
                    // char.
                    block[1] = updatedRight
                    val currentLeft = block[0]
                    val mixedRight = (updatedRight.code + sum) xor
                        ((updatedRight.code shl 4) + (keyA.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val shiftedRight = updatedRight.code ushr 5
                    val leftKey = keyB
                    // The same helper id as the right-half update, now fed the left half, terms
                    // derived from the new right half, and keyB.
                    val updatedLeft = try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, leftKey.code)
                        var method = getMetrics.CompositeMetrics(895989615)
                        if (method == null) {
                            method = getMetrics.putMetric(52 - View.resolveSize(0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(), 116 - View.resolveSize(0, 0),
                                -788590196, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = updatedLeft
                    sum -= 40503
                    round++
                }
                result[state.set] = block[0]
                result[state.set + 1] = block[1]
                // This helper receives the state twice. Nothing else in the loop assigns
                // state.set, so the loop ends only if this call moves the cursor forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = getMetrics.CompositeMetrics(-1280338674)
                    if (method == null) {
                        method = getMetrics.putMetric(52 - Color.blue(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            TextUtils.indexOf("", "", 0) + 116, 1446458349, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed result.size, or the String constructor throws. With length 7
            // and an even-sized result, the last char is dropped.
            out[0] = kotlin.String(result, 0, length)
        }

        /**
         * The four key chars must be set before decode runs. init calls this first for that
         * reason.
         */
        private fun initKeys() {
            keyA = '\ue54d'
            keyB = '\u9d48'
            keyC = '\u80aa'
            keyD = '\u0a9e'
        }

        /**
         * Writes the throttled error's single field: the name is decoded again on each call, then
         * value.putMetric() is written as a string. No object delimiters are written, so the
         * caller must have an object open.
         */
        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.diff) {
            val zero = 2 % 2
            val next = counterE + 1
            counterC = next % 128
            val nextParity = next % 2
            // View.MeasureSpec.getMode(0) is 0, so length is 7, the same as in init.
            val length = 7 - View.MeasureSpec.getMode(0)
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            writer.name((out[0] as kotlin.String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
            val after = counterE + 25
            counterC = after % 128
            val afterParity = after % 2
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.diff {
            val zero = 2 % 2
            val next = counterE + 51
            counterC = next % 128
            if (next % 2 == 0) {
                getMetric(reader, customScalarAdapters)
                throw NullPointerException()
            }
            // Every call that returns a value reaches it through getMetric.
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * Same parse shape as the exhausted-pool adapter: the field is read until selectName stops
         * returning 0, then a missing field throws through missingField.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.diff {
            var handle: kotlin.String? = null
            while (true) {
                when (reader.selectName(CompositeMetrics)) {
                    0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (handle != null) {
                return com.netflix.nfgsdk.internal.graphql.data.ServerError.diff(handle)
            }
            val length = TextUtils.indexOf("", '0') + 8
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            missingField(reader, (out[0] as kotlin.String).intern())
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.diff) {
            val zero = 2 % 2
            val next = counterE + 109
            counterC = next % 128
            val nextParity = next % 2
            // The field name and value are written by diff.
            diff(writer, customScalarAdapters, value)
            if (nextParity == 0) {
                val unreachable = 23 / 0
            }
        }
    }

    /** Adapter for [NGPPlayer_SuggestedHandle] */
    object diff : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.equals> {
        /**
         * Order matters: selectName index 0 fills handle and index 1 fills
         * nextAvailableAfterMillis.
         */
        @JvmField val set = listOf("handle", "nextAvailableAfterMillis")
        @JvmField val diff = 8

        /**
         * Fields may arrive in either order. A repeated key keeps its last value. Both fields are
         * required, and missingField throws for the first one absent, so the constructor only ever
         * receives non-null values.
         */
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.equals {
            var handle: kotlin.String? = null
            var nextAvailableAfterMillis: kotlin.Int? = null
            while (true) {
                when (reader.selectName(set)) {
                    0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (handle == null) {
                missingField(reader, "handle")
            }
            if (nextAvailableAfterMillis == null) {
                missingField(reader, "nextAvailableAfterMillis")
            }
            return com.netflix.nfgsdk.internal.graphql.data.ServerError.equals(
                handle,
                nextAvailableAfterMillis,
            )
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.equals {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        /**
         * Writes both fields in a fixed order, without object delimiters, into an object the
         * caller has opened.
         */
        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.equals) {
            writer.name("handle")
            StringAdapter.toJson(writer, customScalarAdapters, value.diff())
            writer.name("nextAvailableAfterMillis")
            IntAdapter.toJson(writer, customScalarAdapters, value.putMetric())
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.equals) {
            getMetric(writer, customScalarAdapters, value)
        }
    }

    /** Adapter for the ngpPlayer_suggestHandle result union. */
    object CompositeMetrics : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.getMetric> {
        /**
         * The only name read in the first pass. Member fields are left for the member adapters
         * after a rewind.
         */
        @JvmField val getMetric = listOf("__typename")
        @JvmField val diff = 8

        /**
         * Parses the union in two passes: first "__typename", then a full re-read of the object by
         * the member adapter whose type matches.
         */
        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.getMetric {
            var throttled: com.netflix.nfgsdk.internal.graphql.data.ServerError.diff? = null
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(getMetric)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing "__typename" fails with IllegalStateException before any member parsing.
            check(__typename != null) { "__typename was not found" }

            // The match is judged by possibleTypes evaluated with the typename, the false
            // variables and the deferred fragment ids. Each check names a different single type,
            // so at most one member is filled.
            val suggested: com.netflix.nfgsdk.internal.graphql.data.ServerError.equals? =
                if (possibleTypes("NGPPlayer_SuggestedHandle").evaluate(customScalarAdapters.falseVariables,
                        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                    // selectName has already moved past fields, so the reader is rewound to let
                    // the member adapter read the object from its start. This needs a buffered
                    // reader, which obj(true) in putMetric provides.
                    reader.rewind()
                    AppView.diff.CompositeMetrics(reader, customScalarAdapters)
                } else {
                    null
                }
            val exhausted: com.netflix.nfgsdk.internal.graphql.data.ServerError.set? =
                if (possibleTypes("NGPPlayer_HandleSuggestionsPoolExhaustedError").evaluate(customScalarAdapters.falseVariables,
                        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                    reader.rewind()
                    AppView.set.getMetric(reader, customScalarAdapters)
                } else {
                    null
                }
            // Throttled errors are stored in a var, while the other two members use conditional
            // expressions. Either way the value is null unless the typename matches.
            if (possibleTypes("NGPPlayer_SuggestHandleThottledError").evaluate(customScalarAdapters.falseVariables,
                    __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                throttled = AppView.getMetric.getMetric(reader, customScalarAdapters)
            }
            // Constructor order: typename, suggested handle, exhausted-pool error, throttled
            // error.
            return com.netflix.nfgsdk.internal.graphql.data.ServerError.getMetric(__typename, suggested, exhausted, throttled)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.getMetric {
            return diff(reader, customScalarAdapters)
        }

        /**
         * Writes "__typename" first, then the fields of any non-null member into the same object.
         * value.set() holds the suggested handle, value.diff() the exhausted-pool error and
         * value.CompositeMetrics() the throttled error.
         */
        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.getMetric) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
            value.set()?.let { AppView.diff.getMetric(writer, customScalarAdapters, it) }
            value.diff()?.let { AppView.set.CompositeMetrics(writer, customScalarAdapters, it) }
            value.CompositeMetrics()?.let { AppView.getMetric.diff(writer, customScalarAdapters, it) }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.getMetric) {
            set(writer, customScalarAdapters, value)
        }
    }

    /** Adapter for the ngpPlayer_suggestHandle response data. */
    object putMetric : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.putMetric> {
        /**
         * The single top-level response name, so only index 0 is read.
         */
        @JvmField val getMetric = listOf("ngpPlayer_suggestHandle")
        @JvmField val CompositeMetrics = 8

        /**
         * obj(true) wraps the union adapter so that it writes its own begin and end object around
         * the member fields, which have no delimiters of their own.
         */
        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.putMetric) {
            writer.name("ngpPlayer_suggestHandle")
            AppView.CompositeMetrics.obj(true).toJson(writer, customScalarAdapters, value.diff())
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.putMetric {
            return putMetric(reader, customScalarAdapters)
        }

        /**
         * The nested object is parsed through the buffered wrapper. Its rewinds depend on that
         * buffering.
         */
        fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.putMetric {
            var ngpPlayer_suggestHandle: com.netflix.nfgsdk.internal.graphql.data.ServerError.getMetric? = null
            while (true) {
                when (reader.selectName(getMetric)) {
                    0 -> ngpPlayer_suggestHandle = AppView.CompositeMetrics.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing top-level field throws through missingField, so the model is never built
            // with a null union.
            if (ngpPlayer_suggestHandle == null) {
                missingField(reader, "ngpPlayer_suggestHandle")
            }
            return com.netflix.nfgsdk.internal.graphql.data.ServerError.putMetric(
                ngpPlayer_suggestHandle,
            )
        }

        /**
         * Writing is delegated to diff, which emits the top-level field name and the wrapped
         * union.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ServerError.putMetric) {
            diff(writer, customScalarAdapters, value)
        }
    }
}
