/*
 * Waits for a user agent to become ready, then asks for a logout only when a user is logged in.
 * Failures to get the agent are just logged. The log tag and messages are decoded into static
 * fields once, when the class loads.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.user.UserAgent;

class MslLogoutListener implements AgentReadyListener<UserAgent> {
    /**
     * Delegates to this class's own decryptString, whose key table is built from a different
     * constant than the one in ProfileSwitchFailedException.
     */
    static String decode(String s) { return decryptString(s); }

    final MSLVolleyRequest request;

    /**
     * The request must not be null, because logoutIfLoggedIn reads its userAgent on every call.
     */
    public MslLogoutListener(MSLVolleyRequest request) {
        this.request = request;
    }

    @Override
    public void onReady(UserAgent agent) {
        logoutIfLoggedIn(agent);
    }

    public void logoutIfLoggedIn(UserAgent userAgent) {
        MSLVolleyRequest request = this.request;
        Log.debug(logTag, startMessage);
        // The check and the logout both go through request.userAgent rather than the agent
        // parameter; when no user is logged in, only a warning is written and no logout is
        // requested.
        if (request.userAgent.isUserLoggedIn()) {
            Log.debug(logTag, logoutMessage);
            request.userAgent.requestMslLogout();
        } else {
            Log.warn(logTag, notLoggedInMessage);
        }
    }

    @Override
    public void onFailed() {
        // Only logs; no logout is attempted when the agent could not be obtained.
        Log.debug(logTag, failureMessage);
    }

    /**
     * A true flag runs the false branch first and then assigns every field again, so both flags
     * end with the same values.
     */
    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        logoutMessage = decryptString("");
        failureMessage = decryptString("");
        logTag = decryptString("");
        startMessage = decryptString("");
        notLoggedInMessage = decryptString("");
    }

    public static String decryptString(String encryptedString) {
        if (xorKeyTable == null) {
            xorKeyTable = new char[0x7fff];
            int decodedIndex = 3;
            for (int inputIndex = 0; inputIndex < 0x7fff; inputIndex++) {
                // Same recurrence as the other decoder but with 15 added, so the two key tables
                // differ and each class decodes only its own strings.
                decodedIndex = ((decodedIndex + (decodedIndex ^ inputIndex)) + 15) % 63;
                xorKeyTable[inputIndex] = (char) decodedIndex;
            }
        }
        char[] result = new char[encryptedString.length()];
        char[] xorCiphertext = encryptedString.toCharArray();
        for (int encryptedIndex = 0; encryptedIndex < encryptedString.length(); encryptedIndex += 1) {
            result[encryptedIndex] = (char) (result[encryptedIndex] + ((char) (xorCiphertext[encryptedIndex] ^ xorKeyTable[encryptedIndex])));
        }
        return new String(result);
    }

    public static char[] xorKeyTable;
    static String logoutMessage;
    static String startMessage;
    static String failureMessage;
    static String logTag;
    static String notLoggedInMessage;

    static {
        // Runs at class load, so every message field is set before onReady or onFailed can log.
        initStrings(false);
    }
}
