/*
 * Hosts the guest welcome screen and turns its view-model navigation events into an activity
 * result. onCreate must assign viewModel before setContent, because the composed GuestScreen reads
 * it. After that it starts the asset fetch and observes navigateTo. The content is built through a
 * chain of nested composables that ends in WelcomeGuestScreen. Callers launch the activity through
 * startActivityIntent and decode the returned Intent with getResultFromIntent, which reads the
 * extra that the two result helpers write.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.netflix.b.a.diff
import com.netflix.cl.model.AppView
import com.netflix.e.CompositeMetrics
import com.netflix.e.isValid
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager

class WelcomeGuestActivity : NetflixActivity() {
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override fun getUiScreen(): AppView = AppView.nmLanding

    private val metrics: CompositeMetrics by lazy { CompositeMetrics.getMetric_4.CompositeMetrics(this) }
    private lateinit var viewModel: WelcomeGuestViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        com.netflix.mediaclient.util.CompositeMetrics.diff(this)
        // Back always finishes without calling setResult, so the caller gets the platform default
        // RESULT_CANCELED and no result extra, unlike the two event paths in handleEvent.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@WelcomeGuestActivity.finish()
                }
            }
        )

        // Because the provider is scoped to this activity, a recreated activity receives the same
        // view-model instance instead of building a new one through the factory.
        viewModel = ViewModelProvider(
            owner = this,
            factory = WelcomeGuestViewModelFactory()
        ).get(WelcomeGuestViewModel::class.java)

        // Runs on every onCreate, including after a configuration change, since nothing here
        // checks savedInstanceState.
        viewModel.fetchWelcomeGuestAssets(this)
        viewModel.navigateTo.observe(this, ::handleEvent)

        setContent {
            ActivityContent()
        }
    }

    /**
     * Outermost of four nested composables: the metrics wrapper, then the themed lambda, then a
     * Surface, then the screen itself.
     */
    @Composable
    private fun ActivityContent() {
        isValid.diff(metrics) {
            GuestMetricsContent()
        }
    }

    @Composable
    private fun GuestMetricsContent() {
        diff.CompositeMetrics { theme ->
            ThemedContent(theme)
        }
    }

    @Composable
    private fun ThemedContent(theme: Theme) {
        Surface {
            GuestScreen()
        }
    }

    @Composable
    private fun GuestScreen() {
        WelcomeGuestScreen(
            viewModel = viewModel,
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Both branches report RESULT_OK and finish. Only the Result value in the extra tells the
     * caller whether to show sign-in or to treat the guest as created.
     */
    private fun handleEvent(event: WelcomeGuestViewModel.Event) {
        Log.getMetric(TAG, "VM navigate event $event")
        when (event) {
            is WelcomeGuestViewModel.Event.ShowSignIn -> {
                setResult(RESULT_OK, getResultIntentForSignIn())
                finish()
            }

            WelcomeGuestViewModel.Event.FinishWithSuccessAsGuest -> {
                Log.getMetric(TAG, "FinishWithSuccessAsGuest")
                setResult(RESULT_OK, getResultIntentForSuccessAsGuest())
                finish()
            }
        }
    }

    companion object {
        /**
         * Resolves to "WelcomeGuestActivity.EXTRA_RESULT", the single key shared by the two result
         * writers and the reader below.
         */
        private const val EXTRA_RESULT = "$TAG.EXTRA_RESULT"
        const val TAG = "WelcomeGuestActivity"

        /**
         * Enum values are Serializable, which is why putExtra can store them and
         * getResultFromIntent reads them with getSerializableExtra.
         */
        enum class Result { SUCCESS_CREATING_GUEST, SIGN_IN }

        fun startActivityIntent(
            activity: Activity,
            netflixActivityId: String,
        ): Intent =
            Intent(activity, WelcomeGuestActivity::class.java).apply {
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivityId)
            }

        fun getResultIntentForSignIn(): Intent =
            Intent().apply {
                putExtra(EXTRA_RESULT, Result.SIGN_IN)
            }

        fun getResultIntentForSuccessAsGuest(): Intent =
            Intent().apply {
                putExtra(EXTRA_RESULT, Result.SUCCESS_CREATING_GUEST)
            }

        /**
         * Returns null when the extra is absent or holds something other than a Result, as on the
         * back-press path. API 33 and above use the typed overload. Older versions fall back to
         * the untyped call plus a safe cast.
         */
        fun getResultFromIntent(intent: Intent): Result? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return intent.getSerializableExtra(EXTRA_RESULT, Result::class.java)
            }
            val result = intent.getSerializableExtra(EXTRA_RESULT)

            return result as? Result
        }
    }
}
