/*
 * Holds a key set id as both Base64 text and raw bytes. Each constructor derives the missing form
 * and rejects null or empty input with IllegalStateException.
 */
package com.netflix.msl;

import android.util.Base64;

public final class KeyId {
    private final byte[] bytes;
    private final String value;

    public KeyId(String value) {
        // Whitespace-only text is rejected, but accepted text is stored untrimmed.
        if (value == null || "".equals(value.trim())) {
            throw new IllegalStateException("Key Set ID can not be empty!");
        }
        this.value = value;
        // DEFAULT flags; malformed Base64 makes decode throw IllegalArgumentException.
        byte[] decoded = Base64.decode(value, 0);
        this.bytes = decoded;
        // Non-blank text that decodes to zero bytes is still refused.
        if (decoded == null || decoded.length == 0) {
            throw new IllegalStateException("Key Set ID can not be empty!");
        }
    }

    public KeyId(byte[] bytes) {
        this.bytes = bytes;
        if (bytes == null || bytes.length == 0) {
            throw new IllegalStateException("Key Set ID can not be empty!");
        }
        // NO_WRAP keeps the derived text free of line breaks.
        this.value = Base64.encodeToString(bytes, 2);
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("KeyId{").append(this.value).append('}').toString();
    }
}
