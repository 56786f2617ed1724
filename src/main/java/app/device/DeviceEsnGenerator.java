/*
 * Builds a device identifier body from a fixed prefix, a type code, a variant marker, the device
 * manufacturer and model, and a DRM system id, and keeps the byte string that a caller later
 * hashes. The constructor sets every field that buildEsn reads before calling it, so esnBody is
 * ready as soon as the object exists. EsnProvider then fills the inherited mutable fields on this
 * same object. Suffixes, log text and the character-filter regex are static strings set once by
 * the static initializer.
 */
package app.device;

import android.os.Build;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.CryptoUtils;
import com.netflix.mediaclient.util.StringUtils;

import app.achievements.DebugLog;

import java.nio.charset.Charset;

import app.drm.DrmPropertiesLoader;

public final class DeviceEsnGenerator extends DeviceIdentityBase {

    static {
        initLogStrings(false);
    }

    public static void initLogStrings(boolean z) {
        if (z) {
            initLogStrings(false);
        }
        nullBytesMessage = KeyPair.decryptString("");
        concatResultLog = KeyPair.decryptString("");
        invalidCharRegex = KeyPair.decryptString("");
        typeTwoSuffix = KeyPair.decryptString("");
        modelTruncLog = KeyPair.decryptString("");
        typeThreeSuffix = KeyPair.decryptString("");
        inputBytesLog = KeyPair.decryptString("");
        manufacturerLogPrefix = KeyPair.decryptString("");
        modelLogPrefix = KeyPair.decryptString("");
        logPrefix = KeyPair.decryptString("");
        typeSevenSuffix = KeyPair.decryptString("");
        typeEightSuffix = KeyPair.decryptString("");
        secondBytesLog = KeyPair.decryptString("");
        firstBytesLog = KeyPair.decryptString("");
        typeSixSuffix = KeyPair.decryptString("");
        logTag = KeyPair.decryptString("");
        sanitizedLog = KeyPair.decryptString("");
        esnPrefix = KeyPair.decryptString("");
        manufacturerPadding = KeyPair.decryptString("");
        variantSuffix = KeyPair.decryptString("");
    }

    /**
     * Order matters: type, variant and systemId are assigned before buildEsn, which reads all
     * three; calling it earlier would see the defaults 0 and null.
     */
    public DeviceEsnGenerator(byte[] suffixBytes, int type, DrmPropertiesLoader drmLoader) {
        super();

        this.variant = 1;
        // systemId is appended at the very end of the body and is later paired with the MAC in the
        // identity token.
        this.systemId = drmLoader.drmVersion;
        this.type = type;

        // The DRM loader's unique id comes first and suffixBytes second; a null unique id throws
        // here.
        byte[] data = DeviceEsnGenerator.concatBytes(drmLoader.deviceUniqueId, suffixBytes);
        this.hashBytes = data;

        this.esnBody = this.buildEsn();
    }

    /**
     * Type codes 2, 3, 6, 7 and 8 each add their own suffix; any other code adds nothing.
     * EsnProvider reuses this to build esnWithSuffix.
     */
    public final void appendTypeSuffix(StringBuilder builder) {
        int type = this.type;
        int t2 = 2;
        if(type == t2) {
            builder.append(typeTwoSuffix);
        }
        else if(type == 3) {
            builder.append(typeThreeSuffix);
        }
        else if(type == 6) {
            builder.append(typeSixSuffix);
        }
        else if(type == 7) {
            builder.append(typeSevenSuffix);
        }
        else if(type == 8) {
            builder.append(typeEightSuffix);
        }
    }

    /**
     * Joins two byte arrays, first then second. Null first throws IllegalStateException; null
     * second returns first itself rather than a copy. Example: 16 and 36 bytes give a new 52-byte
     * array with second starting at index 16.
     */
    public static byte[] concatBytes(byte[] first, byte[] second) {
        byte[] result;
        if(first == null) {
            throw new IllegalStateException(nullBytesMessage);
        }
        if(second == null) {
            if(Log.enabled) {
                Object[] args = {first.length, CryptoUtils.toHex(first)};
                Log.debugFormatted(logTag, inputBytesLog, args);
            }
            return first;
        }
        // Unlike the other log calls here, these hex conversions are not guarded by Log.enabled,
        // so they run on every call with two arrays.
        Object[] args = {first.length, CryptoUtils.toHex(first)};
        Log.debugFormatted(logTag, firstBytesLog, args);
        Object[] args2 = {second.length, CryptoUtils.toHex(second)};
        Log.debugFormatted(logTag, secondBytesLog, args2);
        result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        if(Log.enabled) {
            Object[] resultArgs = {result.length, CryptoUtils.toHex(result)};
            Log.debugFormatted(logTag, concatResultLog, resultArgs);
        }

        return result;
    }

    /**
     * Result is prefix, type suffix, variant suffix, then the sanitized manufacturer-plus-model
     * text, then systemId.
     */
    public final String buildEsn() {
        StringBuilder builder = new StringBuilder(esnPrefix);
        this.appendTypeSuffix(builder);
        if(this.variant == 1) {
            builder.append(DeviceEsnGenerator.variantSuffix);
        }
        if(Log.enabled) {
            String message = new StringBuilder(manufacturerLogPrefix).append(Build.MANUFACTURER).toString();
            Log.debug(DeviceEsnGenerator.logTag, message);
            DebugLog.appendAndLog(new StringBuilder(modelLogPrefix), Build.MODEL, DeviceEsnGenerator.logTag);
        }
        String model = Build.MODEL;
        // Models longer than 45 characters are cut to their first 45.
        if (model.length() > 45) {
            model = model.substring(0,45);
            if (Log.enabled) {
                String message = new StringBuilder(modelTruncLog).append(model).toString();
                Log.debug(logTag, message);
            }
        }

        StringBuilder sb = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;

        if(Log.enabled) {
            String logString = new StringBuilder(logPrefix).append(manufacturer).append("").toString();
            Log.debug(DeviceEsnGenerator.logTag, logString);
        }

        // Manufacturer names under five characters get the padding appended before the first five
        // characters are taken; for example "samsung" becomes "samsu".
        if(manufacturer.length() < 5) {
            manufacturer = manufacturer.concat(DeviceEsnGenerator.manufacturerPadding);
        }

        if(Log.enabled) {
            String logString = new StringBuilder(logPrefix).append(manufacturer).append("").toString();
            Log.debug(DeviceEsnGenerator.logTag, logString);
        }

        String substring = manufacturer.substring(0, 5);

        if(Log.enabled) {
            String logString = new StringBuilder(logPrefix).append(substring).append("").toString();
            Log.debug(DeviceEsnGenerator.logTag, logString);
        }

        String toAppend;
        String repl = DeviceIdentityBase.replacement;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        if(substring == null) {
            manufacturer = "";
        }
        else {
            // Characters matched by invalidCharRegex become DeviceIdentityBase.replacement in both
            // manufacturer and model; the model is trimmed first.
            manufacturer = substring.replaceAll(invalidCharRegex, repl);
        }
        if(Log.enabled) {
            String logString = new StringBuilder(logPrefix).append(manufacturer).append("").toString();
            Log.debug(logTag, logString);
        }

        if(model != null) {
            toAppend = model.trim().replaceAll(invalidCharRegex, repl);
        }
        else {
            toAppend = "";
        }

        model = sb.append(manufacturer).append(toAppend).toString();
        if(Log.enabled) {
            String message = new StringBuilder(sanitizedLog).append(model).toString();
            Log.debug(DeviceEsnGenerator.logTag, message);
        }

        // sanitize then uppercases the combined text and turns anything outside A-Z, 0-9, '-' and
        // '=' into '='.
        return builder.append(DeviceIdentityBase.sanitize(model))
            .append("").append(this.systemId).toString();
    }

    static String manufacturerPadding;
    public final String esnBody;
    public final int type;
    static String modelTruncLog;
    static String sanitizedLog;
    static String nullBytesMessage;
    public final byte[] hashBytes;
    static String typeTwoSuffix;
    static String typeThreeSuffix;
    static String typeSixSuffix;
    static String typeSevenSuffix;
    static String typeEightSuffix;
    static String inputBytesLog;
    static String firstBytesLog;
    static String secondBytesLog;
    static String concatResultLog;
    static String logPrefix;
    static String manufacturerLogPrefix;
    static String modelLogPrefix;
    static String esnPrefix;
    static String variantSuffix;

    static String logTag;

    /**
     * Always 1 from the constructor, so both buildEsn and EsnProvider append the variant suffix.
     */
    public final int variant;
    public final String systemId;
    static String invalidCharRegex;
}
