/*
 * Watches an ActivityTracker's foreground state and drives delayed polling of the
 * DeviceAuthSession on the main thread. The constructor registers with the tracker and, if no
 * activity has started, posts a PollRunnable after 60 seconds. Going to the background posts, or
 * re-posts, that runnable after the same delay and marks it scheduled. Coming to the foreground
 * clears the mark, cancels the runnable and resumes the session. PollRunnable shares the scheduled
 * flag and pendingCheck, and clears and cancels them itself when it finds activities started.
 */
package app.drm;

import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.NestedItem;
import com.netflix.msl.client.error.RestoreKeyFailedException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lifecycle.ActivityTracker;
import app.lifecycle.ActivityTrackerRef;
import app.lifecycle.LifecycleObserver2;

public final class PollingManager implements LifecycleObserver2 {
  public final ArrayList listeners;
  public PollingState state;
  public final Handler handler;
  public final AtomicBoolean scheduled;
  public Runnable pendingCheck;
  public final ActivityTrackerRef host;
  static String nullSessionMessage;
  static String onDisconnectedMessage;
  static String alreadyScheduledMessage;
  static String delayMessage;
  static String onConnectedMessage;
  static String scheduleMessage;
  static String tag;

  static {
    initStrings(false);
  }

  public PollingManager(ActivityTracker s) {
    listeners = new ArrayList<>();
    state = PollingState.IDLE;
    // Bound to the main looper, so every posted PollRunnable runs on the UI thread, whichever
    // thread posted it.
    handler = new Handler(Looper.getMainLooper());
    scheduled = new AtomicBoolean(false);
    NestedItem.checkNotNull(s, nullSessionMessage);
    host = s;
    s.addLoader(this);
    scheduleCheck();
  }

  public final void scheduleCheck() {
    // Nothing is posted while activities are started. onBackgrounded does the scheduling later.
    if (((ActivityTracker) host).hasStartedActivities()) return;
    if (Log.enabled) {
      Log.debugFormat(tag, scheduleMessage, 60);
    }
    pendingCheck = new PollRunnable(this);
    // 60000 ms matches the 60 seconds logged above. This path leaves the scheduled flag false,
    // unlike onBackgrounded.
    handler.postDelayed(pendingCheck, 60000);
  }

  @Override
  public final void onForegrounded(ActivityTrackerRef session) {
    Log.debug(tag, onConnectedMessage);
    scheduled.set(false);
    if (pendingCheck != null)
      handler.removeCallbacks(pendingCheck);
    // A RestoreKeyFailedException from resume is swallowed, so foregrounding does not propagate
    // it.
    try {
      DeviceAuthManager.getInstance().resume();
    } catch (RestoreKeyFailedException ignored) {
    }
  }

  @Override
  public final void onBackgrounded(ActivityTrackerRef session) {
    Log.debug(tag, onDisconnectedMessage);
    // Locking on the flag makes the check, the set and the repost one step against other callers
    // that use the same lock.
    synchronized (scheduled) {
      if (pendingCheck == null) pendingCheck = new PollRunnable(this);
      // If a check is already scheduled, it is removed and posted again. Repeated backgrounding
      // therefore restarts the 60-second wait instead of queueing two checks.
      if (scheduled.get()) {
        Log.warn(tag, alreadyScheduledMessage);
        handler.removeCallbacks(pendingCheck);
      } else {
        scheduled.set(true);
      }
      if (Log.enabled) {
        Log.debugFormat(tag, delayMessage,
            60);
      }
      handler.postDelayed(pendingCheck, 60000);
    }
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    scheduleMessage = ProvisionCallback.decryptString("");
    onConnectedMessage = ProvisionCallback.decryptString("");
    nullSessionMessage = ProvisionCallback.decryptString("");
    onDisconnectedMessage = ProvisionCallback.decryptString("");
    tag = ProvisionCallback.decryptString("");
    alreadyScheduledMessage = ProvisionCallback.decryptString("");
    delayMessage = ProvisionCallback.decryptString("");
  }
}
