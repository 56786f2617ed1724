/*
 * Hosts the account transfer flow as a Compose screen driven by AccountTransferViewModel. onCreate
 * registers the back handler, builds the view model through its factory, observes its navigateTo
 * events and then sets the content, which nests theme and container wrappers around
 * AccountTransferScreen. onStart asks the view model to fetch user data. A Close event ends the
 * activity with a result intent whose extra tells the caller whether the transfer completed or was
 * canceled. Callers build the launch intent and read that result through the companion helpers.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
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
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.AccountTransferScreen
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent

class AccountTransferActivity : NetflixActivity() {
    /**
     * Assigned in onCreate before setContent, since both the back callback and the composables
     * read it and would throw if it were still unset.
     */
    private lateinit var viewModel: AccountTransferViewModel
    private val compositeMetrics by lazy {
        CompositeMetrics.CompositeMetrics(this)
    }

    @Composable
    private fun AccountTransferRoot() {
        isValid.diff(compositeMetrics) {
            HawkinsContent()
        }
    }

    @Composable
    private fun HawkinsContent() {
        // Supplies the Hawkins theme to the content
        diff.CompositeMetrics { theme: Theme ->
            ThemedSurface(theme)
        }
    }

    @Composable
    private fun ThemedSurface(theme: Theme) {
        Surface {
            NetflixContent()
        }
    }

    @Composable
    private fun NetflixContent() {
        NetflixContainerWithSDKBackground {
            AccountTransferContent()
        }
    }

    @Composable
    private fun AccountTransferContent() {
        AccountTransferScreen(
            viewModel = viewModel,
            modifier =
                Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.safeDrawing),
        )
    }

    /**
     * Both outcomes report RESULT_OK, so the caller can tell them apart only by the EXTRA_RESULT
     * value; for example, Close with success false yields TRANSFER_CANCEL.
     */
    private fun handleEvent(event: AccountTransferViewModel.Event) {
        Log.getMetric(TAG, "VM navigate event $event")
        when (event) {
            is AccountTransferViewModel.Event.Close -> {
                if (event.success) {
                    setResult(Activity.RESULT_OK, getResultIntentForComplete())
                } else {
                    setResult(Activity.RESULT_OK, getResultIntentForCancel())
                }
                finish()
            }
        }
    }

    final override fun getUiScreen(): AppView = AppView.gameProgressTransfer

    final override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity

    final override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        com.netflix.mediaclient.util.CompositeMetrics.diff(this)

        // Back presses go to the view model as NavigationBack instead of finishing here, so
        // leaving the screen always passes through a Close event and handleEvent.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
                }
            },
        )
        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory runs only when no instance exists yet.
        viewModel = ViewModelProvider(this, AccountTransferViewModelFactory())[AccountTransferViewModel::class.java]
        viewModel.navigateTo.observe(this) { handleEvent(it) }

        // Must come after the viewModel assignment, because AccountTransferContent passes it to
        // the screen.
        setContent {
            AccountTransferRoot()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background, so user data is fetched
        // again each time the activity becomes visible.
        viewModel.fetchUserData(this)
    }

    companion object {
        const val TAG = "AccountTransferActivity"
        private const val EXTRA_RESULT = "AccountTransferActivity.EXTRA_RESULT"

        /**
         * Stored in the result intent under EXTRA_RESULT and read back by getResultFromIntent.
         */
        enum class Result {
            TRANSFER_CANCEL,
            TRANSFER_COMPLETE,
        }

        fun startActivityIntent(
            activity: Activity,
            netflixActivityId: String,
        ): Intent =
            Intent(activity, AccountTransferActivity::class.java).apply {
                // Adds netflixActivityId to the intent as the activity session key.
                addNetflixActivitySessionKey(this, netflixActivityId)
            }

        /**
         * On API 33 and later the typed overload is used, while older versions cast with as?; in
         * both cases a missing extra or a value of another type yields null rather than an
         * exception.
         */
        fun getResultFromIntent(intent: Intent): Result? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_RESULT, Result::class.java)
            } else {
                intent.getSerializableExtra(EXTRA_RESULT) as? Result
            }

        fun getResultIntentForCancel(): Intent = Intent().putExtra(EXTRA_RESULT, Result.TRANSFER_CANCEL)

        fun getResultIntentForComplete(): Intent = Intent().putExtra(EXTRA_RESULT, Result.TRANSFER_COMPLETE)
    }
}
