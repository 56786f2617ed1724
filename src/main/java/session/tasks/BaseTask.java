/*
 * Base for tasks built from an error header. The constructor accepts only a header whose code
 * equals the subclass's getCode, checks that the header has a type, and keeps the client session
 * for execute.
 */
package session.tasks;

import app.client.MslClientBase;
import app.headers.ErrorHeader;

public abstract class BaseTask implements Task {
  static String mismatchSeparator;
  static String mismatchPrefix;
  public final MslClientBase session;

  static {
    initStrings(false);
  }

  public BaseTask(ErrorHeader header, MslClientBase session) {
    // getCode is virtual and runs before subclass fields are set. That works here because each
    // subclass shown returns a literal.
    if (header.getCode() != getCode())
      throw new IllegalArgumentException(new StringBuilder(mismatchPrefix)
          .append(getCode()).append(mismatchSeparator)
          .append(header.getCode()).toString());

    // Fails here when the header carries no type.
    header.getType().name();
    header.getType().getDescription();

    this.session = session;
  }

  public abstract int getCode();

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    mismatchSeparator = StateReportTask.decryptString("");
    mismatchPrefix = StateReportTask.decryptString("");
  }
}
