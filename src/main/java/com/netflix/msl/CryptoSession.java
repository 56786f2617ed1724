/*
 * Holds a key set id, a session id and key request data in mutable public fields, and renders them
 * as one line of text. Byte arrays are Base64-encoded with NO_WRAP.
 */
package com.netflix.msl;

import android.util.Base64;

public final class CryptoSession {
    public byte[] keyRequestData;
    public KeyId keySetId;
    public byte[] sessionId;

    @Override // java.lang.Object
    public final String toString() {
        String encodedRequestData;
        StringBuilder builder = new StringBuilder("CryptoSession{keySetId=").append(this.keySetId).append(", sessionId=");
        byte[] session = this.sessionId;
        // A null session id prints as empty text.
        StringBuilder withSessionId = builder.append(session == null ? "" : Base64.encodeToString(session, 2)).append(", keyRequestData=");
        byte[] requestData = this.keyRequestData;
        if (requestData == null) {
            // A null here makes StringBuilder append the literal text null, unlike the session id
            // above.
            encodedRequestData = null;
        } else {
            encodedRequestData = Base64.encodeToString(requestData, 2);
        }
        return withSessionId.append(encodedRequestData).append('}').toString();
    }
}
