// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the library wraps an application payload in an MSL message (entity and user authentication, encryption,
// integrity) and unwraps the answer. Its crypto and key exchange are not rebuilt: here the payload
// travels as it is, and the back-end stand-in (stubs/backend) reads it as such.
package com.netflix.msl.msg;

import java.util.List;
import java.util.Map;

public final class MessageStandIn {
    private MessageStandIn() {
    }

    /** The message that carries the payload for the user (userId, credentials: the user authentication). */
    public static byte[] wrap(byte[] payload, String userId, Object credentials, boolean compressed) {
        return payload;
    }

    /** The payload of an answering message. */
    public static byte[] unwrap(byte[] message, Map<String, List<String>> headers) {
        return message;
    }
}
