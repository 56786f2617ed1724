package com.netflix.NGP.IntoTheBreach;

import android.media.MediaDrm;
import android.os.Build;

import com.netflix.mediaclient.util.UuidUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device's Widevine DRM plug-in, which the Robolectric host lacks (its MediaDrm answers nothing): it
 * supports the Widevine scheme only, reports a plug-in version and a device-unique id made from the build's
 * fingerprint, opens and closes sessions and makes key requests of an open session that carry its init data. The
 * device-auth agent (DrmPropertiesLoader, the ESN, the license check) uses them; registered in robolectric.properties.
 */
@Implements(MediaDrm.class)
public class WidevineDrmStandIn {
    private final Set<String> openSessions = new HashSet<>();

    @Implementation
    protected static boolean isCryptoSchemeSupported(UUID uuid) {
        return UuidUtils.WIDEVINE_UUID.equals(uuid);
    }

    @Implementation
    protected String getPropertyString(String propertyName) {
        return "16.1";
    }

    @Implementation
    protected byte[] getPropertyByteArray(String propertyName) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(Build.FINGERPRINT.getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected byte[] openSession(int level) {
        byte[] session = new byte[8];
        new SecureRandom().nextBytes(session);
        openSessions.add(new String(session, StandardCharsets.ISO_8859_1));
        return session;
    }

    @Implementation
    protected void closeSession(byte[] session) {
        openSessions.remove(new String(session, StandardCharsets.ISO_8859_1));
    }

    @Implementation
    protected MediaDrm.KeyRequest getKeyRequest(byte[] scope, byte[] init, String mimeType, int keyType, HashMap<String, String> optionalParameters) {
        if (!openSessions.contains(new String(scope, StandardCharsets.ISO_8859_1))) {
            throw new IllegalStateException("session not opened");
        }
        MediaDrm.KeyRequest request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest.class);
        ReflectionHelpers.setField(request, "mData", init);
        ReflectionHelpers.setField(request, "mDefaultUrl", "");
        return request;
    }
}
