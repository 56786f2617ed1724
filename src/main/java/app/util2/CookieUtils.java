/*
 * Static helpers over the WebView CookieManager. They set named cookies on a fixed URL, flush
 * cookies to storage, read the cookie string for a fixed host, clear all cookies on the main
 * thread and pull a value out of a cookie string. Every manager access goes through
 * getCookieManager, which returns null when the manager cannot be obtained; each helper then does
 * nothing or returns null. The names, URL, host and log texts are decoded through BackoffPolicy
 * when the class loads.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.netflix.mediaclient.Log;

public abstract class CookieUtils {
    /**
     * Set once any CookieManager lookup has failed. Nothing here resets it.
     */
    public static boolean cookieManagerBroken;
    static String cookieHost;
    static String cookieLogMessage;
    static String cookieLogPrefix;
    static String cookieLogPrefixAlt;
    static String cookieName;
    static String cookieNameAlt;
    static String cookieUrl;
    static String logTag;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        cookieLogPrefix = BackoffPolicy.decode("");
        cookieHost = BackoffPolicy.decode("");
        logTag = BackoffPolicy.decode("");
        cookieLogMessage = BackoffPolicy.decode("");
        cookieUrl = BackoffPolicy.decode("");
        cookieLogPrefixAlt = BackoffPolicy.decode("");
        cookieName = BackoffPolicy.decode("");
        cookieNameAlt = BackoffPolicy.decode("");
    }

    /**
     * Walks the parts of str2 and returns the raw second element of the first part whose trimmed
     * first element equals str, ignoring case; the value itself is not trimmed. Parts with fewer
     * than two elements are skipped. A null str2, or no match, gives null.
     */
    public static String findCookieValue(String str, String str2) {
        if (str2 != null) {
            for (String part : str2.split("")) {
                String[] pair = part.split("");
                if (pair.length >= 2 && str.equalsIgnoreCase(pair[0].trim())) {
                    String value = pair[1];
                    Log.d(logTag, cookieLogMessage, new Object[]{str, value});
                    return value;
                }
            }
        }
        return null;
    }

    public static void clearCookies() {
        // The work is posted to the main looper, so this returns before the cookies are removed.
        // The null callback means no completion is reported.
        new Handler(Looper.getMainLooper()).post(() -> {
            CookieManager cookieManager = getCookieManager();
            if (cookieManager != null) {
                cookieManager.removeAllCookies(null);
            }
        });
    }

    /**
     * The context is not used; this just delegates to clearCookies.
     */
    public static void clearCookiesWithContext(Context context) {
        clearCookies();
    }

    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            if (!cookieManagerBroken) {
                cookieManagerBroken = true;
            }
            return null;
        }
    }

    public static String getCookieValue() {
        CookieManager cookieManager = getCookieManager();
        if (cookieManager == null) {
            return null;
        }
        // Returns the cookie string the manager holds for cookieHost.
        return cookieManager.getCookie(cookieHost);
    }

    public static void persistCookie(String str) {
        // A null or empty value skips the write, but the flush and the log still run. The logged
        // text ends in "null" when no cookie string is available.
        if (!TextUtils.isEmpty(str)) {
            setCookieValue(cookieName, str);
        }
        CookieAction flushAction = cookieManager1 -> cookieManager1.flush();
        CookieManager cookieManager = getCookieManager();
        if (cookieManager != null) {
            flushAction.apply(cookieManager);
        }
        String str2 = cookieLogPrefix;
        StringBuilder stringBuilder = new StringBuilder(str2);
        stringBuilder.append(getCookieValue());
        Log.d(logTag, stringBuilder.toString());
    }

    /**
     * Same sequence as persistCookie, but with the alternate cookie name and log prefix.
     */
    public static void persistSessionCookie(String str) {
        if (!TextUtils.isEmpty(str)) {
            setCookieValue(cookieNameAlt, str);
        }
        CookieAction flushAction = cookieManager1 -> cookieManager1.flush();
        CookieManager cookieManager = getCookieManager();
        if (cookieManager != null) {
            flushAction.apply(cookieManager);
        }
        String str2 = cookieLogPrefixAlt;
        StringBuilder stringBuilder = new StringBuilder(str2);
        stringBuilder.append(getCookieValue());
        Log.d(logTag, stringBuilder.toString());
    }

    public static void setCookieValue(final String str, final String str2) {
        // The cookie string is built from the name and value and set on cookieUrl. With no
        // manager, the write is dropped without any error.
        String cookieValue = str + "" + str2;
        CookieAction setAction = cookieManager1 -> cookieManager1.setCookie(cookieUrl, cookieValue);
        CookieManager cookieManager = getCookieManager();
        if (cookieManager != null) {
            setAction.apply(cookieManager);
        }
    }
}
