/*
 * Tracks which activities are in the foreground by listening to activity lifecycle callbacks and
 * passing the changes on to registered observers. onActivityStarted and onActivityStopped keep a
 * set of started activity hash codes. When that set goes from empty to non-empty, every loader
 * gets onForegrounded; when it goes back to empty, every loader gets onBackgrounded. A separate
 * count of started SdkBaseActivity instances triggers the UI listeners' shown and hidden callbacks
 * when it leaves or returns to zero. onActivityResumed stores the latest resumed activity in a
 * weak reference and hands it to each activity listener.
 */
package app.lifecycle;

import android.app.Activity;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import ui.state.UiStateListener;

public final class ActivityTracker extends ActivityLifecycleAdapter implements ActivityTrackerRef {
    static String msgStoppedWithRemaining;
    static String msgHasActivities;
    static String msgUiHidden;
    static String msgStillVisible;
    static String msgCreated;
    static String msgStartedCheck;
    static String msgNoActivities;
    static String msgNotFirstActivity;
    static String msgAlreadyTracked;
    static String msgUiShown;
    /**
     * Built by decryptString on first use with 32767 entries, so it can only handle strings up to
     * that length.
     */
    public static char[] keyTable;
    static String msgStopped;
    static String msgSdkStopCount;
    static String msgFirstStart;
    static String msgNotifyStop;
    static String msgResumed;
    static String msgResumeStart;
    static String logTag;
    static String msgPaused;
    static String msgSdkCount;
    static String msgAlreadyVisible;
    /**
     * Held weakly so the tracker does not keep an activity alive. getCurrentActivity returns null
     * before the first resume or after the activity has been collected.
     */
    private WeakReference currentActivity;
    /**
     * Starts at 1, is incremented on each resume and is decremented on each pause.
     */
    public final AtomicInteger resumedCount = new AtomicInteger(1);
    /**
     * Stores each started activity by its hashCode, so two activities with equal hashes count as
     * one. Whether the set is empty decides foreground versus background.
     */
    public final HashSet startedActivityHashes = new HashSet<>();
    /**
     * Counts started SdkBaseActivity instances. The UI is reported shown on the step from 0 to 1
     * and reported hidden when a stop leaves the count at 0 or below.
     */
    public final AtomicInteger sdkVisibleCount = new AtomicInteger();
    /**
     * These three collections are wrapped in synchronized collections. Iteration over loaders and
     * activity listeners also locks the collection, because synchronized wrappers do not guard
     * iteration by themselves.
     */
    public final List loaders = Collections.synchronizedList(new ArrayList<>());
    public final Set activityListeners = Collections.synchronizedSet(new HashSet<>());
    public final List uiListeners = Collections.synchronizedList(new ArrayList<>());

    static {
        // Fills the message fields before any instance uses them for logging.
        initStrings(false);
    }

    public ActivityTracker(PlatformClientContext platformClientContext) {
        Log.debug(logTag, msgCreated);
        platformClientContext.getContext();
    }

    // XORs each character with a generated key table, built on first use.
    public static String decryptString(String s) {
        int i = 0;
        if (keyTable == null) {
            keyTable = new char[32767];
            int value = 3;
            for (int index = 0; index < 32767; index++) {
                // Each entry depends on the previous entry and the index, and the modulo keeps it
                // within 0 to 62.
                value = (value + (value ^ index) + 85) % 63;
                keyTable[index] = (char) value;
            }
        }
        char[] result = new char[s.length()];
        char[] chars = s.toCharArray();
        for (; i < s.length(); i++) {
            // The result array starts zeroed, so += here has the same effect as a plain assignment
            // of the XORed character.
            result[i] += (char) (chars[i] ^ keyTable[i]);
        }
        return new String(result);
    }

    /**
     * With reinit true, it runs the false path first and then assigns every field again, so both
     * calls end with the same values.
     */
    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        msgNotFirstActivity = decryptString("");
        msgCreated = decryptString("");
        msgUiHidden = decryptString("");
        msgStoppedWithRemaining = decryptString("");
        msgNotifyStop = decryptString("");
        msgAlreadyVisible = decryptString("");
        msgFirstStart = decryptString("");
        msgSdkStopCount = decryptString("");
        msgResumeStart = decryptString("");
        msgPaused = decryptString("");
        msgStopped = decryptString("");
        msgSdkCount = decryptString("");
        msgResumed = decryptString("");
        msgStartedCheck = decryptString("");
        msgAlreadyTracked = decryptString("");
        logTag = decryptString("");
        msgNoActivities = decryptString("");
        msgHasActivities = decryptString("");
        msgUiShown = decryptString("");
        msgStillVisible = decryptString("");
    }

    /**
     * Ignores an observer that is already present by equals, so each loader is notified once per
     * transition.
     */
    public final void addLoader(LifecycleObserver2 lifecycleObserver) {
        if (!loaders.contains(lifecycleObserver)) {
            loaders.add(lifecycleObserver);
        }
    }

    public final void addUiListener(UiStateListener uiStateListener) {
        if (!uiListeners.contains(uiStateListener)) {
            uiListeners.add(uiStateListener);
        }
    }

    public final Activity getCurrentActivity() {
        WeakReference reference = currentActivity;
        if (reference != null) {
            return (Activity) reference.get();
        }
        return null;
    }

    /**
     * Also logs the answer. The start and stop paths call it right after changing the set.
     */
    public final boolean hasStartedActivities() {
        boolean hasActivities = startedActivityHashes.size() > 0;
        Log.debugFormat(logTag, msgHasActivities, Boolean.valueOf(hasActivities));
        return hasActivities;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Log.info(logTag, msgPaused + activity.getClass().getCanonicalName());
        this.resumedCount.decrementAndGet();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        this.resumedCount.incrementAndGet();
        // Replaced on every resume, so it always refers to the most recently resumed activity.
        this.currentActivity = new WeakReference<>(activity);
        Log.debug(logTag, msgResumeStart);
        synchronized (activityListeners) {
            for (ActivityCallback activityCallback : (Set<ActivityCallback>) activityListeners) {
                // Read back through the weak reference inside the loop. If the reference has been
                // cleared, that listener receives nothing.
                Activity current = getCurrentActivity();
                if (current != null) {
                    activityCallback.onActivity(current);
                }
            }
        }
        Log.info(logTag, msgResumed + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        String canonicalName = activity.getClass().getCanonicalName();
        boolean firstStart = true;
        Log.infoFormat(logTag, msgStartedCheck, canonicalName);
        // A repeated start of an already tracked activity returns here, before the SDK count, the
        // foreground check and the state manager are touched.
        if (this.startedActivityHashes.contains(activity.hashCode())) {
            Log.infoFormat(logTag, msgAlreadyTracked, activity.getClass().getCanonicalName());
            return;
        }
        if (activity instanceof SdkBaseActivity) {
            Log.debug(logTag, msgSdkCount + this.sdkVisibleCount.get());
            // Checked before the increment. With a count of 0 the UI listeners are told the UI is
            // shown; with 1 or more, only a log line is written.
            boolean alreadyVisible = this.sdkVisibleCount.get() > 0;
            this.sdkVisibleCount.incrementAndGet();
            if (!alreadyVisible) {
                Log.debug(logTag, msgUiShown);
                for (UiStateListener uiStateListener : (List<UiStateListener>) this.uiListeners) {
                    uiStateListener.onNetflixUiShown();
                }
            } else {
                Log.debug(logTag, msgAlreadyVisible);
            }
        }
        // firstStart is decided before the add, so only the start that takes the set from empty to
        // one entry notifies the loaders.
        if (this.startedActivityHashes.size() > 0) {
            firstStart = false;
        }
        this.startedActivityHashes.add(activity.hashCode());
        if (firstStart) {
            Log.debug(logTag, msgFirstStart);
            // The set was just added to, so this is true here, and the loaders are notified while
            // the list lock is held.
            if (hasStartedActivities()) {
                synchronized (loaders) {
                    for (LifecycleObserver2 lifecycleObserver : (List<LifecycleObserver2>) this.loaders) {
                        lifecycleObserver.onForegrounded(this);
                    }
                }
            }
        } else {
            Log.debug(logTag, msgNotFirstActivity);
        }
        // Runs for every start that was not a repeat.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.infoFormat(logTag, msgStopped, activity.getClass().getCanonicalName());
        if (activity instanceof SdkBaseActivity) {
            Log.debug(logTag, msgSdkStopCount + this.sdkVisibleCount.get());
            // Decremented before the check. Stopping the last visible SDK activity (1 to 0)
            // reports the UI hidden, while a count still above 0 only logs a warning.
            this.sdkVisibleCount.decrementAndGet();
            if (this.sdkVisibleCount.get() > 0) {
                Log.warn(logTag, msgStillVisible);
            } else {
                Log.debug(logTag, msgUiHidden);
                for (UiStateListener uiStateListener : (List<UiStateListener>) this.uiListeners) {
                    uiStateListener.onNetflixUiHidden();
                }
            }
        }
        // The size is taken before removal. With two started activities, stopping one leaves one
        // and sends no callback; with one, stopping it leaves none and every loader gets
        // onBackgrounded. If the set was already empty, only a log line is written.
        boolean hadActivities = this.startedActivityHashes.size() > 0;
        this.startedActivityHashes.remove(activity.hashCode());
        if (hadActivities) {
            Log.debug(logTag, msgStoppedWithRemaining);
            if (!hasStartedActivities()) {
                synchronized (loaders) {
                    for (LifecycleObserver2 lifecycleObserver : (List<LifecycleObserver2>) this.loaders) {
                        Log.debugFormat(logTag, msgNotifyStop, lifecycleObserver.getClass().getSimpleName());
                        lifecycleObserver.onBackgrounded(this);
                    }
                }
                return;
            }
            return;
        }
        Log.debug(logTag, msgNoActivities);
    }
}
