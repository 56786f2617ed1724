/*
 * Checks the visual rules the SDK's screens rely on, under Robolectric. These cover colour tokens
 * resolving per theme, the default theme, text style sizes, resource lookup, tooltip placement
 * near window edges and in right-to-left layouts, right-to-left marks in text views, dialog
 * buttons, and when overlays run their disposal. Tests build their objects from the Robolectric
 * application or from a freshly set-up activity. The one test that changes the default locale puts
 * it back in a finally block.
 */
package com.netflix.hawkins.consumer.tokens

import android.content.DialogInterface
import android.os.Looper
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentActivity
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.hawkins.consumer.tokens.e.color
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipPopupPositionProvider
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import typography.TextStyleSpec
import java.util.Locale

/** Rules of the design system that a screen's look rests on. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class DesignSystemTest {

    @Test
    fun aThemeDrawsTheColoursOfItsOwnSet() {
        // The token's colour map is keyed by ColorSet, looked up through the Theme constant's
        // name. So every Theme needs a ColorSet of the same name, or valueOf throws; getValue
        // throws too if the map lacks that set.
        val token = putMetric.getMetric.TooltipSurface
        for (theme in Theme.values()) {
            val bucket = token.colorMap().getValue(ColorSet.valueOf(theme.name))
            // The colour built from the bucket's four channels must equal what color(theme)
            // returns, so the extension may not alter any channel of the stored value.
            assertEquals(Color(bucket.red, bucket.green, bucket.blue, bucket.alpha), token.color(theme))
        }
        // Keeps the themes from collapsing into one colour: at least Dark and Light must differ.
        assertNotEquals(token.color(Theme.Dark), token.color(Theme.Light))
    }

    @Test
    fun withoutAThemeTheSdkDrawsDark() {
        assertEquals(Theme.Dark, Theme.DEFAULT)
    }

    @Test
    fun textStylesTakeTheSizesOfTheirTokens() {
        // ButtonText and Label must agree on both size and line height, so changing one without
        // the other fails here.
        assertEquals(Typography.TextStyle.ButtonText.size, TextStyleSpec.Label.fontSize())
        assertEquals(Typography.TextStyle.ButtonText.lineHeight, TextStyleSpec.Label.lineHeight())
    }

    @Test
    fun theSdkResourcesResolveThroughItsR() {
        val app = RuntimeEnvironment.getApplication()
        // label_ok must read "OK", and error_code is a format string with one argument: "42" gives
        // "Error code: 42".
        assertEquals("OK", app.getString(R.string.label_ok))
        assertEquals("Error code: 42", app.getString(R.string.error_code, "42"))
        assertNotNull(app.getDrawable(R.drawable.ic_hawkins_x_standard))
        // With resolveRefs true, getValue follows references to the final value. Though filed
        // under integer, the value is read as a float and must be exactly 0.5, since the delta is
        // 0.
        val opacity = TypedValue().also { app.resources.getValue(R.integer.achievement_card_offline_opacity, it, true) }
        assertEquals(0.5f, opacity.float, 0f)
    }

    @Test
    fun aTooltipNextToTheWindowsTopOrBottomEdgeStaysInsideTheWindow() {
        // Builds a provider at density 1, so dp and pixels coincide, with an empty callback. It
        // returns only the y of a 100 by 40 popup in a 400 by 800 window.
        fun y(position: HawkinsTooltip.Position, anchor: IntRect) =
            HawkinsTooltipPopupPositionProvider(Density(1f), LayoutDirection.Ltr, HawkinsTooltip.Style(position = position)) {}
                .calculatePosition(anchor, IntSize(400, 800), LayoutDirection.Ltr, IntSize(100, 40)).y
        // The anchor's top is at 10, so a 40-high tooltip above it would start at -30. Instead the
        // expected y of 36 places it below the anchor's bottom at 30.
        assertEquals(36, y(HawkinsTooltip.Position.Top, IntRect(100, 10, 140, 30)))
        assertEquals(792, y(HawkinsTooltip.Position.Bottom, IntRect(100, 770, 140, 798)))
    }

    @Test
    fun aCentredTooltipIsCentredOnItsAnchorInRightToLeftToo() {
        // The anchor spans x 100 to 140, so its centre is at 120 in either direction.
        fun x(direction: LayoutDirection) =
            HawkinsTooltipPopupPositionProvider(Density(1f), direction, HawkinsTooltip.Style(position = HawkinsTooltip.Position.Top)) {}
                .calculatePosition(IntRect(100, 300, 140, 330), IntSize(400, 800), direction, IntSize(100, 40)).x
        // 120 minus half the 100-wide popup gives 70. The same 70 for Rtl means the centring is
        // not mirrored.
        assertEquals(70, x(LayoutDirection.Ltr))
        assertEquals(70, x(LayoutDirection.Rtl))
    }

    @Test
    fun aRightToLeftTextSetAgainKeepsOneDirectionMark() {
        val default = Locale.getDefault()
        // Uses a right-to-left default locale, under which the view is expected to prefix a
        // right-to-left mark. The finally block restores the locale so later tests are not
        // affected.
        Locale.setDefault(Locale("ar"))
        try {
            val view = NetflixTextView(RuntimeEnvironment.getApplication())
            view.text = "abc"
            // Setting back the text that already carries the mark must not add a second one:
            // exactly one U+200F must precede "abc".
            view.text = view.text
            assertEquals("\u200Fabc", view.text.toString())
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun aServiceDialogKeepsTheButtonItsBuilderWasGiven() {
        var clicked = false
        // setup() takes the activity through create, start and resume, so it has a window the
        // dialog can show on.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UpdateDialog.Builder(ContextThemeWrapper(activity, R.style.SdkActivityTheme))
            .setPositiveButton("Go") { _, _ -> clicked = true }.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click listener may run from a message posted to the main looper, so the looper is
        // idled before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked)
    }

    /**
     * Each call builds a new activity and manager, so the overlay tests share no queue.
     */
    private fun overlays() = ComposeViewOverlayManager(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())

    @Test
    fun anOverlayRunsItsDisposalWhenTheNextQueuedOneTakesItsPlace() {
        val overlays = overlays()
        val disposed = mutableListOf<String>()
        // The lambda is the disposal action this test records. Both calls pass false first, so the
        // second overlay waits in the queue.
        overlays.show(false, { disposed += "first" }) {}
        overlays.show(false, { disposed += "second" }) {}
        // Moving on to the queued overlay must run only the first one's disposal, while the second
        // stays on screen undisposed.
        overlays.showNext()
        assertEquals(listOf("first"), disposed)
    }

    @Test
    fun anOverlayRunsItsDisposalWhenItGoesWithNothingQueued() {
        val overlays = overlays()
        val disposed = mutableListOf<String>()
        overlays.show(false, { disposed += "first" }) {}
        // Even with nothing queued, showNext disposes the overlay it takes down.
        overlays.showNext()
        assertEquals(listOf("first"), disposed)
    }

    @Test
    fun aRemovedOverlayLetsItsContentGo() {
        val overlays = overlays()
        var gone = false
        // DisposableEffect's onDispose runs when the content leaves composition, so gone becomes
        // true only if remove() actually tears the content down.
        overlays.show(false, {}) { DisposableEffect(Unit) { onDispose { gone = true } } }
        // Idling lets the content compose and enter its effect before removal; otherwise there
        // would be no effect to dispose.
        shadowOf(Looper.getMainLooper()).idle()
        overlays.remove()
        assertTrue(gone)
    }
}
