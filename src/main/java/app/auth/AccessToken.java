/*
 * Keeps one access token in memory with its absolute expiry in milliseconds, and mirrors the token
 * to shared preferences under a single key. save and restore both get the expiry from
 * AuthCheckHandler.parseExpiry. clear resets memory and passes null for the stored entry, and
 * isValid compares the cached expiry with the current clock.
 */
package app.auth;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PrefsHelper;

class AccessToken {
    static String logTag;
    static String expiredMessage;
    static String prefKey;
    static String validMessage;
    /**
     * -1 marks that no token has been loaded; restore reads preferences only while this holds.
     */
    public long expiresAt = -1L;
    public String token = "";

    static {
        initStrings(false);
    }

    AccessToken() {
    }

    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        AccessToken.logTag = ControllerListener.decodeString("");
        AccessToken.prefKey = ControllerListener.decodeString("");
        AccessToken.expiredMessage = ControllerListener.decodeString("");
        AccessToken.validMessage = ControllerListener.decodeString("");
    }

    public void clear(final Context context) {
        this.token = "";
        this.expiresAt = -1L;
        PrefsHelper.putString2(context, AccessToken.prefKey, (String)null);
    }

    public void save(final Context context, final String s) {
        // A null token is ignored, which leaves both the stored value and the in-memory fields
        // unchanged.
        if (s != null) {
            PrefsHelper.putString2(context, AccessToken.prefKey, s);
            this.expiresAt = AuthCheckHandler.parseExpiry(s);
            this.token = s;
        }
    }

    public boolean isValid() {
        final long currentTimeMillis = System.currentTimeMillis();
        // An expiry of zero or below, such as -1 from a token whose expiry could not be read,
        // never expires; with expiresAt 1000 and now 2000 the token is reported invalid.
        if (this.expiresAt > 0L && currentTimeMillis > this.expiresAt) {
            Log.infoFormat(AccessToken.logTag, AccessToken.expiredMessage, this.expiresAt, currentTimeMillis);
            return false;
        }
        Log.info(AccessToken.logTag, AccessToken.validMessage);
        return true;
    }

    public void restore(final Context context) {
        if (this.expiresAt == -1L) {
            final String string2 = PrefsHelper.getString2(context, AccessToken.prefKey, (String)null);
            if (string2 != null) {
                this.expiresAt = AuthCheckHandler.parseExpiry(string2);
                this.token = string2;
            }
        }
    }
}
