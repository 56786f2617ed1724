/*
 * Models a presentation session context that carries an AppView. It also hosts the string decoder
 * used by the other classes in this package. decrypt builds one shared 32767-entry key table on
 * its first call and XORs each input char with the table entry at the same index. The static
 * initializer decodes this class's own key and context type through that decoder during class
 * loading.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public class Presentation extends SessionTracked implements Tracked {
  public Presentation(AppView view, TrackingInfo trackingInfo) {
    super(trackingInfo);
    addContextType(presentationContextType);
    this.view = view;
  }

  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, viewKey, view);
    return json;
  }

  private AppView view;

  static String viewKey;
  static public char[] xorKeyTable;

  static String presentationContextType;

  // Decodes a string by XOR-ing each char with a lazily generated key table.
  public static String decrypt(String encrypted) {
    // The table is built once and reused by every later call. Because xorKeyTable has no
    // initializer, a table built early in class loading is kept.
    if (xorKeyTable == null) {
      xorKeyTable = new char[32767];
      char nextVal = 3;
      for(int i=0; i < 32767; i++) {
        // Each entry depends on the previous entry and the index. The modulo keeps every entry in
        // 0..62, so the XOR changes only the low six bits of a char.
        nextVal = (char) (( nextVal + (nextVal ^ i) + 49) % 63);
        xorKeyTable[i] = nextVal;
      }
    }
    // Input longer than 32767 chars indexes past the table and throws
    // ArrayIndexOutOfBoundsException; null input throws NullPointerException.
    char[] deKey = new char[encrypted.length()];
    char[] encryptedTable = encrypted.toCharArray();
    for (int i = 0; i < encrypted.length(); i++) {
      // deKey starts zero-filled, so += works as a plain assignment.
      deKey[i] += encryptedTable[i] ^ xorKeyTable[i];
    }
    return new String(deKey);
  }
  public static void initPresentationStrings(boolean closeAccess) {
    if ( closeAccess ) {
      initPresentationStrings(false);
    }
    final String encViewKey = "";
    viewKey = decrypt(encViewKey);
    final String encPresentationContextType = "";
    presentationContextType = decrypt(encPresentationContextType);
  }
  static 
  {
    initPresentationStrings(false);
  }

}
