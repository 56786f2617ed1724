/*
 * Turns a DeviceEsnGenerator into a finished identity and records it. The constructor reads the
 * device id and creates the generator; populateEsn then computes an HMAC over the generator's
 * bytes, assembles the identifier, the identity token, device info and a suffixed prefix, and
 * writes them back onto that same generator. It also saves the identifier and token in shared
 * preferences and adds the identifier to the logger context. Key, algorithm, charset, preference
 * keys and log text are static strings set once by the static initializer.
 */
package app.device;

import android.content.Context;

import app.crypto2.CryptoConstants;
import app.drm.DrmPropertiesLoader;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Esn;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.CryptoUtils;
import com.netflix.mediaclient.util.PrefsUtil;
import com.netflix.nfgsdk.internal.DeviceIdProvider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EsnProvider {

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        deviceInfoLogPrefix = KeyPair.decryptString("");
        hmacAlgorithm = KeyPair.decryptString("");
        esnLogMessage = KeyPair.decryptString("");
        hmacErrorLog = KeyPair.decryptString("");
        variantSuffix = KeyPair.decryptString("");
        macLogPrefix = KeyPair.decryptString("");
        packageLogTag = KeyPair.decryptString("");
        charsetName = KeyPair.decryptString("");
        esnStorageKey = KeyPair.decryptString("");
        esnPersistKey = KeyPair.decryptString("");
        packageLogMessage = KeyPair.decryptString("");
        hmacKeySource = KeyPair.decryptString("");
        logTag = KeyPair.decryptString("");
        esnPrefix = KeyPair.decryptString("");
        hashLog = KeyPair.decryptString("");
    }

    public EsnProvider(Context context, int type, DrmPropertiesLoader drmLoader) {
        super();

        this.context = context;
        // The device id from DeviceIdProvider becomes the suffix bytes placed after the DRM unique
        // id.
        this.generator = this.createGenerator(type, drmLoader);
    }

    /**
     * Mutates and returns the generator held by this provider; calling it again recomputes the
     * values and rewrites the stored preferences.
     */
    public final DeviceEsnGenerator populateEsn() {
        String mac;

        DeviceEsnGenerator generator = this.generator;
        Context context = this.context;

        generator.sanitizedBody = DeviceIdentityBase.sanitize(generator.esnBody);
        byte[] data = generator.hashBytes;
        generator.rawBytes = data;
        if (Log.enabled) {
            String logString = new StringBuilder(macLogPrefix)
                    .append(CryptoUtils.toHex(generator.rawBytes)).toString();
            Log.debug(logTag, logString);
            String constant = CryptoConstants.VALUE;
            Log.debug(logTag, hashLog);
        }

        // Create MAC from device-specific parameters
        try {
            String constant = CryptoConstants.VALUE;
            // The key bytes use charsetName; an unknown charset, an unavailable algorithm or a
            // rejected key all land in the catch below.
            SecretKeySpec secret = new SecretKeySpec(hmacKeySource.getBytes(charsetName),
                    EsnProvider.hmacAlgorithm);
            Mac mac2 = Mac.getInstance(hmacAlgorithm);
            mac2.init(secret);
            mac = CryptoUtils.toHex(mac2.doFinal(data));
        } catch (Throwable th) {
            Object[] errorArgs = {th};
            Log.errorFormatted(logTag, hmacErrorLog, errorArgs);
            byte[] data3 = generator.rawBytes;
            mac = CryptoUtils.toHex(data3);
        }

        // The MAC text goes through the same sanitize as the body, so it ends up uppercase.
        String sanitizedMac = DeviceIdentityBase.sanitize(mac);

        StringBuilder builder = new StringBuilder();
        String esnStart = DeviceIdentityBase.esnStart;
        builder.append(esnStart);
        builder.append(generator.sanitizedBody).append(DeviceIdentityBase.emptyString);
        builder.append('0');
        // Layout: esnStart, sanitized body, a literal '0', then the sanitized MAC text.
        String esn = builder.append(sanitizedMac).toString();
        generator.esnString = esn;
        Log.debugFormatted(EsnProvider.logTag, esnLogMessage, generator.esnString);

        // The token pairs the DRM system id with the same MAC text used in the identifier.
        String mslId = IdentityPatterns.buildIdentity(
                new KeyPair(generator.systemId, sanitizedMac));
        generator.identityToken = mslId;

        String deviceInfo = DeviceIdentityBase.buildDeviceString();
        generator.deviceInfo = deviceInfo;
        if (Log.enabled) {
            String logString = new StringBuilder(deviceInfoLogPrefix).append(deviceInfo).append("").toString();
            Log.debug(logTag, logString);
        }
        // Holds only the prefix part: esnStart, esnPrefix, the type suffix and the variant suffix,
        // with no device or MAC parts.
        StringBuilder builder4 = new StringBuilder(esnStart);

        builder4.append(EsnProvider.esnPrefix);
        generator.appendTypeSuffix(builder4);
        int variant = generator.variant;
        int variant2 = 1;
        if (variant == variant2) {
            builder4.append(EsnProvider.variantSuffix);
        }

        mslId = builder4.toString();
        generator.esnWithSuffix = mslId;

        if (mslId.endsWith("")) {
            int length = generator.esnWithSuffix.lastIndexOf("");
            if (length > 0) {
                String oldesnws = generator.esnWithSuffix;
                generator.esnWithSuffix = oldesnws.substring(0, length);
            }
        }

        // The stored identifier is read before the new one is written, so persistedEsn holds the
        // value from the prior run, or null on the first run.
        generator.persistedEsn = PrefsUtil.getString2(context, EsnProvider.esnPersistKey, null);
        PrefsUtil.putString(context, EsnProvider.esnPersistKey, generator.esnString);
        Logger.INSTANCE.addContext(new Esn(generator.esnString));

        // Same read-then-overwrite order for the identity token under its own key.
        String tk = PrefsUtil.getString2(context, EsnProvider.esnStorageKey, null);
        PrefsUtil.putString(context, EsnProvider.esnStorageKey, generator.identityToken);

        Object[] args = {context.getPackageName(), this.generator.getEsnString()};
        Log.debugFormatted(packageLogTag, packageLogMessage, args);
        return this.generator;
    }
    // This method creates a new DeviceEsnGenerator for a given DrmPropertiesLoader
    public final DeviceEsnGenerator createGenerator(int type, DrmPropertiesLoader loader) {
        // String.getBytes without a charset uses the platform default encoding.
        byte[] bytes = DeviceIdProvider.getInstance(this.context.getApplicationContext()).getDeviceId().getBytes();
        return new DeviceEsnGenerator(bytes, type, loader);
    }
    static String hashLog;
    static String deviceInfoLogPrefix;
    static String esnPrefix;
    static String charsetName;
    static String macLogPrefix;
    static String esnStorageKey;
    static String variantSuffix;
    static String esnPersistKey;
    static String packageLogMessage;
    static String esnLogMessage;
    static String hmacErrorLog;
    static String hmacKeySource;
    static String hmacAlgorithm;
    static String packageLogTag;
    static String logTag;
    public final DeviceEsnGenerator generator;
    public final Context context;
}
