/*
 * Shared base for device identity objects: static text constants, a helper that builds a
 * manufacturer-and-model string, a sanitizer for identifier text, and mutable fields that
 * EsnProvider fills in during populateEsn.
 */
package app.device;

import android.os.Build;

import java.util.Locale;

import unnamed.StringTable;

import app.crypto2.CryptoConstants;

public abstract class DeviceIdentityBase implements DeviceIdentity {

    public static final String esnStart;
    public static final String emptyString;
    public static final String replacement;
    public byte[] rawBytes;
    public String esnWithSuffix;
    public String deviceInfo;
    public String persistedEsn;
    public String sanitizedBody;

    static {
        esnStart = CryptoConstants.VALUE;
        emptyString = "";
        // replacement is the same table entry that buildDeviceString uses as its separator.
        replacement = StringTable.lookup(2748);
    }

    public static String buildDeviceString() {
        StringBuilder sb = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        int length;

        // A blank or null manufacturer uses a fallback text and counts as length 0, giving the
        // model the full 31 characters.
        if (manufacturer != null && !emptyString.equals(manufacturer.trim())) {
            if (manufacturer.length() > 10) {
                manufacturer = manufacturer.substring(0,10);
                length = 10;
            } else {
                length = manufacturer.length();
            }
            sb.append(manufacturer);
        } else {
            sb.append(KeyPair.decryptString(""));
            length = 0;
        }
        sb.append(StringTable.lookup(2748));

        if (model != null && !emptyString.equals(model.trim())) {
            // Manufacturer and model together stay within 31 characters.
            int maxModelLength = 31- length;
            // Example: a 7-character manufacturer leaves room for 24 model characters, so a
            // 40-character model is cut to 24.
            if (model.length() > maxModelLength) {
                model = model.substring(0,maxModelLength);
            }
            sb.append(model);
        } else {
            sb.append(KeyPair.decryptString(""));
        }

        return sb.toString();
    }

    /**
     * Returns emptyString for null or blank input; otherwise uppercases with a fixed English
     * locale so the result does not depend on the device locale, and maps each character outside
     * A-Z, 0-9, '-' and '=' to '='. Example: "Pixel 7a" gives "PIXEL=7A".
     */
    public static String sanitize(String s) {
        if (s == null || emptyString.equals(s.trim())) {
            return emptyString;
        }
        String upper = s.toUpperCase(Locale.ENGLISH);
        StringBuilder builder = new StringBuilder();
        for(int index = 0; index < upper.length(); ++index) {
            char ch = upper.charAt(index);
            if (ch >= 'A' && ch <= 'Z' || ch >= '0' && ch <= '9' || ch == '-' || ch == '=') {
                builder.append(ch);
            }
            else {
                builder.append('=');
            }
        }

        return builder.toString();
    }

    /**
     * Returns null until populateEsn has set esnString.
     */
    public final String getEsnString() {
        return esnString;
    }

    public String esnString;

    public String identityToken;


}
