/*
 * Serializes one GraphQL input object into JSON for an outgoing request, one optional field at a
 * time. The adapter is write-only. fromJson refuses to read. toJson takes a value that must be an
 * AlertActionType, asks each of its accessors for an Optional, and writes a named JSON field only
 * when that Optional is Present. Each written field goes through its own nested adapter wrapped as
 * obj().nullable().present(), so the field's value comes out as a JSON object or as null. Fields
 * appear in the fixed order of the checks, and no state is kept between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AlertActionType

/**
 * Kept as a single stateless object, so one instance serves every call, and calls share nothing
 * but the writer each caller passes in. Its type argument is Any?, so the compiler does not check
 * what is handed to toJson. The cast at the top of toJson is the only type guard.
 */
internal object NetflixAppPlatformNetflixAppPlatformImpl : Adapter<Any?> {
    /**
     * Reading is never supported. Every call throws IllegalStateException before touching the
     * reader, so this adapter can only be used when variables are written. Wiring it into response
     * parsing fails on the first value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes name/value pairs only and never opens or closes an object itself. The writer must
     * therefore already be inside an open JSON object, as it is when a caller wraps this adapter
     * with obj(). If no accessor returns Present, nothing is written and the caller's object stays
     * empty.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        // The cast both checks and smart-casts. A value of another class fails here, and so does
        // null, before any name is written, so the writer is untouched in those cases. After it,
        // value is typed as AlertActionType for every accessor call below.
        value as AlertActionType
        // Absent and Present are kept apart. An Absent result skips the field entirely, while
        // Present(null) still writes the name followed by null. For example, if CompositeMetrics()
        // returns Present(null) and every other accessor returns Absent, the whole output of this
        // method is the single pair "pinotAppIcon": null.
        if (value.CompositeMetrics() is Optional.Present) {
            // The name must be written once and before its value. If the nested adapter below
            // throws after this call, the writer holds a name with no value, and the enclosing
            // object cannot be completed.
            writer.name("pinotAppIcon")
            // The wrappers act from the outside in. present() takes the payload out of
            // Optional.Present. nullable() writes JSON null when that payload is null and
            // otherwise passes it on. obj() brackets what endSession writes inside braces of its
            // own.
            endSession.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CompositeMetrics() as Optional.Present)
        }
        // Each block repeats the same three steps with its own accessor, field name and nested
        // adapter. The three are tied together only by sitting in the same block, so moving one of
        // them into another block changes which value is written under which name.
        if (value.getMetric() is Optional.Present) {
            writer.name("irmaAppIcon")
            DeviceBatteryMetrics.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getMetric() as Optional.Present)
        }
        if (value.diff() is Optional.Present) {
            writer.name("pinotAppIconBillboard")
            handleExclusiveSession.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.diff() as Optional.Present)
        }
        if (value.putMetric() is Optional.Present) {
            writer.name("pinotPlayGameBillboard")
            NetflixTraceEventTypeSample.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.putMetric() as Optional.Present)
        }
        // Blocks are independent: the outcome of one check never affects another. Any mix of
        // Present and Absent fields therefore produces exactly the matching subset of pairs, from
        // none up to one per block.
        if (value.set() is Optional.Present) {
            writer.name("pinotAwardsBillboard")
            getAllSnapshotsToSend.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.set() as Optional.Present)
        }
        // Output keys follow the order of these blocks, not any order held by the value. For
        // example, when only getMetrics() and getMetric() are Present, "irmaAppIcon" is written
        // before "pinotBannerWithTrailer" because its block comes earlier.
        if (value.getMetrics() is Optional.Present) {
            writer.name("pinotBannerWithTrailer")
            resetState.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getMetrics() as Optional.Present)
        }
        if (value.setIsValid() is Optional.Present) {
            writer.name("pinotBoxshotWithReminder")
            setEventSender.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.setIsValid() as Optional.Present)
        }
        // equals() is called with no argument, so it resolves to a function other than
        // Any.equals(other). This check reads a field value and does not compare objects.
        if (value.equals() is Optional.Present) {
            writer.name("pinotBoxShot")
            cancelSession.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.equals() as Optional.Present)
        }
        if (value.isValid() is Optional.Present) {
            writer.name("pinotStandardBoxshot")
            KidsMode.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.isValid() as Optional.Present)
        }
        // Field names such as "pinotShortBoxshot" are string literals fixed here and independent
        // of the accessor names. Renaming an accessor leaves the JSON unchanged, while editing a
        // literal changes the key that is written.
        if (value.getSnapshot() is Optional.Present) {
            writer.name("pinotShortBoxshot")
            prepareForSending.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getSnapshot() as Optional.Present)
        }
        if (value.CompositeMetricsCollector() is Optional.Present) {
            writer.name("irmaBoxShot")
            logReflectionException.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CompositeMetricsCollector() as Optional.Present)
        }
        if (value.CompositeMetricsCollectorBuilder() is Optional.Present) {
            writer.name("irmaStandardBoxshot")
            DeviceBatteryMetricsCollector1.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CompositeMetricsCollectorBuilder() as Optional.Present)
        }
        // A nested adapter that throws stops this method at its block. Pairs already written stay
        // in the writer and later blocks are never reached, so a failure can leave partial output
        // behind.
        if (value.createMetrics() is Optional.Present) {
            writer.name("pinotBoxShotWithRank")
            snapshot.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.createMetrics() as Optional.Present)
        }
        if (value.addMetricsCollector() is Optional.Present) {
            writer.name("pinotRankedAppIcon")
            SummaryStatistics.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.addMetricsCollector() as Optional.Present)
        }
        if (value.StatefulSystemMetricsCollector() is Optional.Present) {
            writer.name("pinotRankedBoxshot")
            getMax.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.StatefulSystemMetricsCollector() as Optional.Present)
        }
        if (value.getLatestDiff() is Optional.Present) {
            writer.name("pinotStandardCategoricalChip")
            Severed.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getLatestDiff() as Optional.Present)
        }
        if (value.getLatestDiffAndReset() is Optional.Present) {
            writer.name("pinotCharacterCircle")
            getLocalLogger.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getLatestDiffAndReset() as Optional.Present)
        }
        if (value.build() is Optional.Present) {
            writer.name("pinotContinueWatching")
            getLoggingSchema.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.build() as Optional.Present)
        }
        if (value.wtf() is Optional.Present) {
            writer.name("pinotStandardContinueGameplay")
            TimeZone.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.wtf() as Optional.Present)
        }
        if (value.SystemMetricsLogger() is Optional.Present) {
            writer.name("pinotDoubleWideBoxshot")
            logHandledException.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.SystemMetricsLogger() as Optional.Present)
        }
        // error here is an object in scope used as an adapter. It cannot be the standard library
        // error function, because a bare function name is not usable as a receiver in Kotlin.
        if (value.SystemMetricsCollector() is Optional.Present) {
            writer.name("pinotDownloadsForYouHeader")
            error.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.SystemMetricsCollector() as Optional.Present)
        }
        if (value.SystemMetricsLoggerDelegate() is Optional.Present) {
            writer.name("pinotEpisodicBillboard")
            ContextType.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.SystemMetricsLoggerDelegate() as Optional.Present)
        }
        // When the payload is non-null, obj() makes the nested adapter's output sit inside braces.
        // A Present value under "pinotHorizontalArtworkWithPlayback" therefore appears as that
        // name followed by an object, never as a bare scalar.
        if (value.SystemMetrics() is Optional.Present) {
            writer.name("pinotHorizontalArtworkWithPlayback")
            HistogramBucket.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.SystemMetrics() as Optional.Present)
        }
        if (value.copyArrayInto() is Optional.Present) {
            writer.name("irmaHorizontalArtworkWithPlayback")
            logIncorrectSequence.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.copyArrayInto() as Optional.Present)
        }
        if (value.simpleArrayMapEquals() is Optional.Present) {
            writer.name("pinotMobileAppIconDetailCard")
            InputKind.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.simpleArrayMapEquals() as Optional.Present)
        }
        if (value.CpuFrequencyMetrics() is Optional.Present) {
            writer.name("pinotStandardBillboard")
            Esn.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CpuFrequencyMetrics() as Optional.Present)
        }
        if (value.checkNotNull() is Optional.Present) {
            writer.name("pinotStandardEducation")
            UserInput.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.checkNotNull() as Optional.Present)
        }
        // Utilities() is an accessor on value. The adapter object named Utilities used further
        // down for another key is a separate reference, so a name shared by an accessor and an
        // adapter links nothing between them.
        if (value.Utilities() is Optional.Present) {
            writer.name("pinotReminderBillboard")
            trackingInfo.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.Utilities() as Optional.Present)
        }
        if (value.getPath() is Optional.Present) {
            writer.name("pinotMobileAppIconBillboard")
            Exclusive.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getPath() as Optional.Present)
        }
        if (value.getReader() is Optional.Present) {
            writer.name("pinotCloudAppIconBillboard")
            getPlatform.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getReader() as Optional.Present)
        }
        if (value.sparseIntArrayEquals() is Optional.Present) {
            writer.name("pinotGamesEducationBillboard")
            DataAccessEvent.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.sparseIntArrayEquals() as Optional.Present)
        }
        if (value.CpuFrequencyMetricsCollector() is Optional.Present) {
            writer.name("pinotStandardEducationBillboard")
            WifiConnection.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CpuFrequencyMetricsCollector() as Optional.Present)
        }
        // "pinotSuggestion", "irmaSuggestion" and "CREX_pinotSuggestion" are three distinct keys,
        // each driven by its own accessor. Any combination of them can appear in one output.
        if (value.readCoreStats() is Optional.Present) {
            writer.name("pinotSuggestion")
            EngagementState.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.readCoreStats() as Optional.Present)
        }
        if (value.getProcessorCountFromProc() is Optional.Present) {
            writer.name("irmaSuggestion")
            isCharging.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getProcessorCountFromProc() as Optional.Present)
        }
        if (value.CpuFrequencyMetricsCollectorInitializer1() is Optional.Present) {
            writer.name("pinotTallPanel")
            AndroidWebViewPackageInfo.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CpuFrequencyMetricsCollectorInitializer1() as Optional.Present)
        }
        if (value.accept() is Optional.Present) {
            writer.name("pinotTitleCardWithCharacter")
            addItself.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.accept() as Optional.Present)
        }
        if (value.getTotalCores() is Optional.Present) {
            writer.name("pinotTrailerWithAppIcon")
            Operation.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getTotalCores() as Optional.Present)
        }
        if (value.CpuFrequencyMetricsCollectorInitializer() is Optional.Present) {
            writer.name("pinotTripleWideBoxshot")
            toJsonArray.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CpuFrequencyMetricsCollectorInitializer() as Optional.Present)
        }
        // Every nested adapter receives the same customScalarAdapters instance the caller passed
        // in. Custom scalars inside any nested object are therefore written with one consistent
        // set of mappings.
        if (value.CpuMetricsCollector() is Optional.Present) {
            writer.name("pinotPausedPlaybackAd")
            JsonSerializer.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CpuMetricsCollector() as Optional.Present)
        }
        if (value.readProcFile() is Optional.Present) {
            writer.name("pinotEclipseSmallBoxshot")
            AppStartType.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.readProcFile() as Optional.Present)
        }
        if (value.getClockTicksPerSecond() is Optional.Present) {
            writer.name("pinotPrelaunchBillboard")
            ProfileSettings.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getClockTicksPerSecond() as Optional.Present)
        }
        if (value.readFieldAsS() is Optional.Present) {
            writer.name("pinotSpecialLaunchBillboard")
            DeviceLocale.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.readFieldAsS() as Optional.Present)
        }
        if (value.CpuMetrics() is Optional.Present) {
            writer.name("pinotEclipseExtraSmallContinueWatching")
            PlatformLocalLogger.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CpuMetrics() as Optional.Present)
        }
        if (value.start() is Optional.Present) {
            writer.name("pinotSmallBoxshot")
            DeepLinkInput.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.start() as Optional.Present)
        }
        if (value.hasNext() is Optional.Present) {
            writer.name("pinotTextCard")
            getNumberOfEvents.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.hasNext() as Optional.Present)
        }
        // The accessor and the adapter both carry the name ProcFileReader but are still distinct.
        // One is a method called on value; the other is an object reference on which obj() is
        // called.
        if (value.ProcFileReader() is Optional.Present) {
            // Prefixes such as "CREX_" are part of the literal key. JSON keys are matched exactly,
            // including case, so the prefix must be kept as written.
            writer.name("CREX_pinotConversationalCard")
            ProcFileReader.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.ProcFileReader() as Optional.Present)
        }
        if (value.CpuMetricsCollectorInitializer() is Optional.Present) {
            writer.name("CREX_pinotSuggestion")
            next.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.CpuMetricsCollectorInitializer() as Optional.Present)
        }
        if (value.reset() is Optional.Present) {
            writer.name("pinotStandardCard")
            MobileConnection.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.reset() as Optional.Present)
        }
        if (value.skipSpaces() is Optional.Present) {
            writer.name("pinotRankedCard")
            Tracked.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.skipSpaces() as Optional.Present)
        }
        if (value.rewind() is Optional.Present) {
            writer.name("pinotStandardDestination")
            UiLocale.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.rewind() as Optional.Present)
        }
        if (value.next() is Optional.Present) {
            writer.name("pinotBoxshotDestination")
            getExclusiveSession.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.next() as Optional.Present)
        }
        if (value.readNumber() is Optional.Present) {
            writer.name("pinotEmphasizedDestination")
            PlatformPlatformImpl.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.readNumber() as Optional.Present)
        }
        if (value.skipLines() is Optional.Present) {
            writer.name("pinotStandardEpisodic")
            TestAllocations.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.skipLines() as Optional.Present)
        }
        if (value.skipPast() is Optional.Present) {
            writer.name("pinotCommonArtworkEpisodic")
            getErrorReporter.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.skipPast() as Optional.Present)
        }
        if (value.ProcFileReaderParseException() is Optional.Present) {
            writer.name("pinotStandardMobileAppIcon")
            GameAppVersion.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.ProcFileReaderParseException() as Optional.Present)
        }
        if (value.getScClkTck() is Optional.Present) {
            writer.name("pinotStandardCloudAppIcon")
            PerformanceTrace.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getScClkTck() as Optional.Present)
        }
        if (value.close() is Optional.Present) {
            writer.name("pinotPostPlayStandardTile")
            PushNotificationType.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.close() as Optional.Present)
        }
        if (value.Sysconf() is Optional.Present) {
            writer.name("pinotPostPlayStandardTitleArt")
            NetworkCallEvent.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.Sysconf() as Optional.Present)
        }
        if (value.DeviceBatteryMetricsCollector() is Optional.Present) {
            writer.name("pinotPostPlayActionTitleArt")
            NetflixTraceEventTypeDataAccess.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.DeviceBatteryMetricsCollector() as Optional.Present)
        }
        if (value.fromLibcore() is Optional.Present) {
            writer.name("pinotPostPlayCountdownTile")
            NetlixAppState.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.fromLibcore() as Optional.Present)
        }
        if (value.logReflectionException() is Optional.Present) {
            writer.name("pinotPostPlayPreviewTile")
            PushNotificationsRegistrationType.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.logReflectionException() as Optional.Present)
        }
        if (value.DeviceBatteryMetrics() is Optional.Present) {
            writer.name("pinotPostPlayStandardTeaser")
            PushCredentialsRequestedStatus.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.DeviceBatteryMetrics() as Optional.Present)
        }
        if (value.getScNProcessorsConf() is Optional.Present) {
            // Digit-bearing prefixes like "ab74220_" belong to the key as well. This method
            // attaches no meaning to them beyond writing the literal.
            writer.name("ab74220_pinotPostPlayLogo")
            CompositeMetricsCollector.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getScNProcessorsConf() as Optional.Present)
        }
        if (value.logIncorrectSequence() is Optional.Present) {
            writer.name("ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile")
            Utilities.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.logIncorrectSequence() as Optional.Present)
        }
        if (value.getBatteryLevel() is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipCard")
            getLatestDiff.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getBatteryLevel() as Optional.Present)
        }
        if (value.getBatteryIntent() is Optional.Present) {
            writer.name("ab67034_pinotVerticalClipTile")
            addMetricsCollector.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.getBatteryIntent() as Optional.Present)
        }
        if (value.DeviceBatteryMetricsCollector1() is Optional.Present) {
            // "ab74427_pinotVerticalClipCard" and "ab67034_pinotVerticalClipCard" differ only in
            // their prefix. They are separate keys with separate accessors, so both can be written
            // in the same call.
            writer.name("ab74427_pinotVerticalClipCard")
            SystemMetricsCollector.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.DeviceBatteryMetricsCollector1() as Optional.Present)
        }
        if (value.isCharging() is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipTile")
            simpleArrayMapEquals.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.isCharging() as Optional.Present)
        }
        if (value.createInterfaceProxy() is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipModuleTile")
            wtf.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.createInterfaceProxy() as Optional.Present)
        }
        // The result of each accessor is not stored anywhere. Every call of toJson reads the field
        // values afresh from the value it is given.
        if (value.nativeInvoke() is Optional.Present) {
            writer.name("ab74427_pinotVerticalClipSingleModule")
            CpuFrequencyMetrics.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.nativeInvoke() as Optional.Present)
        }
        if (value.InterfaceProxyHelper() is Optional.Present) {
            writer.name("pinotSmallGameUpdateWithAppIcon")
            DeepLinkSharedContext.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.InterfaceProxyHelper() as Optional.Present)
        }
        if (value.invoke() is Optional.Present) {
            writer.name("AB70657_pinotStandardSpotlight")
            putMetric.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.invoke() as Optional.Present)
        }
        if (value.onReceive() is Optional.Present) {
            writer.name("pinotCharacterAppIconWithTrailer")
            getSequence.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.onReceive() as Optional.Present)
        }
        if (value.ParseError() is Optional.Present) {
            writer.name("pinotStandardChannel")
            OsVersion.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.ParseError() as Optional.Present)
        }
        if (value.NetworkError() is Optional.Present) {
            writer.name("pinotChannelBoxshot")
            getLoggingSource.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.NetworkError() as Optional.Present)
        }
        if (value.NoConnectionError() is Optional.Present) {
            writer.name("ab73761_pinotShortSynopsisBoxshot")
            SystemMetrics.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.NoConnectionError() as Optional.Present)
        }
        if (value.AuthFailureError() is Optional.Present) {
            writer.name("ab74214_pinotEpisodicRollingRelease")
            // equals here is an adapter object on which obj() is called. It is unrelated to the
            // zero-argument equals() accessor that drives the "pinotBoxShot" block.
            equals.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.AuthFailureError() as Optional.Present)
        }
        if (value.JSONException() is Optional.Present) {
            writer.name("ab74215_pinotEpisodicThematic")
            getMetrics.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.JSONException() as Optional.Present)
        }
        if (value.Request() is Optional.Present) {
            writer.name("pinotEpisodicPodcast")
            getId.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.Request() as Optional.Present)
        }
        // This is the last pair that can be written. The method then returns without closing
        // anything, leaving the caller to end the enclosing object. A new field needs a new block
        // with its accessor, literal key and nested adapter, placed where its key should appear in
        // the output.
        if (value.ServerError() is Optional.Present) {
            writer.name("ab_pinotMultiTitleBillboard")
            getLatestDiffAndReset.obj().nullable().present()
                    .toJson(writer, customScalarAdapters, value.ServerError() as Optional.Present)
        }
    }
}
