/*
 * Handles error code 204055 by logging a state event with three string-valued parameters. They
 * record whether the client has a current session token, whether the account store holds an entry
 * for that token, and the current Clock time. The class also provides the decryptString that
 * BaseTask and the other tasks in this package call for their static strings.
 */
package session.tasks;

import java.util.HashMap;
import java.util.Map;

import app.agents.SessionManager;
import app.client.MslClientBase;
import app.crypto.KeyEntry;
import app.headers.ErrorHeader;
import app.keystore.AccountStore;
import app.time.Clock;
import app.tokens.SessionToken;

public final class StateReportTask extends BaseTask {
  static String presentKey;
  static String foundKey;
  static String timestampKey;
  static String eventName;

  public static char[] keyTable;

  static {
    initStrings(false);
  }

  public StateReportTask(ErrorHeader header, MslClientBase session) {
    super(header, session);
  }

  @Override
  public final void execute() {
    // The token is read once, so present and found describe the same token.
    SessionToken token = session.delegate.getToken();
    boolean present = token != null;
    boolean found = false;
    if (present) {
      AccountStore store = session.delegate;
      KeyEntry entry;
      // The lookup holds the store's monitor, which is the same object the token came from.
      synchronized (store) {
        entry = (KeyEntry) store.entries.get(token);
      }
      // found stays false when there is no token, so found being true implies present is true.
      found = entry != null;
    }

    long timestamp = Clock.now();

    Map<String, String> params = new HashMap<>();
    String value;
    // Values are Strings such as "true", "false" or the decimal timestamp, because the map holds
    // String to String.
    value = String.valueOf(present);
    params.put(presentKey, value);
    value = String.valueOf(found);
    params.put(foundKey, value);
    value = String.valueOf(timestamp);
    params.put(timestampKey, value);

    ((SessionManager) session.callback)
        .logError(eventName, null, params);
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    presentKey = decryptString("");
    foundKey = decryptString("");
    timestampKey = decryptString("");
    eventName = decryptString("");
  }

  /**
   * Uses the same table-XOR scheme as ProvisionCallback.decryptString, but with constant 83. A
   * string prepared for another class's routine gives different output here.
   */
  public static String decryptString(String encrypted) {
    if (keyTable == null) {
      keyTable = new char[32767];
      int value = 3;
      for (int i = 0; i < 32767; ++i) {
        value = (value + (value ^ i) + 83) % 63;
        keyTable[i] = (char) value;
      }
    }
    char[] target = new char[encrypted.length()];
    char[] self = encrypted.toCharArray();
    for (int i = 0; i < encrypted.length(); ++i) {
      // Inputs longer than 32767 chars run past the table and throw
      // ArrayIndexOutOfBoundsException.
      target[i] += (char) (self[i] ^ keyTable[i]);
    }
    return new String(target);
  }

  @Override
  public final int getCode() {
    return 204055;
  }
}
