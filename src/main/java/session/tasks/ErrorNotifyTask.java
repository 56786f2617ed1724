/*
 * Handles error code 106046 by setting a boolean preference and then either resetting device info
 * or reporting MSL_RESET_REQUIRED. If the SessionManager has a session store with no started
 * activities, device info is reset. Otherwise, including when there is no store, the status goes
 * to the crypto store's ErrorReporter.
 */
package session.tasks;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.util.DeviceInfo;
import com.netflix.mediaclient.util.PrefsHelper;

import app.agents.SessionManager;
import app.drm.ErrorReporter;
import app.lifecycle.ActivityTracker;
import app.lifecycle.ActivityTrackerRef;

import app.client.MslClientBase;
import app.headers.ErrorHeader;

public final class ErrorNotifyTask extends BaseTask {
  static String prefKey;
  static String logTag;
  static String failureMessage;
  static String clearMessage;


  static {
    initStrings(false);
  }

  public ErrorNotifyTask(ErrorHeader header, MslClientBase session) {
    super(header, session);
  }

  @Override
  public final void execute() {
    SessionManager manager = (SessionManager) session.callback;
    Context context = manager.context;
    // The preference is written before the branch, so both paths leave it set.
    PrefsHelper.putBoolean(context, prefKey, true);
    ActivityTrackerRef ref = manager.sessionStore;
    // A null store takes the reporting branch, not the reset.
    if (ref != null && !((ActivityTracker) ref).hasStartedActivities()) {
      Log.debug(logTag, clearMessage);
      DeviceInfo.reset(manager.context);
    } else {
      Log.debug(logTag, failureMessage);
      ((ErrorReporter) manager.cryptoStore)
          .reportError(StatusCode.MSL_RESET_REQUIRED, null);
    }
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    prefKey = StateReportTask.decryptString("");
    logTag = StateReportTask.decryptString("");
    failureMessage = StateReportTask.decryptString("");
    clearMessage = StateReportTask.decryptString("");
  }

  @Override
  public final int getCode() {
    return 106046;
  }
}
