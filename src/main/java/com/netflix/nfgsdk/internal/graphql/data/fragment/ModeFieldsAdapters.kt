/*
 * Converts the mode fragment and its nested selections between Apollo JSON streams and ModeFields
 * objects, with one stateless adapter object per selection. SystemMetricsLoggerDelegate is the
 * entry point. It reads __typename, and for each of six mode typenames that matches, it rewinds
 * the reader and lets that mode's adapter parse the same object. On output it writes __typename
 * followed by the keys of each mode present. Mode adapters bind named keys through child adapters.
 * The many single-key adapters read __typename, rewind, and pass the whole object to another
 * adapter. Parents here wrap every rewinding child in obj(true), so its object is buffered and can
 * be replayed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1

/**
 * Namespace for every adapter in this fragment. The nested objects hold only immutable key lists,
 * so one instance serves any number of reads and writes, and they call each other directly by
 * name.
 */
object hasNext {
    /**
     * Adapter for the mode whose only selection is a required account object. The delegate below
     * calls CompositeMetrics and putMetric directly for the membership-active typename, bypassing
     * the Adapter entry points.
     */
    object SystemMetricsLogger : Adapter<ModeFields.SystemMetrics> {
        @JvmField
        val RESPONSE_NAMES = listOf("account")

        /**
         * The Adapter entry point forwards to CompositeMetrics. That method can also be called
         * directly by code whose reader is already inside the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SystemMetrics {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        /**
         * Loops until selectName stops returning a listed index. account is mandatory, so an
         * object that never supplies it reaches missingField, which throws instead of returning a
         * value.
         */
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SystemMetrics {
            var account_: ModeFields.getMetric? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // set is wrapped in obj(), which opens and closes the nested JSON object
                    // around set's key loop. It is not buffered because set never rewinds, and not
                    // nullable() because account is required.
                    0 -> account_ = set.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: {"account":{"ownerGuid":"abc"}} yields a SystemMetrics whose account has
            // ownerGuid abc and a null isNonMember. An empty object {} fails at this line.
            return ModeFields.SystemMetrics(account_ ?: missingField(reader, "account"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SystemMetrics) {
            putMetric(writer, customScalarAdapters, value)
        }

        /**
         * Writes only the account name/value pair. The enclosing JSON object must already be open
         * on writer, whether opened by an obj() wrapper in a parent or by whoever called the
         * delegate.
         */
        fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SystemMetrics) {
            writer.name("account")
            set.obj().toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }
    }

    /**
     * Adapter for the account-confirm mode: seven optional nested objects or lists, plus two
     * optional URL strings. No key is required, so an empty JSON object produces an instance whose
     * nine properties are all null.
     */
    object wtf : Adapter<ModeFields.OnNGPSignupAccountConfirmMode> {
        @JvmField
        val RESPONSE_NAMES = listOf("title", "description", "disclaimer", "primaryConsent", "consents", "termsOfUseURL", "privacyStatementURL", "footerLines", "accept")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * Each matching key overwrites its variable, so if a key arrives twice, the later value is
         * kept. Only the nine listed keys are ever bound to a property.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
            var title: ModeFields.getPath? = null
            var description: ModeFields.CompositeMetricsCollectorBuilder? = null
            var disclaimer: ModeFields.hashCode? = null
            var primaryConsent: ModeFields.simpleArrayMapEquals? = null
            var consents: List<ModeFields.putMetric>? = null
            var termsOfUseURL: String? = null
            var privacyStatementURL: String? = null
            var footerLines: List<ModeFields.getLatestDiffAndReset>? = null
            var accept: ModeFields.diff? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Children that rewind internally are wrapped in obj(true), which buffers the
                    // nested object so the child's replay reads from memory. nullable() turns a
                    // JSON null into Kotlin null without calling the child at all.
                    0 -> title = getProcessorCountFromProc.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> description = CompositeMetricsCollector.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> disclaimer = CompositeMetricsCollectorBuilder.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> primaryConsent = simpleArrayMapEquals.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // For list fields the wrappers stack as obj(true), then list(), then
                    // nullable(). The whole array may be null, but each element is parsed as a
                    // non-null, separately buffered object.
                    4 -> consents = getMetric.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    5 -> termsOfUseURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> footerLines = StatefulSystemMetricsCollector.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    // accept uses obj() without buffering, because putMetric only walks its label
                    // key and never rewinds. Its label child adds its own buffering.
                    8 -> accept = putMetric.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Constructor arguments are positional, so their order must follow the parameter order
            // of ModeFields.OnNGPSignupAccountConfirmMode. Renaming or reordering RESPONSE_NAMES
            // alone does not change it.
            return ModeFields.OnNGPSignupAccountConfirmMode(
                title,
                description,
                disclaimer,
                primaryConsent,
                consents,
                termsOfUseURL,
                privacyStatementURL,
                footerLines,
                accept
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupAccountConfirmMode) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }

        /**
         * Writes all nine keys on every call. Because of the nullable() wrappers, absent values
         * are emitted as JSON null rather than omitted, so the output key set is always complete
         * and in RESPONSE_NAMES order.
         */
        fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupAccountConfirmMode) {
            writer.name("title")
            // Each key must use the same wrapped child adapter as the matching branch in
            // getMetric. Otherwise this adapter could not read back a value it wrote.
            getProcessorCountFromProc.obj(true).nullable().toJson(writer, customScalarAdapters, value.set())
            writer.name("description")
            CompositeMetricsCollector.obj(true).nullable().toJson(writer, customScalarAdapters, value.putMetric())
            writer.name("disclaimer")
            CompositeMetricsCollectorBuilder.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
            writer.name("primaryConsent")
            simpleArrayMapEquals.obj(true).nullable().toJson(writer, customScalarAdapters, value.getMetric())
            writer.name("consents")
            getMetric.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.diff())
            writer.name("termsOfUseURL")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.isValid())
            writer.name("privacyStatementURL")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.getMetrics())
            writer.name("footerLines")
            StatefulSystemMetricsCollector.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.equals())
            writer.name("accept")
            putMetric.obj().nullable().toJson(writer, customScalarAdapters, value.setIsValid())
        }
    }

    /**
     * Adapter for the password object of the registration mode. It keeps __typename itself and
     * leaves every other field of the object to existExclusiveSession.set.
     */
    object CpuFrequencyMetrics : Adapter<ModeFields.SystemMetricsLogger> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SystemMetricsLogger {
            return putMetric(reader, customScalarAdapters)
        }

        /**
         * Makes two passes over one object. The first loop captures __typename. Then rewind
         * returns to the object's start so the session reader sees every field again, including
         * __typename. Without the rewind, the second reader would start after the fields the loop
         * already consumed.
         */
        fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SystemMetricsLogger {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind needs a buffered reader, which is why checkNotNull wraps this adapter in
            // obj(true) rather than plain obj().
            reader.rewind()
            val session = existExclusiveSession.set.CompositeMetrics(reader, customScalarAdapters)

            // __typename is checked only after the session read. An object lacking it still runs
            // existExclusiveSession.set to completion before missingField throws.
            return ModeFields.SystemMetricsLogger(__typename_ ?: missingField(reader, "__typename"), session)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SystemMetricsLogger) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }

        /**
         * __typename is written first, then existExclusiveSession.set writes into the same open
         * object. The two parts share one JSON object instead of nesting the session under a key
         * of its own.
         */
        fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SystemMetricsLogger) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
            existExclusiveSession.set.CompositeMetrics(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * Label adapter used by CompositeMetrics for the continue button. It stores __typename
     * alongside the value that ValueFieldAdapter.ValueAdapter parses from the same object.
     */
    object getLatestDiffAndReset : Adapter<ModeFields.addMetricsCollector> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.addMetricsCollector {
            return set(reader, customScalarAdapters)
        }

        /**
         * Trace for {"__typename":"X", ...}: branch 0 stores X, the loop ends, and rewind goes
         * back before __typename. ValueFieldAdapter.ValueAdapter then reads the whole object, and
         * the result pairs X with that value.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.addMetricsCollector {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.addMetricsCollector(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.addMetricsCollector) {
            putMetric(writer, customScalarAdapters, value)
        }

        /**
         * writer.name must be followed immediately by its value. Calling
         * ValueFieldAdapter.ValueAdapter between the name and StringAdapter.toJson would attach
         * the __typename key to the wrong output.
         */
        fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.addMetricsCollector) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }
    }

    /**
     * Adapter for the copy-link mode: seven optional selections, one of which is a list. The
     * delegate reaches it through getMetric and set directly.
     */
    object SystemMetrics : Adapter<ModeFields.OnNGPSignupCopyLinkMode> {
        @JvmField
        val RESPONSE_NAMES = listOf("title", "description", "planFeatures", "copyLinkInstruction", "copyLink", "deferCopyLink", "signOut")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupCopyLinkMode {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * planFeatures is the only list here. Its elements use Utilities under unbuffered obj(),
         * because Utilities reads icon and description by name and never rewinds.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupCopyLinkMode {
            var title: ModeFields.readCoreStats? = null
            var description: ModeFields.CompositeMetricsCollector? = null
            var planFeatures: List<ModeFields.wtf>? = null
            var copyLinkInstruction: ModeFields.getMetrics? = null
            var copyLink: ModeFields.setIsValid? = null
            var deferCopyLink: ModeFields.toString? = null
            var signOut: ModeFields.Utilities? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = CpuFrequencyMetricsCollectorInitializer1.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // The description, copyLinkInstruction and copyLink children are named through
                    // the hasNext qualifier. Each of them rewinds, so each is wrapped in obj(true)
                    // like the other typename-plus-fragment children.
                    1 -> description = hasNext.hashCode.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> planFeatures = Utilities.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> copyLinkInstruction = hasNext.toString.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> copyLink = hasNext.equals.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    5 -> deferCopyLink = setIsValid.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    6 -> signOut = CpuFrequencyMetricsCollector.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing key and an explicit JSON null both leave the property null, so the
            // resulting object cannot tell the two cases apart.
            return ModeFields.OnNGPSignupCopyLinkMode(
                title,
                description,
                planFeatures,
                copyLinkInstruction,
                copyLink,
                deferCopyLink,
                signOut
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupCopyLinkMode) {
            set(writer, customScalarAdapters, value)
        }

        /**
         * Writes the seven keys in the same order as RESPONSE_NAMES, pairing each with the wrapped
         * child used for that key when reading.
         */
        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupCopyLinkMode) {
            writer.name("title")
            CpuFrequencyMetricsCollectorInitializer1.obj(true).nullable().toJson(writer, customScalarAdapters, value.set())
            writer.name("description")
            hasNext.hashCode.obj(true).nullable().toJson(writer, customScalarAdapters, value.diff())
            writer.name("planFeatures")
            Utilities.obj().list().nullable().toJson(writer, customScalarAdapters, value.putMetric())
            writer.name("copyLinkInstruction")
            hasNext.toString.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
            writer.name("copyLink")
            hasNext.equals.obj(true).nullable().toJson(writer, customScalarAdapters, value.getMetric())
            writer.name("deferCopyLink")
            setIsValid.obj(true).nullable().toJson(writer, customScalarAdapters, value.equals())
            writer.name("signOut")
            CpuFrequencyMetricsCollector.obj(true).nullable().toJson(writer, customScalarAdapters, value.isValid())
        }
    }

    /**
     * Adapter for the returning-account mode: optional title and description objects, plus an
     * optional continue object.
     */
    object copyArrayInto : Adapter<ModeFields.OnNGPSignupReturningAccountMode> {
        @JvmField
        val RESPONSE_NAMES = listOf("title", "description", "continue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode {
            return diff(reader, customScalarAdapters)
        }

        /**
         * The JSON key continue is held in continue__, because continue is a Kotlin keyword.
         * Branch 2 reads it with hasNext.CompositeMetrics, unbuffered, since that adapter only
         * loops over its label key.
         */
        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode {
            var title: ModeFields.sparseIntArrayEquals? = null
            var description: ModeFields.equals? = null
            var continue__: ModeFields.CompositeMetrics? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = sparseIntArrayEquals.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> description = isValid.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> continue__ = hasNext.CompositeMetrics.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ModeFields.OnNGPSignupReturningAccountMode(
                title,
                description,
                continue__
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupReturningAccountMode) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }

        /**
         * The continue value is written through the same unbuffered hasNext.CompositeMetrics
         * wrapper used for reading. Its label child buffers itself on the read side only.
         */
        fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupReturningAccountMode) {
            writer.name("title")
            sparseIntArrayEquals.obj(true).nullable().toJson(writer, customScalarAdapters, value.putMetric())
            writer.name("description")
            isValid.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
            writer.name("continue")
            hasNext.CompositeMetrics.obj().nullable().toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * Adapter for the primary-consent object of the account-confirm mode. It captures __typename,
     * then hands the whole object to ConsentFieldsAdapters.ConsentFieldsAdapter and stores that
     * result beside the type name.
     */
    object simpleArrayMapEquals : Adapter<ModeFields.simpleArrayMapEquals> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.simpleArrayMapEquals {
            return set(reader, customScalarAdapters)
        }

        /**
         * The first loop binds only __typename and interprets no other key. The consent reader
         * receives the whole object after rewind, so both readers see the same fields.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.simpleArrayMapEquals {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val reset = ConsentFieldsAdapters.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.simpleArrayMapEquals(__typename_ ?: missingField(reader, "__typename"), reset)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.simpleArrayMapEquals) {
            putMetric(writer, customScalarAdapters, value)
        }

        /**
         * The consent fields are written after __typename, inside the same object and with no key
         * of their own.
         */
        fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.simpleArrayMapEquals) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            ConsentFieldsAdapters.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }
    }

    /**
     * Plan-feature element holding an optional icon and an optional description. It does no
     * rewinding, so SystemMetrics wraps it in obj() without buffering.
     */
    object Utilities : Adapter<ModeFields.wtf> {
        @JvmField
        val RESPONSE_NAMES = listOf("icon", "description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.wtf {
            return diff(reader, customScalarAdapters)
        }

        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.wtf {
            var icon: DeviceBatteryMetricsCollector1? = null
            var description: ModeFields.createMetrics? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The icon adapter is applied with nullable() alone, with no obj() wrapper,
                    // and yields a DeviceBatteryMetricsCollector1 or null.
                    0 -> icon = com.netflix.nfgsdk.internal.graphql.data.type.d.readCoreStats.nullable().fromJson(reader, customScalarAdapters)
                    // description is read by createMetrics, which rewinds, so it needs obj(true)
                    // even though the enclosing list element is unbuffered.
                    1 -> description = createMetrics.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ModeFields.wtf(
                icon,
                description
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.wtf) {
            putMetric(writer, customScalarAdapters, value)
        }

        fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.wtf) {
            writer.name("icon")
            com.netflix.nfgsdk.internal.graphql.data.type.d.readCoreStats.nullable().toJson(writer, customScalarAdapters, value.set())
            writer.name("description")
            createMetrics.obj(true).nullable().toJson(writer, customScalarAdapters, value.diff())
        }
    }

    /**
     * Continue-button object with one optional label. Its label child rewinds, so that child is
     * wrapped in obj(true) even though this adapter reads straight through.
     */
    object CompositeMetrics : Adapter<ModeFields.CompositeMetrics> {
        @JvmField
        val RESPONSE_NAMES = listOf("label")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CompositeMetrics {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        /**
         * Example: {"label":null} and {} both give a CompositeMetrics with a null label.
         * {"label":{...}} buffers the inner object and passes it to getLatestDiffAndReset.
         */
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CompositeMetrics {
            var label: ModeFields.addMetricsCollector? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = getLatestDiffAndReset.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ModeFields.CompositeMetrics(
                label
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CompositeMetrics) {
            diff(writer, customScalarAdapters, value)
        }

        /**
         * Always writes the label key, as JSON null when the label is absent.
         */
        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CompositeMetrics) {
            writer.name("label")
            getLatestDiffAndReset.obj(true).nullable().toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * Accept-button object for the account-confirm mode. It has the same single-label shape as
     * CompositeMetrics, but its label is read by getLatestDiff and has a different result type.
     */
    object putMetric : Adapter<ModeFields.diff> {
        @JvmField
        val RESPONSE_NAMES = listOf("label")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.diff {
            return diff(reader, customScalarAdapters)
        }

        /**
         * With no label key present, the loop ends at once and the result carries a null label. No
         * error is raised because the label is optional.
         */
        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.diff {
            var label: ModeFields.getLatestDiff? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = getLatestDiff.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ModeFields.diff(
                label
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.diff) {
            getMetric(writer, customScalarAdapters, value)
        }

        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.diff) {
            writer.name("label")
            getLatestDiff.obj(true).nullable().toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * Submit-button object for the registration mode. Its only key, label, is read by build inside
     * a buffered wrapper.
     */
    object readCoreStats : Adapter<ModeFields.copyArrayInto> {
        @JvmField
        val RESPONSE_NAMES = listOf("label")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.copyArrayInto {
            return putMetric(reader, customScalarAdapters)
        }

        /**
         * Reads the label while the reader is still positioned inside this object. The obj(true)
         * wrapper around build opens the nested label object, buffers it, and closes it again
         * before the loop continues.
         */
        fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.copyArrayInto {
            var label: ModeFields.StatefulSystemMetricsCollector? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = build.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ModeFields.copyArrayInto(
                label
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.copyArrayInto) {
            getMetric(writer, customScalarAdapters, value)
        }

        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.copyArrayInto) {
            writer.name("label")
            build.obj(true).nullable().toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * Label adapter for the submit button. It pairs __typename with the value
     * ValueFieldAdapter.ValueAdapter parses from the same buffered object.
     */
    object build : Adapter<ModeFields.StatefulSystemMetricsCollector> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.StatefulSystemMetricsCollector {
            return diff(reader, customScalarAdapters)
        }

        /**
         * On an empty object, the loop ends immediately and rewind returns to that same empty
         * object. ValueFieldAdapter.ValueAdapter then runs on it, and missingField throws for
         * __typename afterwards.
         */
        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.StatefulSystemMetricsCollector {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.StatefulSystemMetricsCollector(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.StatefulSystemMetricsCollector) {
            set(writer, customScalarAdapters, value)
        }

        /**
         * The stored type name is written back as is, not recomputed, so it matches whatever was
         * read.
         */
        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.StatefulSystemMetricsCollector) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.putMetric())
        }
    }

    /**
     * Label adapter for the accept button, following the same typename, rewind, value-read
     * sequence as build with its own result type.
     */
    object getLatestDiff : Adapter<ModeFields.getLatestDiff> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getLatestDiff {
            return set(reader, customScalarAdapters)
        }

        /**
         * rewind here only moves back to the start of the label object. It cannot reach the
         * enclosing accept object, because the obj(true) wrapper gave this call its own buffered
         * object.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getLatestDiff {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.getLatestDiff(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getLatestDiff) {
            getMetric(writer, customScalarAdapters, value)
        }

        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getLatestDiff) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * Top-level adapter for ModeFields. It decides from __typename which mode sub-objects to fill.
     * No wrapper buffers it here, so its caller must supply a reader that supports rewind.
     */
    object SystemMetricsLoggerDelegate : Adapter<ModeFields> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
            return set(reader, customScalarAdapters)
        }

        /**
         * Unlike the nested adapters, a missing __typename fails early here. check throws an
         * IllegalStateException with the message below before any mode is parsed, and missingField
         * is not used.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename_ != null) { "__typename was not found" }

            // t holds the type name read above. It is passed to every possibleTypes test and
            // stored as the first constructor argument.
            val t = __typename_

            // Each mode whose possible types match the typename reads the object again from its start.
            val signupForm: ModeFields.SystemMetricsLoggerDelegate? = if (possibleTypes("NGPSignupRegistrationMode").evaluate(customScalarAdapters.falseVariables, t, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The typename loop has already advanced the reader, so this rewind returns it to
                // the object's start before the mode adapter's key loop begins.
                reader.rewind()
                // Mode adapters are called through their inner methods rather than fromJson. Each
                // fromJson only forwards to that same method, so the parsing is identical.
                hasNext.checkNotNull.getMetric(reader, customScalarAdapters)
            } else {
                null
            }

            val orderConfirmMode: ModeFields.SystemMetricsCollector? = if (possibleTypes("NGPSignupOrderConfirmMode").evaluate(customScalarAdapters.falseVariables, t, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // SystemMetricsCollector reads only title, so a matching object without title
                // still produces a mode value, with a null title.
                SystemMetricsCollector.set(reader, customScalarAdapters)
            } else {
                null
            }

            val membershipActiveMode: ModeFields.SystemMetrics? = if (possibleTypes("NGPSignupMembershipActiveMode").evaluate(customScalarAdapters.falseVariables, t, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // The membership-active mode requires account, so a matching object without it
                // throws inside SystemMetricsLogger.CompositeMetrics, and the whole ModeFields
                // read fails.
                SystemMetricsLogger.CompositeMetrics(reader, customScalarAdapters)
            } else {
                null
            }

            val continueMode: ModeFields.OnNGPSignupReturningAccountMode? = if (possibleTypes("NGPSignupReturningAccountMode").evaluate(customScalarAdapters.falseVariables, t, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // copyArrayInto.diff binds title, description and continue. All three are
                // optional.
                copyArrayInto.diff(reader, customScalarAdapters)
            } else {
                null
            }

            val accountConfirmMode: ModeFields.OnNGPSignupAccountConfirmMode? = if (possibleTypes("NGPSignupAccountConfirmMode").evaluate(customScalarAdapters.falseVariables, t, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // wtf.getMetric binds the nine account-confirm keys, each optional.
                wtf.getMetric(reader, customScalarAdapters)
            } else {
                null
            }

            val copyLinkMode: ModeFields.OnNGPSignupCopyLinkMode? = if (possibleTypes("NGPSignupCopyLinkMode").evaluate(customScalarAdapters.falseVariables, t, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // SystemMetrics.getMetric binds the seven copy-link keys, each optional.
                SystemMetrics.getMetric(reader, customScalarAdapters)
            } else {
                null
            }

            // Arguments are t followed by the modes in the order tested above. This order has to
            // match the ModeFields constructor parameters.
            return ModeFields(
                t,
                signupForm,
                orderConfirmMode,
                membershipActiveMode,
                continueMode,
                accountConfirmMode,
                copyLinkMode
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields) {
            getMetric(writer, customScalarAdapters, value)
        }

        /**
         * Writes __typename and then, for each mode present, that mode's keys directly into the
         * same object. Absent modes add nothing at all, unlike absent fields inside a mode, which
         * those mode adapters write as JSON null.
         */
        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            // Each mode value is fetched through its accessor and written only when non-null. A
            // value produced by set has at most one mode filled, so its output is __typename plus
            // one mode's keys, or __typename alone.
            val signupForm = value.CompositeMetrics()
            if (signupForm != null) {
                hasNext.checkNotNull.set(writer, customScalarAdapters, signupForm)
            }
            val orderConfirmMode = value.putMetric()
            if (orderConfirmMode != null) {
                SystemMetricsCollector.putMetric(writer, customScalarAdapters, orderConfirmMode)
            }
            val membershipActiveMode = value.getMetric()
            if (membershipActiveMode != null) {
                SystemMetricsLogger.putMetric(writer, customScalarAdapters, membershipActiveMode)
            }
            val continueMode = value.diff()
            if (continueMode != null) {
                copyArrayInto.CompositeMetrics(writer, customScalarAdapters, continueMode)
            }
            val accountConfirmMode = value.getMetrics()
            if (accountConfirmMode != null) {
                wtf.CompositeMetrics(writer, customScalarAdapters, accountConfirmMode)
            }
            val copyLinkMode = value.setIsValid()
            if (copyLinkMode != null) {
                SystemMetrics.set(writer, customScalarAdapters, copyLinkMode)
            }
        }
    }

    /**
     * Account object of the membership-active mode: ownerGuid is a required string and isNonMember
     * an optional boolean.
     */
    object set : Adapter<ModeFields.getMetric> {
        @JvmField
        val RESPONSE_NAMES = listOf("ownerGuid", "isNonMember")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getMetric {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * Example: {"ownerGuid":"abc","isNonMember":true} gives ownerGuid abc and isNonMember
         * true. {"ownerGuid":"abc"} leaves isNonMember null. {"isNonMember":false} reaches
         * missingField for ownerGuid.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getMetric {
            var ownerGuid: String? = null
            var isNonMember: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // ownerGuid uses StringAdapter, not the nullable variant, so its parsed value
                    // is a non-null String. isNonMember goes through NullableBooleanAdapter and
                    // may come back null.
                    0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ModeFields.getMetric(
                ownerGuid ?: missingField(reader, "ownerGuid"),
                isNonMember
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getMetric) {
            set(writer, customScalarAdapters, value)
        }

        /**
         * Both keys are always written. isNonMember becomes JSON null when unset, because
         * NullableBooleanAdapter writes null for a null value.
         */
        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getMetric) {
            writer.name("ownerGuid")
            StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
            writer.name("isNonMember")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * Title adapter for the account-confirm mode. It captures __typename, rewinds, and lets
     * ValueFieldAdapter.ValueAdapter read the same object.
     */
    object getProcessorCountFromProc : Adapter<ModeFields.getPath> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getPath {
            return putMetric(reader, customScalarAdapters)
        }

        fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getPath {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            // The ValueFieldAdapter.ValueAdapter result is stored unchanged beside the type name.
            // Neither part is validated here beyond the non-null check on __typename.
            return ModeFields.getPath(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getPath) {
            diff(writer, customScalarAdapters, value)
        }

        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getPath) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.putMetric())
        }
    }

    /**
     * Adapter for the registration-form mode: optional title, description, email and password
     * objects, a consent list, a submit button, a privacy URL and a footer list.
     */
    object checkNotNull : Adapter<ModeFields.SystemMetricsLoggerDelegate> {
        @JvmField
        val RESPONSE_NAMES = listOf("title", "description", "email", "password", "consents", "submit", "privacyStatementURL", "footerLines")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SystemMetricsLoggerDelegate {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * Every field is optional, so an empty JSON object yields an instance with all eight
         * properties null. Only the eight listed keys are bound.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SystemMetricsLoggerDelegate {
            var title: ModeFields.CpuFrequencyMetrics? = null
            var description: ModeFields.isValid? = null
            var email: ModeFields.getSnapshot? = null
            var password: ModeFields.SystemMetricsLogger? = null
            var consents: List<ModeFields.set>? = null
            var submit: ModeFields.copyArrayInto? = null
            var privacyStatementURL: String? = null
            var footerLines: List<ModeFields.build>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = getReader.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> description = getMetrics.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> email = getSnapshot.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> password = CpuFrequencyMetrics.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Each consents element comes from hasNext.diff as its own buffered object. It
                    // combines __typename with consent fields read by
                    // ConsentFieldsAdapters.ConsentFieldsAdapter.
                    4 -> consents = hasNext.diff.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    // submit is not buffered, because readCoreStats reads only its label key and
                    // leaves buffering to the label's own obj(true).
                    5 -> submit = readCoreStats.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> footerLines = addMetricsCollector.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ModeFields.SystemMetricsLoggerDelegate(
                title,
                description,
                email,
                password,
                consents,
                submit,
                privacyStatementURL,
                footerLines
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SystemMetricsLoggerDelegate) {
            set(writer, customScalarAdapters, value)
        }

        /**
         * Writes all eight keys in RESPONSE_NAMES order, using JSON null for absent values and the
         * same wrapped children as getMetric.
         */
        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SystemMetricsLoggerDelegate) {
            writer.name("title")
            getReader.obj(true).nullable().toJson(writer, customScalarAdapters, value.getMetric())
            writer.name("description")
            getMetrics.obj(true).nullable().toJson(writer, customScalarAdapters, value.diff())
            writer.name("email")
            getSnapshot.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
            writer.name("password")
            CpuFrequencyMetrics.obj(true).nullable().toJson(writer, customScalarAdapters, value.set())
            writer.name("consents")
            hasNext.diff.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.putMetric())
            writer.name("submit")
            readCoreStats.obj().nullable().toJson(writer, customScalarAdapters, value.getMetrics())
            writer.name("privacyStatementURL")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.setIsValid())
            writer.name("footerLines")
            addMetricsCollector.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.isValid())
        }
    }

    /**
     * Email object of the registration mode. Like CpuFrequencyMetrics, it stores __typename next
     * to a session read by existExclusiveSession.set; these are the two adapters in this file that
     * use that reader.
     */
    object getSnapshot : Adapter<ModeFields.getSnapshot> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getSnapshot {
            return putMetric(reader, customScalarAdapters)
        }

        /**
         * Same two-pass shape as the other typename adapters. The rewound reader must start at
         * this email object, which the obj(true) wrapper in checkNotNull guarantees by buffering
         * just that object.
         */
        fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getSnapshot {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val session = existExclusiveSession.set.CompositeMetrics(reader, customScalarAdapters)

            return ModeFields.getSnapshot(__typename_ ?: missingField(reader, "__typename"), session)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getSnapshot) {
            diff(writer, customScalarAdapters, value)
        }

        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getSnapshot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            existExclusiveSession.set.CompositeMetrics(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * Element adapter for the account-confirm footerLines list. Each element gets its own buffered
     * object, so the rewind here returns to the start of that element, not to the start of the
     * list.
     */
    object StatefulSystemMetricsCollector : Adapter<ModeFields.getLatestDiffAndReset> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getLatestDiffAndReset {
            return putMetric(reader, customScalarAdapters)
        }

        /**
         * For an array of three footer objects, list() calls this once per element, and each call
         * captures its own __typename and value. The order of the list is kept.
         */
        fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getLatestDiffAndReset {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.getLatestDiffAndReset(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getLatestDiffAndReset) {
            set(writer, customScalarAdapters, value)
        }

        /**
         * Writes one element's fields; list() surrounds the calls with the array brackets and
         * obj() with each element's braces.
         */
        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getLatestDiffAndReset) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.diff())
        }
    }

    /**
     * Order-confirm mode, with a single optional title read by getPath. The delegate calls set and
     * putMetric directly.
     */
    object SystemMetricsCollector : Adapter<ModeFields.SystemMetricsCollector> {
        @JvmField
        val RESPONSE_NAMES = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SystemMetricsCollector {
            return set(reader, customScalarAdapters)
        }

        /**
         * A matching object that lacks title still produces a SystemMetricsCollector, with a null
         * title.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SystemMetricsCollector {
            var title: ModeFields.checkNotNull? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = getPath.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ModeFields.SystemMetricsCollector(
                title
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SystemMetricsCollector) {
            putMetric(writer, customScalarAdapters, value)
        }

        fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SystemMetricsCollector) {
            writer.name("title")
            getPath.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }
    }

    /**
     * Title adapter for the order-confirm mode, pairing __typename with a
     * ValueFieldAdapter.ValueAdapter result.
     */
    object getPath : Adapter<ModeFields.checkNotNull> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.checkNotNull {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * A __typename of JSON null fails in StringAdapter rather than reaching missingField,
         * since the non-null string adapter is used here.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.checkNotNull {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.checkNotNull(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.checkNotNull) {
            putMetric(writer, customScalarAdapters, value)
        }

        fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.checkNotNull) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * Description adapter for the registration mode. It is parsed like the other
     * typename-plus-value children.
     */
    object getMetrics : Adapter<ModeFields.isValid> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.isValid {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * The value read after rewind covers the whole description object, so its fields need no
         * keys of their own in RESPONSE_NAMES.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.isValid {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.isValid(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.isValid) {
            set(writer, customScalarAdapters, value)
        }

        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.isValid) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.putMetric())
        }
    }

    /**
     * Element adapter for the registration footerLines list, reading one list element per call.
     */
    object addMetricsCollector : Adapter<ModeFields.build> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.build {
            return set(reader, customScalarAdapters)
        }

        /**
         * Duplicate __typename keys in one element overwrite each other in the loop, so the last
         * one read is stored. The value reader after rewind sees all of them.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.build {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.build(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.build) {
            diff(writer, customScalarAdapters, value)
        }

        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.build) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * Description adapter for the account-confirm mode. Unlike most siblings, it reads the rest of
     * the object with CpuMetricsCollector.ValueAdapter; isValid is the only other adapter here
     * that does.
     */
    object CompositeMetricsCollector : Adapter<ModeFields.CompositeMetricsCollectorBuilder> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CompositeMetricsCollectorBuilder {
            return diff(reader, customScalarAdapters)
        }

        /**
         * Trace: __typename is read, rewind returns to the start, and
         * CpuMetricsCollector.ValueAdapter reads the full object. The two results are combined
         * with the type name first.
         */
        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CompositeMetricsCollectorBuilder {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val initializer = CpuMetricsCollector.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.CompositeMetricsCollectorBuilder(__typename_ ?: missingField(reader, "__typename"), initializer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CompositeMetricsCollectorBuilder) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }

        /**
         * The writer must receive the same CpuMetricsCollector.ValueAdapter used when reading.
         * Swapping in ValueFieldAdapter.ValueAdapter would not accept this value's type.
         */
        fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CompositeMetricsCollectorBuilder) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
            CpuMetricsCollector.ValueAdapter.toJson(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * Description adapter for the copy-link mode, reached through hasNext.hashCode under
     * obj(true).
     */
    object hashCode : Adapter<ModeFields.CompositeMetricsCollector> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CompositeMetricsCollector {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        /**
         * If the parent passed a JSON null, nullable() returns before this method runs, so a call
         * here always has an object to read.
         */
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CompositeMetricsCollector {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.CompositeMetricsCollector(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CompositeMetricsCollector) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }

        fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CompositeMetricsCollector) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * Description adapter for a plan-feature element. It is the one rewinding child inside the
     * unbuffered Utilities element, which is why Utilities wraps it in obj(true).
     */
    object createMetrics : Adapter<ModeFields.createMetrics> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.createMetrics {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * Buffering happens per description object, so rewinding here cannot move the reader back
         * into the surrounding plan-feature element.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.createMetrics {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.createMetrics(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.createMetrics) {
            set(writer, customScalarAdapters, value)
        }

        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.createMetrics) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * Disclaimer adapter for the account-confirm mode, pairing __typename with a
     * ValueFieldAdapter.ValueAdapter result.
     */
    object CompositeMetricsCollectorBuilder : Adapter<ModeFields.hashCode> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.hashCode {
            return set(reader, customScalarAdapters)
        }

        /**
         * An object whose only key is __typename still goes through ValueFieldAdapter.ValueAdapter
         * after rewind; what that reader makes of it is decided there.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.hashCode {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.hashCode(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.hashCode) {
            getMetric(writer, customScalarAdapters, value)
        }

        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.hashCode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * copyLink adapter for the copy-link mode, reached through hasNext.equals under obj(true).
     */
    object equals : Adapter<ModeFields.setIsValid> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.setIsValid {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        /**
         * Reads __typename first and the value second, but the returned object is built only after
         * both reads succeed. An exception from either leaves no partial result.
         */
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.setIsValid {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.setIsValid(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.setIsValid) {
            diff(writer, customScalarAdapters, value)
        }

        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.setIsValid) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * Description adapter for the returning-account mode. It reads the rest of the object with
     * CpuMetricsCollector.ValueAdapter, like CompositeMetricsCollector.
     */
    object isValid : Adapter<ModeFields.equals> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.equals {
            return set(reader, customScalarAdapters)
        }

        /**
         * The returned object holds the type name and the CpuMetricsCollector.ValueAdapter result.
         * Both are written back by set in that order.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.equals {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val initializer = CpuMetricsCollector.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.equals(__typename_ ?: missingField(reader, "__typename"), initializer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.equals) {
            set(writer, customScalarAdapters, value)
        }

        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.equals) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.diff())
            CpuMetricsCollector.ValueAdapter.toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * copyLinkInstruction adapter for the copy-link mode, reached through hasNext.toString under
     * obj(true).
     */
    object toString : Adapter<ModeFields.getMetrics> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getMetrics {
            return diff(reader, customScalarAdapters)
        }

        /**
         * The first loop ends as soon as selectName stops returning 0. Everything else in the
         * object is left for the value reader that runs after rewind.
         */
        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.getMetrics {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.getMetrics(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getMetrics) {
            set(writer, customScalarAdapters, value)
        }

        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.getMetrics) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }
    }

    /**
     * Title adapter for the registration mode.
     */
    object getReader : Adapter<ModeFields.CpuFrequencyMetrics> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CpuFrequencyMetrics {
            return set(reader, customScalarAdapters)
        }

        /**
         * The parent checkNotNull buffers this object with obj(true). Without that buffering, the
         * rewind below would have no stored object to return to.
         */
        fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CpuFrequencyMetrics {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.CpuFrequencyMetrics(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CpuFrequencyMetrics) {
            putMetric(writer, customScalarAdapters, value)
        }

        fun putMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CpuFrequencyMetrics) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }
    }

    /**
     * Element adapter for the registration consents list. Each element pairs __typename with
     * consent fields read by ConsentFieldsAdapters.ConsentFieldsAdapter.
     */
    object diff : Adapter<ModeFields.set> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.set {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        /**
         * For a consents array of two objects, this runs twice, each time on its own buffered
         * element, producing one ModeFields.set per element in array order.
         */
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.set {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val reset = ConsentFieldsAdapters.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.set(__typename_ ?: missingField(reader, "__typename"), reset)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.set) {
            getMetric(writer, customScalarAdapters, value)
        }

        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.set) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            ConsentFieldsAdapters.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
        }
    }

    /**
     * Element adapter for the account-confirm consents list, with the same typename-plus-consent
     * shape as diff but a different result type.
     */
    object getMetric : Adapter<ModeFields.putMetric> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.putMetric {
            return diff(reader, customScalarAdapters)
        }

        /**
         * The consent reader starts from the element's first key after rewind, so it also sees
         * __typename if it selects that key.
         */
        fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.putMetric {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val reset = ConsentFieldsAdapters.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.putMetric(__typename_ ?: missingField(reader, "__typename"), reset)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.putMetric) {
            getMetric(writer, customScalarAdapters, value)
        }

        fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.putMetric) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.diff())
            ConsentFieldsAdapters.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * Title adapter for the returning-account mode.
     */
    object sparseIntArrayEquals : Adapter<ModeFields.sparseIntArrayEquals> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.sparseIntArrayEquals {
            return CompositeMetrics(reader, customScalarAdapters)
        }

        /**
         * Example: {"__typename":"T"} stores T, rewinds, and passes the object to
         * ValueFieldAdapter.ValueAdapter. Without a __typename key, that read still happens before
         * missingField throws.
         */
        fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.sparseIntArrayEquals {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.sparseIntArrayEquals(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.sparseIntArrayEquals) {
            diff(writer, customScalarAdapters, value)
        }

        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.sparseIntArrayEquals) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.diff())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.getMetric())
        }
    }

    /**
     * Title adapter for the copy-link mode, pairing __typename with a
     * ValueFieldAdapter.ValueAdapter result.
     */
    object CpuFrequencyMetricsCollectorInitializer1 : Adapter<ModeFields.readCoreStats> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.readCoreStats {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * Relies on the obj(true) wrapper in SystemMetrics, which buffers this title object so
         * that rewind can return to its start.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.readCoreStats {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.readCoreStats(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.readCoreStats) {
            diff(writer, customScalarAdapters, value)
        }

        fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.readCoreStats) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.set())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.diff())
        }
    }

    /**
     * deferCopyLink adapter for the copy-link mode.
     */
    object setIsValid : Adapter<ModeFields.toString> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.toString {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * The type name is required here even though the parent property is optional. Only a JSON
         * null for the whole object avoids this adapter, through nullable().
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.toString {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.toString(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.toString) {
            CompositeMetrics(writer, customScalarAdapters, value)
        }

        fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.toString) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.set())
        }
    }

    /**
     * signOut adapter for the copy-link mode, the last of the typename-plus-value children.
     */
    object CpuFrequencyMetricsCollector : Adapter<ModeFields.Utilities> {
        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Utilities {
            return getMetric(reader, customScalarAdapters)
        }

        /**
         * After rewind, ValueFieldAdapter.ValueAdapter reads the signOut object from its start.
         * The stored type name and that result make up the returned value.
         */
        fun getMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Utilities {
            var __typename_: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val stats = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

            return ModeFields.Utilities(__typename_ ?: missingField(reader, "__typename"), stats)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Utilities) {
            set(writer, customScalarAdapters, value)
        }

        /**
         * Writes __typename and then the value's fields into the signOut object already opened by
         * the obj(true) wrapper in SystemMetrics.
         */
        fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Utilities) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.set())
        }
    }
}
