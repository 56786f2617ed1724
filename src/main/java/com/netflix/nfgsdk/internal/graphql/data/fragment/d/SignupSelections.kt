/*
 * Defines the compiled Apollo selection tree for a signup flow response, along with a private
 * string builder that supplies two of the field names. The root list requires flowKey and a mode
 * object, and adds a nullable field holding a required reason and an optional alert. The alert
 * nests a title, a second localized field, errorCode and two action objects whose labels resolve
 * through a LocalizedString fragment whose fields come from SystemMetricsCollector. Properties
 * initialize top to bottom, so each list sits above the list that uses it, and decode runs during
 * that initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.a.b.getSnapshot
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.b.getMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.type.ParseError
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.onPresenceUpdated

import java.lang.reflect.Method

object skipSpaces {

    // Source table for encoded field names; must be set before the selections below are built.
    private var keyChars: CharArray = charArrayOf()

    /**
     * The six mode type names decide which responses the fragment applies to. The fragment's own
     * fields come from SystemMetricsLoggerDelegate.diff().
     */
    private val signupModeSelections: List<CompiledSelection> = run {
        kotlin.collections.listOf(
            CompiledField.Builder("__typename", (cancelSession.diff.getMetric() as CompiledType).notNull()).build(),
            CompiledFragment.Builder("NGPSignupMode", listOf(
                "NGPSignupRegistrationMode",
                "NGPSignupOrderConfirmMode",
                "NGPSignupReturningAccountMode",
                "NGPSignupMembershipActiveMode",
                "NGPSignupAccountConfirmMode",
                "NGPSignupCopyLinkMode"
            )).selections(SystemMetricsLoggerDelegate.diff()).build(),
        )
    }

    /**
     * Each localized string has this shape: __typename plus a LocalizedString fragment. The
     * nine-type list is repeated for the name, dismiss and secondary label lists, so any change to
     * the possible types has to be made in all four.
     */
    private val localizedStringSelections: List<CompiledSelection> = run {
        kotlin.collections.listOf(
            CompiledField.Builder("__typename", (cancelSession.diff.getMetric() as CompiledType).notNull()).build(),
            CompiledFragment.Builder("LocalizedString", listOf(
                "CLCSLegacyMessagingCopy",
                "DlocNGPString",
                "DlocString",
                "GrowthLocalizedString",
                "LocalizedLocaleString",
                "NGPLocalizedString",
                "ObelixString",
                "OctoberSkyCountryName",
                "PulseLocalString"
            )).selections(SystemMetricsCollector.CompositeMetrics()).build(),
        )
    }

    private val nameSelections: List<CompiledSelection> = run {
        kotlin.collections.listOf(
            CompiledField.Builder("__typename", (cancelSession.diff.getMetric() as CompiledType).notNull()).build(),
            CompiledFragment.Builder("LocalizedString", listOf(
                "CLCSLegacyMessagingCopy",
                "DlocNGPString",
                "DlocString",
                "GrowthLocalizedString",
                "LocalizedLocaleString",
                "NGPLocalizedString",
                "ObelixString",
                "OctoberSkyCountryName",
                "PulseLocalString"
            )).selections(SystemMetricsCollector.CompositeMetrics()).build(),
        )
    }

    private val dismissLabelSelections: List<CompiledSelection> = run {
        kotlin.collections.listOf(
            CompiledField.Builder("__typename", (cancelSession.diff.getMetric() as CompiledType).notNull()).build(),
            CompiledFragment.Builder("LocalizedString", listOf(
                "CLCSLegacyMessagingCopy",
                "DlocNGPString",
                "DlocString",
                "GrowthLocalizedString",
                "LocalizedLocaleString",
                "NGPLocalizedString",
                "ObelixString",
                "OctoberSkyCountryName",
                "PulseLocalString"
            )).selections(SystemMetricsCollector.CompositeMetrics()).build(),
        )
    }

    /**
     * Wraps the dismiss label selections as a nullable label field. This is the selection used by
     * dismissAction in alertSelections.
     */
    private val dismissLabelFields: List<CompiledSelection> = kotlin.collections.listOf(
        CompiledField.Builder("label", InputKind.CompositeMetrics.putMetric() as CompiledType).selections(dismissLabelSelections).build(),
    )

    private val secondaryLabelSelections: List<CompiledSelection> = run {
        kotlin.collections.listOf(
            CompiledField.Builder("__typename", (cancelSession.diff.getMetric() as CompiledType).notNull()).build(),
            CompiledFragment.Builder("LocalizedString", listOf(
                "CLCSLegacyMessagingCopy",
                "DlocNGPString",
                "DlocString",
                "GrowthLocalizedString",
                "LocalizedLocaleString",
                "NGPLocalizedString",
                "ObelixString",
                "OctoberSkyCountryName",
                "PulseLocalString"
            )).selections(SystemMetricsCollector.CompositeMetrics()).build(),
        )
    }

    /**
     * This is the same wrapper as dismissLabelFields, used by secondaryAction.
     */
    private val secondaryLabelFields: List<CompiledSelection> = kotlin.collections.listOf(
        CompiledField.Builder("label", InputKind.CompositeMetrics.putMetric() as CompiledType).selections(secondaryLabelSelections).build(),
    )

    /**
     * No field at this level is notNull, so any of them may be missing from a response. The second
     * field's name is computed by decode while the object initializes, so an exception thrown
     * there stops the whole object from initializing.
     */
    private val alertSelections: List<CompiledSelection> = kotlin.collections.listOf(
        CompiledField.Builder("title", InputKind.CompositeMetrics.putMetric() as CompiledType).selections(localizedStringSelections).build(),
        CompiledField.Builder(decode(intArrayOf(), true, "").intern(), InputKind.CompositeMetrics.putMetric() as CompiledType).selections(nameSelections).build(),
        CompiledField.Builder("errorCode", cancelSession.diff.getMetric() as CompiledType).build(),
        CompiledField.Builder("dismissAction", NetworkError.CompositeMetrics.getMetric() as CompiledType).selections(dismissLabelFields).build(),
        CompiledField.Builder("secondaryAction", NetworkError.CompositeMetrics.getMetric() as CompiledType).selections(secondaryLabelFields).build(),
    )

    /**
     * reason is the only required field at this level, and alert may be null.
     */
    private val reasonAlertSelections: List<CompiledSelection> = kotlin.collections.listOf(
        CompiledField.Builder("reason", (onPresenceUpdated.getMetric.getMetric() as CompiledType).notNull()).build(),
        CompiledField.Builder("alert", ParseError.set.getMetric() as CompiledType).selections(alertSelections).build(),
    )

    /**
     * This is the top of the tree: flowKey and mode are required. The field with the decoded name
     * is nullable and carries reasonAlertSelections.
     */
    private val rootFieldList: List<CompiledSelection> = run {
        kotlin.collections.listOf(
            CompiledField.Builder("flowKey", (cancelSession.diff.getMetric() as CompiledType).notNull()).build(),
            CompiledField.Builder("mode", (StatEventCompleted.putMetric.set() as CompiledType).notNull()).selections(signupModeSelections).build(),
            CompiledField.Builder(decode(intArrayOf(), true, "").intern(), InterfaceProxyHelper.putMetric.diff() as CompiledType).selections(reasonAlertSelections).build(),
        )
    }

    /**
     * Returns the prebuilt list itself, the same instance on every call.
     */
    @JvmStatic
    public fun set(): List<CompiledSelection> = rootFieldList

    // Runs a reflective call, rethrowing the underlying cause of any failure.
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // For an InvocationTargetException this surfaces the exception thrown inside the
            // reflected method. A throwable with no cause is rethrown unchanged.
            throw e.cause ?: e
        }

    // Rebuilds a string from keyChars; params hold offset, length, shift and rotation.
    private fun decode(params: IntArray, reverse: Boolean, mask: String?): String {
        // ISO-8859-1 maps each char to exactly one byte, so maskBytes lines up index for index
        // with the mask's characters.
        val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
        // snapshot.diff is the shared counter that serves as the loop index in the mask and
        // reverse steps below.
        val snapshot = getSnapshot()
        // params needs at least four entries, and offset plus length must stay within keyChars, or
        // the copy below throws.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]

        var table = keyChars
        val translated = CharArray(table.size)
        // Each table character is first passed through a reflected single-int method. The Method
        // is looked up by a numeric key and, if that lookup returns null, obtained through
        // getMetrics.putMetric with an int parameter signature.
        for (i in table.indices) {
            translated[i] = unwrapping {
                var method = getMetrics.CompositeMetrics(1376189743)
                if (method == null) {
                    method = getMetrics.putMetric(52, '\u0000', 116, -1214358580, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, table[i].code) as Char
            }
        }
        // The whole table is translated, although only the length characters starting at offset
        // are used afterwards.
        table = translated

        var chars = CharArray(length)
        // Copies the slice [offset, offset + length) into chars. For example, offset 3 and length
        // 4 takes table[3] through table[6].
        System.arraycopy(table, offset, chars, 0, length)

        // A mask byte of 1 selects one two-int reflected method, and any other byte selects the
        // other. Both receive the current char and the previous output char, which starts as the
        // zero char, so each result depends on the one produced before it.
        if (maskBytes != null) {
            val masked = CharArray(length)
            snapshot.diff = 0
            var previous = '\u0000'
            while (snapshot.diff < length) {
                val index = snapshot.diff
                val current = chars[snapshot.diff]
                if (maskBytes[snapshot.diff].toInt() == 1) {
                    masked[index] = unwrapping {
                        var method = getMetrics.CompositeMetrics(2001965279)
                        if (method == null) {
                            method = getMetrics.putMetric(52, '\u0000', 116, -1832176068, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                } else {
                    masked[index] = unwrapping {
                        var method = getMetrics.CompositeMetrics(226957917)
                        if (method == null) {
                            method = getMetrics.putMetric(52, '\u0000', 116, -400573250, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                }
                // previous takes the produced char rather than the input char, which chains each
                // step to the last.
                previous = masked[snapshot.diff]
                // The reflected call advances snapshot.diff.
                unwrapping {
                    var method = getMetrics.CompositeMetrics(1685188380)
                    if (method == null) {
                        method = getMetrics.putMetric(52, '\u0000', 116, -2115417601, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, snapshot, snapshot)
                }
            }
            chars = masked
        }

        // Rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab: the first
        // two chars move to index 3 and the rest shift to the front. rotation must not exceed
        // length, since split would go negative.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }

        // Reversal comes after rotation, and the two steps do not commute: abcde with rotation 2
        // ends as baedc.
        if (reverse) {
            val reversed = CharArray(length)
            snapshot.diff = 0
            while (snapshot.diff < length) {
                reversed[snapshot.diff] = chars[length - snapshot.diff - 1]
                snapshot.diff++
            }
            chars = reversed
        }

        // Subtracts shift from each char code, so shift 1 turns 'd' into 'c'. Char minus Int
        // yields a Char, and codes below shift wrap around to high values instead of failing.
        if (shift > 0) {
            snapshot.diff = 0
            while (snapshot.diff < length) {
                chars[snapshot.diff] = chars[snapshot.diff] - shift
                snapshot.diff++
            }
        }

        return String(chars)
    }
}
