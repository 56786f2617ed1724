/*
 * Runs one delayed check for PollingManager. If the tracked host has started activities, it clears
 * the manager's scheduled flag and cancels the pending callback. Otherwise it asks the current
 * DeviceAuthSession to poll.
 */
package app.drm;

import com.netflix.mediaclient.Log;

import app.lifecycle.ActivityTracker;

class PollRunnable implements Runnable {
  final PollingManager owner;
  static String tag;
  static String connectedMessage;
  static String debugMessage;
  static String pollingMessage;

  static {
    initStrings(false);
  }

  PollRunnable(PollingManager x) {
    owner = x;
  }

  @Override
  public void run() {
    if (Log.enabled) {
      // The logged value is the negation of the same test made on the next line.
      Log.debugFormat(tag, debugMessage, !((ActivityTracker) owner.host).hasStartedActivities());
    }
    if (((ActivityTracker) owner.host).hasStartedActivities()) {
      PollingManager manager = owner;
      Log.debug(tag, connectedMessage);
      manager.scheduled.set(false);
      Runnable cb = manager.pendingCheck;
      // removeCallbacks drops any further queued posting of this runnable and does not stop the
      // run in progress.
      if (cb != null) manager.handler.removeCallbacks(cb);
    } else {
      Log.debug(tag, pollingMessage);
      // Relies on DeviceAuthManager.start having run, because getInstance returns null before
      // then.
      DeviceAuthManager.getInstance().poll();
    }
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    connectedMessage = ProvisionCallback.decryptString("");
    debugMessage = ProvisionCallback.decryptString("");
    pollingMessage = ProvisionCallback.decryptString("");
    tag = ProvisionCallback.decryptString("");
  }
}
