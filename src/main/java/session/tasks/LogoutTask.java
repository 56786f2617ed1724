/*
 * Handles error code 106030 by releasing the client session once, resetting it, asking the user
 * agent for a logout and logging an event.
 */
package session.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import app.agents.SessionManager;
import app.client.MslClientBase;
import app.headers.ErrorHeader;

public final class LogoutTask extends BaseTask {
  static String logoutEventName;

  static {
    initStrings(false);
  }

  public LogoutTask(ErrorHeader header, MslClientBase session) {
    super(header, session);
  }

  @Override
  public final void execute() {
    MslClientBase s = session;
    AtomicBoolean flag = s.released;
    // The released flag is tested and set under its own lock, so only the first execute on a
    // session goes on. Later calls return at once.
    synchronized (flag) {
      if (s.released.get())
        return;
      s.released.set(true);
    }
    // The reset and the logout request run outside the lock.
    s.reset();
    SessionManager manager = (SessionManager) s.callback;
    manager.userAgent.requestMslLogout();
    manager.logError(logoutEventName, null,
        null);
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    logoutEventName = StateReportTask.decryptString("");
  }

  @Override
  public final int getCode() {
    return 106030;
  }
}
