/*
 * Builds the identity token text from three field names with the system id and device id values,
 * and compiles a regex from the same names with separators between them.
 */
package app.device;

import java.util.regex.Pattern;

abstract class IdentityPatterns {

    private static final Pattern identityPattern;

    private static String emptyPrefix = "";
    private static String widevineName = "isWidevine";
    private static String systemIdName = "systemId";
    private static String deviceIdName = "deviceId";

    static {
        Pattern pattern = Pattern.compile(emptyPrefix
                + widevineName + KeyPair.decryptString("")
                + emptyPrefix + systemIdName + KeyPair.decryptString("")
                + emptyPrefix + deviceIdName + KeyPair.decryptString(""));

        identityPattern = pattern;
    }

    /**
     * keyPair.first follows systemIdName and keyPair.second follows deviceIdName; neither value is
     * escaped.
     */
    public static String buildIdentity(KeyPair keyPair) {
        String identity = widevineName + "" + KeyPair.decryptString("")
            + emptyPrefix + systemIdName + "" + keyPair.first
            + emptyPrefix + deviceIdName + "" + keyPair.second;

        return identity;
    }

}
