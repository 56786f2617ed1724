/*
 * Draws a bottom sheet where a player can be reported, and reports the result back to the caller.
 * ReportSheet splits the incoming pair into an app view and a player state, and draws nothing when
 * that state equals CompositeMetrics. Otherwise it passes a ReportForm content lambda, a title, a
 * button config and a dismiss lambda to set. ReportForm keeps two saveable option flags and
 * rebuilds a getMetric report model whenever they or the hoisted additional text change. It pushes
 * that model up into userReportModel, which the report button and the confirm gate read on the
 * next recomposition. ReportLoadingIndicator is passed in as the sheet's loading content.
 */
package com.netflix.games.social.ui.components.d.a

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.diff
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.ImmutableMap

/**
 * A bottomsheet containing a form that allows a user to provide details
 * for a report they wish to file against another player.
 *
 * Nothing is rendered while the player state is [com.netflix.games.social.ui.diff.CompositeMetrics].
 * Otherwise a bottom sheet is shown; once the player is loaded it holds the report form
 * together with report and cancel actions.
 *
 * When the report action is clicked, a UI event carrying the collected report parameters
 * (if there are any) and a social ClEvent are emitted.
 *
 * @param sheetTitleState the app view the sheet was opened from, paired with the state of the reported player
 * @param diffState the states of the social actions, used for the state of the report request
 * @param uiHandler handler for emitting UI events
 * @param clHandler handler for emitting ClEvents
 * @param onResult a callback invoked when the sheet is confirmed, cancelled or dismissed
 * @param modifier for styling
 * @param dismissBehavior decides the values passed to [onResult]. If null, the defaults are used.
 */
@Composable
fun ReportSheet(
    sheetTitleState: Pair<AppView, com.netflix.games.social.ui.diff<com.netflix.games.social.ui.models.diff>>,
    diffState: ImmutableMap<SocialAction, com.netflix.games.social.ui.diff<Unit>>?,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    onResult: (onResult: Boolean, result: com.netflix.games.social.ui.d.b.getMetric?) -> Unit,
    modifier: Modifier = Modifier,
    dismissBehavior: com.netflix.games.social.toString.diff? = null,
) {
    // The early return happens before any state is remembered, so a CompositeMetrics state leaves
    // no sheet and no saved text in this composition.
    val (sheetTitle, socialModelDiffOrHandler) = sheetTitleState
    if (socialModelDiffOrHandler == com.netflix.games.social.ui.diff.CompositeMetrics) return

    val context = LocalContext.current
    // The text is owned here rather than in ReportForm and is saved with rememberSaveable, so it
    // survives recreation; it starts as an empty string.
    var additionalInfo by rememberSaveable { mutableStateOf("") }
    // Keyed on the player state, so the ClEvent is sent once each time a new getMetric state
    // arrives rather than on every recomposition; other states send nothing.
    LaunchedEffect(socialModelDiffOrHandler) {
        if (socialModelDiffOrHandler is com.netflix.games.social.ui.diff.getMetric) {
            clHandler.onClEvent(
                com.netflix.games.social.ui.d.b.CompositeMetrics.CompositeMetrics(
                    socialModelDiffOrHandler.diff(),
                    sheetTitle,
                    AppView.reportPlayer,
                )
            )
        }
    }

    // This uses plain remember, not rememberSaveable, so it is null after recreation until
    // ReportForm's LaunchedEffect runs on its first composition and pushes the model again.
    val userReportModel: MutableState<com.netflix.games.social.ui.models.getMetric?> = remember { mutableStateOf(null) }

    val bottomSheetModifier = modifier.diff("test_tag_report_confirmation_bottom_sheet")

    // A title is built only for a loaded player; every other state passes a null title.
    val sheetTitleText = if (socialModelDiffOrHandler !is com.netflix.games.social.ui.diff.getMetric) null
    else com.netflix.hawkins.consumer.component.h.putMetric(
        context.getString(R.string.social_reporting_sheet_title),
        com.netflix.hawkins.consumer.component.h.putMetric.diff.Center,
    )

    // Read once per composition, so the report click lambda and confirmEnabled both capture this
    // snapshot; a new model from ReportForm triggers recomposition with the fresh value.
    val reportParams: com.netflix.games.social.ui.models.getMetric? = userReportModel.value

    val sheetConfig: CompositeMetrics?

    if (socialModelDiffOrHandler is com.netflix.games.social.ui.diff.getMetric) {
        val socialModelDiff = socialModelDiffOrHandler.diff()
        // A null map or a missing REPORT entry falls back to CompositeMetrics, which makes both
        // activeSocialRequest and recentlyMutated false.
        val reportStatePair = diffState?.get(SocialAction.REPORT) ?: com.netflix.games.social.ui.diff.CompositeMetrics

        val activeSocialRequest =
            (reportStatePair == com.netflix.games.social.ui.diff.set || reportStatePair is com.netflix.games.social.ui.diff.diff)
        val reportKeyboard = LocalFocusManager.current
        // ReportForm receives this same conjunction as its isEnabled, so the form options and the
        // confirm gate are enabled together.
        val isEnabledOverride =
            com.netflix.games.social.ui.set(diffState) && com.netflix.games.social.ui.putMetric(diffState)
        // When true, this also hides the secondary button through showSecondaryButton below.
        val recentlyMutated = reportStatePair is com.netflix.games.social.ui.diff.getMetric

        // The click clears focus to hide the keyboard. It sends the UI event only when a model
        // exists, but always sends the REPORT ClEvent.
        val trailingButton = com.netflix.hawkins.consumer.component.e.putMetric(
            label = stringResource(R.string.social_action_report),
            onClick = {
                reportKeyboard.clearFocus()
                if (reportParams != null) {
                    uiHandler.onUiEvent(
                        com.netflix.games.social.ui.d.b.getMetric.CompositeMetricsCollectorBuilder(reportParams)
                    )
                }
                clHandler.onClEvent(
                    com.netflix.games.social.ui.d.b.CompositeMetrics.getMetric(
                        socialModelDiff,
                        SocialAction.REPORT,
                        sheetTitle,
                        AppView.reportPlayer,
                    )
                )
            }
        )

        // Example: with isEnabledOverride true and a model where putMetric() is false, set() is
        // true and getMetric() is "  ", isNotBlank fails and confirm stays disabled. With
        // getMetric() as "abc" it becomes enabled. A null model always disables it.
        val confirmEnabled =
            isEnabledOverride && (reportParams != null && (reportParams.putMetric() || reportParams.set()) && reportParams.getMetric().isNotBlank())

        // With no dismissBehavior, the first argument defaults to true. The result is built from
        // the player's CompositeMetrics() value and the REPORT action.
        val onConfirm: () -> Unit = {
            onResult(
                dismissBehavior?.set() ?: true,
                com.netflix.games.social.ui.d.b.getMetric.hashCode(socialModelDiff.CompositeMetrics(), SocialAction.REPORT)
            )
        }

        val leadingButton = com.netflix.hawkins.consumer.component.e.diff(
            stringResource(R.string.social_action_cancel),
            {
                // The focus is cleared before any callback, so the keyboard is hidden even if
                // onResult closes the sheet.
                reportKeyboard.clearFocus()
                clHandler.onClEvent(
                    com.netflix.games.social.ui.d.b.CompositeMetrics.putMetric(
                        socialModelDiff,
                        sheetTitle,
                        AppView.reportPlayer,
                    )
                )

                // Without a dismiss behavior, cancelling reports a cancel result for the player
                if (dismissBehavior?.putMetric() == true) {
                    onResult(true, null)
                } else {
                    // This branch runs both for a null dismissBehavior and for one whose
                    // putMetric() returns false.
                    onResult(false, com.netflix.games.social.ui.d.b.getMetric.createMetrics(socialModelDiff.CompositeMetrics()))
                }
            }
        )

        // The arguments are positional, so their order must match CompositeMetrics's parameter
        // list; only showSecondaryButton is passed by name.
        sheetConfig = CompositeMetrics(
            trailingButton,
            confirmEnabled,
            activeSocialRequest,
            recentlyMutated,
            onConfirm,
            leadingButton,
            isEnabledOverride,
            showSecondaryButton = !recentlyMutated,
        )
    }
    else {
        // Non-loaded states get no button config, so no report or cancel actions exist until the
        // player loads.
        sheetConfig = null
    }

    // The sheet itself needs only set(diffState), while the form and confirm button also need
    // putMetric(diffState).
    val isSheetEnabled = com.netflix.games.social.ui.set(diffState)

    // BottomSheet View Definition
    set(
        socialModelDiffOrHandler,
        { player ->
            ReportForm(
                player.CompositeMetrics(),
                player.diff() ?: "",
                additionalInfo,
                { s -> additionalInfo = s },
                com.netflix.games.social.ui.set(diffState) && com.netflix.games.social.ui.putMetric(diffState),
                { parameters -> userReportModel.value = parameters },
            )
        },
        bottomSheetModifier,
        sheetTitleText,
        sheetConfig,
        {
            // Dismissing sends a ClEvent only for a loaded player, but onResult always runs.
            if (socialModelDiffOrHandler is com.netflix.games.social.ui.diff.getMetric) {
                clHandler.onClEvent(
                    com.netflix.games.social.ui.d.b.CompositeMetrics.diff(
                        socialModelDiffOrHandler.diff(),
                        sheetTitle,
                        AppView.reportPlayer,
                    )
                )
            }
            // The dismissal result is always null; the flag comes from
            // dismissBehavior.CompositeMetrics(), or true when no behavior is given.
            onResult(dismissBehavior?.CompositeMetrics() ?: true, null)
        },
        isSheetEnabled,
        loadingContent = { ReportLoadingIndicator() },
    )
}

/**
 * ReportForm is the sheet content for a loaded player. It shows two option rows, a multi-line text
 * input and a centered supplemental text. Its option state lives here, while the text is hoisted
 * to the caller, and every change is reported upward as a complete model.
 */
@Composable
private fun BoxWithConstraintsScope.ReportForm(
    playerId: String,
    playerName: String,
    additionalInfo: String,
    onAdditionalInfoChange: (String) -> Unit,
    isEnabled: Boolean,
    onReportMenuOptionSelection: (com.netflix.games.social.ui.models.getMetric) -> Unit,
) {
    // wider layouts get extra horizontal padding
    val isWideLayout = overBottomSheetWidthThreshold()

    // Both flags start false and are saveable, so ticked options survive recreation.
    var reportHandleState by rememberSaveable { mutableStateOf(false) }
    var reportBehaviorState by rememberSaveable { mutableStateOf(false) }

    // The effect runs on first composition and again whenever any key changes, so the caller
    // always holds a current model. Example: ticking option 1 sets reportHandleState to true and
    // relaunches the effect, which pushes a model with (true, false, current text); each keystroke
    // in the text field relaunches it again.
    LaunchedEffect(reportHandleState, reportBehaviorState, additionalInfo) {
        val updatedReportConfirmationDetails = com.netflix.games.social.ui.models.getMetric(
            playerId,
            playerName,
            reportHandleState,
            reportBehaviorState,
            additionalInfo
        )

        onReportMenuOptionSelection(updatedReportConfirmationDetails)
    }


    val reportBodyKeyboard = LocalFocusManager.current
    // Wide layouts get 48dp of horizontal padding. Tapping anywhere in the column clears focus to
    // hide the keyboard. The Unit key keeps the tap detector from restarting on recomposition.
    val reportBodyModifier =
        (if (isWideLayout) Modifier.padding(horizontal = 48.dp) else Modifier)
            .fillMaxWidth()
            .pointerInput(Unit) {
                detectTapGestures(onTap = { reportBodyKeyboard.clearFocus() })
            }

    Column(
        modifier = reportBodyModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        val reportOption1Details = com.netflix.hawkins.consumer.component.a.CompositeMetrics(
            stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle)
        )

        // Each option writes straight to its own saveable flag; the LaunchedEffect above turns
        // that change into a new model.
        com.netflix.hawkins.consumer.component.a.set(
            reportHandleState,
            reportOption1Details,
            { s -> reportHandleState = s },
            Modifier
                .fillMaxWidth()
                .diff("test_tag_report_confirmation_bottom_sheet_option1"),
            isEnabled = isEnabled,
        )
        com.netflix.hawkins.consumer.component.b.set(Modifier.fillMaxWidth())

        val reportOption2Details = com.netflix.hawkins.consumer.component.a.CompositeMetrics(
            stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)
        )

        com.netflix.hawkins.consumer.component.a.set(
            reportBehaviorState,
            reportOption2Details,
            { s -> reportBehaviorState = s },
            Modifier
                .fillMaxWidth()
                .diff("test_tag_report_confirmation_bottom_sheet_option2"),
            isEnabled = isEnabled,
        )
        val reportAddInfoBoxHint = stringResource(R.string.social_reporting_sheet_more_info_box_hint)

        // Edits go to the caller's additionalInfo, which flows back in as a key of the
        // LaunchedEffect. isEnabled disables typing together with the options, and Done clears
        // focus.
        com.netflix.hawkins.consumer.component.input.set(
            reportAddInfoBoxHint,
            additionalInfo,
            { s -> onAdditionalInfoChange(s) },
            Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .diff("test_tag_report_confirmation_bottom_sheet_additional_info"),
            isEnabled,
            com.netflix.hawkins.consumer.component.input.putMetric.getMetric(1, 5),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    reportBodyKeyboard.clearFocus()
                }
            )
        )

        com.netflix.hawkins.consumer.component.o.putMetric(
            text = stringResource(R.string.social_reporting_sheet_supplemental_text),
            modifier = Modifier.fillMaxWidth(),
            style = com.netflix.hawkins.consumer.tokens.putMetric.getMetric.removeExclusiveContext,
            color = com.netflix.hawkins.consumer.tokens.putMetric.set.reset,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A loading indicator shown in the report bottomsheet.
 */
@Composable
fun ReportLoadingIndicator() {
    // The box has a fixed full-width 180dp height and centers a 56dp element drawn with a 2dp
    // stroke.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
    ) {
        com.netflix.hawkins.consumer.component.f.putMetric(
            Modifier
                .size(56.dp)
                .align(Alignment.Center),
            style = com.netflix.hawkins.consumer.component.f.getMetric.Standard,
            strokeWidth = 2.dp
        )
    }
}
