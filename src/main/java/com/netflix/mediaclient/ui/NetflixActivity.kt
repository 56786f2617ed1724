/*
 * Gives subclassing screens a shared lifecycle: each registers with NetflixActivityStateManager,
 * collects the session keys it was started with and, when destroyed while finishing, passes one
 * result to NetflixActivityResultHolder for each of those keys. Keys arrive as an intent extra in
 * onCreate and in every onNewIntent, and a missing key throws. attachBaseContext and
 * applyOverrideConfiguration put the user's locale from LanguageManager into the configuration.
 * The class also owns a per-activity entry in UserAgentCallbackRegistry, removed in onDestroy, a
 * render-navigation logging session, and one current dialog built through AlertDialogFactory.
 */
package com.netflix.mediaclient.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import callbacks.UserAgentCallbackRegistry
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.service.user.LanguageManager
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.DialogWindowHelper
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import locale.ActivityUtils
import app.navigation.RenderCompletionReporter
import java.util.Locale

/**
 * Base activity that applies the user locale, shows service dialogs and reports a result
 * for every session key it was started with once it finishes.
 */
abstract class NetflixActivity : AppCompatActivity() {

    companion object {
        /**
         * Returns the same intent after putExtra, so the call can be chained while building a
         * launch intent for this activity.
         */
        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, netflixActivitySessionKey: String): Intent {
            return intent.putExtra(SingleLiveEvent.decode(""), netflixActivitySessionKey);
        }
    }

    /**
     * Holds the open render-navigation level, if any; startRenderNavigationLevelSession and
     * endRenderNavigationLevelSession both work through it.
     */
    @JvmField
    val renderNavigationTracker = RenderCompletionReporter();

    /**
     * Main-looper handler created in onCreate and passed to AlertDialogFactory; it stays null
     * until onCreate runs.
     */
    @JvmField
    var mainHandler: Handler? = null;
    /**
     * The one dialog this activity tracks: displayDialog dismisses the previous one and replaces
     * it, and onDestroy dismisses whatever is left.
     */
    @JvmField
    var currentDialog: UpdateDialog? = null;
    /**
     * Guards the swap of currentDialog in displayDialog.
     */
    @JvmField
    val dialogLock = Any();

    /**
     * Linked set, so keys keep arrival order and a repeated key is stored once, giving each key a
     * single notifyResult call from onDestroy.
     */
    @JvmField
    val netflixActivitySessionKeys = linkedSetOf<String>();

    abstract fun getUiScreen(): AppView;

    open fun getOrigination(): AppView? {
        return null;
    }

    abstract fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName;

    /**
     * Returning null makes onDestroy report NetflixActivityResult.EndWithMissingResult instead.
     */
    abstract fun getNetflixActivityResult(): NetflixActivityResult?;

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        // Without a platform, the package's launch intent is started if one exists and finish() is
        // called; the rest of onCreate still runs afterwards.
        if (NetflixPlatformProvider.netflixPlatform == null) {
            Log.error(SingleLiveEvent.decode(""), SingleLiveEvent.decode(""));
            // Without a platform, relaunch the app's entry point and close this activity
            packageManager
                    .getLaunchIntentForPackage(packageName)?.let { intent: Intent ->
                Log.debug(SingleLiveEvent.decode(""), SingleLiveEvent.decode(""));
                startActivity(intent);
            }
            finish();
        }

        mainHandler = Handler(Looper.getMainLooper());

        // Gives this activity its own callback map in the registry, which onDestroy removes
        // together with the callbacks it lists.
        if (UserAgentCallbackRegistry.callbacksByOwner[this] == null) {
            UserAgentCallbackRegistry.callbacksByOwner[this] = HashMap();
        }
        NetflixActivityStateManager.onNetflixActivityCreate(this);
        // Throws if the launching intent carries no session key.
        registerSessionKey(intent);
    }

    /**
     * Reads the session key extra; when it is absent, checkNotNull throws IllegalStateException
     * with a message that includes getNetflixActivityName(), otherwise the key joins
     * netflixActivitySessionKeys.
     */
    fun registerSessionKey(intent: Intent) {
        val netflixActivitySessionKey: String? =
                intent.getStringExtra(SingleLiveEvent.decode(""));
        checkNotNull(netflixActivitySessionKey) {
            StringBuilder(SingleLiveEvent.decode(""))
                    .append(getNetflixActivityName())
                    .append(SingleLiveEvent.decode(""))
                    .toString();
        };
        netflixActivitySessionKeys.add(netflixActivitySessionKey);
        Log.debug(SingleLiveEvent.decode(""), SingleLiveEvent.decode("")
                + netflixActivitySessionKey);
        Log.debug(
                SingleLiveEvent.decode(""), StringBuilder(SingleLiveEvent.decode(""))
                .append(netflixActivitySessionKeys)
                .toString());
    }

    /**
     * A reused instance picks up the new caller's key: started with key A and then re-delivered
     * with key B, the activity notifies both A and B when it finishes.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent);
        Log.debug(SingleLiveEvent.decode(""), StringBuilder(SingleLiveEvent.decode(""))
                .append(intent.getStringExtra(SingleLiveEvent.decode("")))
                .toString());
        registerSessionKey(intent);
    }

    public override fun onStart() {
        super.onStart();
        NetflixActivityStateManager.onNetflixActivityStart(this);
    }

    public override fun onStop() {
        super.onStop();
        NetflixActivityStateManager.onNetflixActivityStop(this);
    }

    /**
     * Tells the state manager, by activity name, that this activity was finished on purpose.
     */
    override fun finish() {
        super.finish();
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(getNetflixActivityName());
    }

    public override fun onDestroy() {
        super.onDestroy();

        // Removing the owner entry, then each callback listed in its keys from the global callback
        // map, keeps callbacks registered through this activity from outliving it.
        val callbacksOfOwner = UserAgentCallbackRegistry.callbacksByOwner.remove(this);
        if (callbacksOfOwner != null) {
            for (callback: UserAgentCallback in callbacksOfOwner.keys) {
                UserAgentCallbackRegistry.callbacks.remove(callback);
            }
        }

        // Defensively dismiss dialog if it is shown without being dismissed
        currentDialog?.apply {
            dismiss();
            currentDialog = null;
        }

        // Only a destroy while finishing reports results; any other destroy, such as one for a
        // configuration change, leaves the waiting callbacks in NetflixActivityResultHolder in
        // place.
        if (isFinishing) {
            // A null result falls through to run, which logs and substitutes EndWithMissingResult.
            val result = getNetflixActivityResult()
                .takeIf { _result -> _result != null }
                ?: run {
                    Log.debug(SingleLiveEvent.decode(""), SingleLiveEvent.decode(""));
                    NetflixActivityResult.EndWithMissingResult
                };

            netflixActivitySessionKeys.forEach { netflixActivitySessionKey: String ->
                Log.debug(SingleLiveEvent.decode(""), StringBuilder(SingleLiveEvent.decode("")).append(netflixActivitySessionKey).append(SingleLiveEvent.decode("")).append(result).toString());
                // Every key gets the same result; notifyResult ignores a key that has no waiting
                // callback.
                NetflixActivityResultHolder.notifyResult(netflixActivitySessionKey, result);
            };
        }
    }

    /**
     * Keeps at most one render session open: an open level in the tracker, or an exclusive session
     * the Logger already has, is finished as Canceled before a new level is created.
     */
    open fun startRenderNavigationLevelSession() {
        val tracker = renderNavigationTracker
        // End a session that is still open before starting a new one
        if (tracker.navigationLevel != null
                || Logger.INSTANCE.existExclusiveSession(SingleLiveEvent.decode(""))) {
            Log.error(RenderCompletionReporter.tagHolder.logTag, SingleLiveEvent.decode(""))
            tracker.finishRender(RenderCompletionReason.Canceled)
        }
        // The new level carries only nulls and a false flag; it is stored in the tracker, where
        // the next start or endRenderNavigationLevelSession finds it.
        val level = RenderNavigationLevel(null, null, null, null, null, false, null)
        tracker.navigationLevel = level
        Logger.INSTANCE.startSession(level)
    }

    /**
     * Closes the current level through the tracker with the caller's reason.
     */
    open fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        renderNavigationTracker.finishRender(reason);
    }

    /**
     * Overriding configuration change so user locale would be maintained regardless of device
     * locale
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        // The user locale is used only when the platform exists; otherwise null is handed to
        // ActivityUtils.withLocale.
        val mainLocale: Locale?
        if (NetflixPlatformProvider.netflixPlatform != null) {
            val userLocale: UserLocale = LanguageManager.getInstance(baseContext).userLocale
            mainLocale = userLocale.locale
        } else {
            Log.error(SingleLiveEvent.decode(""), SingleLiveEvent.decode(""))
            mainLocale = null
        }
        val config = ActivityUtils.withLocale(newConfig, mainLocale)
        Log.debug(SingleLiveEvent.decode(""), StringBuilder(SingleLiveEvent.decode("")).append(config).toString());
        super.applyOverrideConfiguration(config)
    }

    public override fun attachBaseContext(newBase: Context) {
        // Must come first: the applyOverrideConfiguration override reads baseContext, which is set
        // here.
        super.attachBaseContext(newBase)
        val defaultConfig = Configuration();
        val mainLocale: Locale?
        if (NetflixPlatformProvider.netflixPlatform != null) {
            val userLocale: UserLocale = LanguageManager.getInstance(newBase).userLocale
            mainLocale = userLocale.locale
        } else {
            Log.error(SingleLiveEvent.decode(""), SingleLiveEvent.decode(""))
            mainLocale = null
        }
        // Seeds an empty Configuration with the user locale, the same lookup the override
        // performs.
        val defaultNewConfig = ActivityUtils.withLocale(defaultConfig, mainLocale)
        // Goes through the override above, which recomputes the locale from baseContext before
        // calling the framework.
        applyOverrideConfiguration(defaultNewConfig)
        // Install split compat at activity level.
        try {
            // Any Throwable from SplitCompat.install is swallowed, so activity setup continues
            // without it.
            SplitCompat.install(applicationContext);
        } catch (e: Throwable) {
            // A failed install is ignored
        };
    }

    /**
     * Returns null for a null builder or an activity that is finishing or destroyed; otherwise
     * builds the dialog, dismisses the previous one and records the new one as currentDialog.
     */
    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        builder ?: return null;
        if (isFinishing || isDestroyed) {
            return null;
        }
        synchronized(dialogLock) {
            val dialog = builder.create()
            currentDialog?.dismiss()
            // The !! calls assume the created dialog has a window. FLAG_NOT_FOCUSABLE is set while
            // the window is prepared and the activity's system UI visibility is copied, then
            // cleared, so the dialog ends focusable with the activity's system-bar state.
            dialog.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            DialogWindowHelper.prepareWindow(dialog);
            dialog.window!!.decorView.systemUiVisibility = window.decorView.systemUiVisibility;
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            currentDialog = dialog;
            return dialog;
        }
    }

    /**
     * Through the next two overloads, the title defaults to the unknown-login-failure string, the
     * button to the OK label, and no second button is added.
     */
    fun displayServiceAgentDialog(
        message: String?,
        posButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        displayServiceAgentDialog(
            getString(R.string.error_login_failure_unknown_title),
            message,
            posButtonHandler,
            cancellable)
    }

    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        posButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        displayServiceAgentDialog(
            title,
            message,
            getString(R.string.label_ok),
            posButtonHandler,
            cancellable)
    }

    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        cta: String?,
        posButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        // Null cta2 and negButtonHandler select the single-button descriptor below.
        displayServiceAgentDialog(title, message, cta, posButtonHandler, null, null, cancellable);
    }

    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        cta1: String?,
        posButtonHandler: Runnable?,
        cta2: String?,
        negButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        // Naive check to verify activity before generating dialog
        if (isFinishing || isDestroyed) {
            return;
        }
        // A non-null cta2 selects the two-button descriptor; when cta2 is null, negButtonHandler
        // is dropped.
        val descriptor = cta2
            ?.let { _cta2: String ->
                AlertDialogFactory.TwoButtonAlertDialogDescriptor(
                    title,
                    message,
                    cta1,
                    posButtonHandler,
                    _cta2,
                    negButtonHandler)
            }
            ?: AlertDialogDescriptor(title, message, cta1, posButtonHandler);
        // mainHandler is passed as it is, so it is null if onCreate has not run yet.
        val builder = AlertDialogFactory.createDialog(this, mainHandler, descriptor);
        builder.setCancelable(cancellable);
        displayDialog(builder);
    }
}
