/*
 * Drives the profile gate's PIN dialog end to end. An account whose single profile is PIN-locked
 * is signed in, the gate is opened through its SDK flow, and the profile is clicked to raise the
 * dialog. A wrong PIN must show the error icon and message and leave the gate open. The right PIN
 * must finish the gate with that profile current. The PIN is only typed with setText and never
 * submitted, so the checks rely on the dialog reacting to the text itself.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.UiFlows
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.nfgsdk.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfilePinTest {

    /** Opens the profile gate from its flow and picks the (one, PIN-locked) profile: the gate and its PIN dialog. */
    private fun pinDialogOnTheGate(): Pair<ProfilesGateActivity, View> {
        // The flow starts SdkAuthActivity; UiFlows.opened returns the intent it was started with,
        // and that intent is replayed here as a real activity.
        val intent = UiFlows.opened { completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere) }
        val host = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The host starts the gate for a result; the recorded intent of that start builds the gate
        // activity.
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val flow = gate.requireViewById<Flow>(R.id.profilesFlow)
        // The profiles arrive after the gate is set up, so the test waits until the Flow helper
        // references their views; single() then fails if more than one profile is shown.
        UiFlows.idleUntil { flow.referencedIds.isNotEmpty() }
        gate.requireViewById<ProfileView>(flow.referencedIds.single()).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up among the gate's fragments, and single() requires exactly one
        // PIN dialog to be attached.
        return gate to gate.supportFragmentManager.fragments.filterIsInstance<ProfilePinDialogFragment>().single().requireView()
    }

    /** Signs in an account whose one profile is PIN-locked. */
    private fun signIn() = UiFlows.signIn(JSONObject().put("guid", "P2").put("ucid", "U2").put("name", "Bo").put("isPrimary", true)
        .put("isPinLocked", true).put("pin", "1234"))

    @Test
    fun aWrongPinIsRefusedWithItsError() {
        signIn()
        val (gate, pin) = pinDialogOnTheGate()
        pin.requireViewById<EditText>(R.id.pin_input).setText("0000")
        UiFlows.idleUntil { pin.requireViewById<View>(R.id.pin_ic_input_error).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, pin.requireViewById<View>(R.id.pin_ic_input_error).visibility)
        assertEquals(gate.getString(R.string.profile_pin_error), pin.requireViewById<TextView>(R.id.pin_message).text.toString())
        assertFalse(gate.isFinishing)
    }

    @Test
    fun theRightPinSelectsTheProfile() {
        val agent = signIn()
        val (gate, pin) = pinDialogOnTheGate()
        pin.requireViewById<EditText>(R.id.pin_input).setText("1234")
        UiFlows.idleUntil { gate.isFinishing }
        assertTrue(gate.isFinishing)
        assertEquals(UserAgent.UserState.SignedIn, agent.userState)
        assertEquals("P2", agent.currentProfileGuid)
    }
}
