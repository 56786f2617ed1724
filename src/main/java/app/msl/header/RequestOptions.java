/*
 * Holds one request's settings and answers the Sendable queries from them. Flags, endpoint, URL,
 * name, certificate and payload are fixed at construction and returned as given. writeBody streams
 * the payload to an OutputSink, cacheStream reports streams to a replay tracker, and
 * removeDuplicateCookies prunes the session's cookie set in place. equals and hashCode cover the
 * same eleven fields, so they stay consistent; trackProgress, enabled, keepAlive, listener and
 * bufferSize take no part in either.
 */
package app.msl.header;

import app.client.CryptoContext;
import app.client.MslClientBase;
import app.errors.Entry;
import app.io.Reader;
import app.model.CertificateInfo;
import app.model.ServiceToken;
import app.replay.ConnectionParams;
import app.replay.ReplayState;
import app.replay.ReplayTracker;
import app.security.Codec;
import app.transport.Callback2;
import app.transport.HeaderEncoder;
import app.transport.OutputSink;
import app.transport.Request2;
import app.transport.Sendable;
import app.util.StringUtil2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Immutable request options.
 */
public final class RequestOptions implements Sendable {
    /**
     * These are the label strings that toString concatenates and that frame the bufferSize value
     * in the writeBody error; only initStrings assigns them.
     */
    static String toStringPrefix;
    static String useCacheLabel;
    static String verifySslLabel;
    static String urlLabel;
    static String endpointLabel;
    static String nameLabel;
    static String certificateLabel;
    static String payloadLabel;
    static String identityLabel;
    static String bufferSizeErrorSuffix;
    static String retryOnFailureLabel;
    static String bufferSizeErrorPrefix;
    static String compressLabel;

    static {
        initStrings(false);
    }

    /**
     * Assigns every label from MslHeaderEncoder.decryptString; passing true first runs the same
     * assignments through a nested call, so both arguments end in the same state.
     */
    public static void initStrings(boolean isInit) {
        if (isInit) {
            initStrings(false);
        }
        payloadLabel = MslHeaderEncoder.decryptString("");
        identityLabel = MslHeaderEncoder.decryptString("");
        useCacheLabel = MslHeaderEncoder.decryptString("");
        verifySslLabel = MslHeaderEncoder.decryptString("");
        retryOnFailureLabel = MslHeaderEncoder.decryptString("");
        bufferSizeErrorPrefix = MslHeaderEncoder.decryptString("");
        compressLabel = MslHeaderEncoder.decryptString("");
        nameLabel = MslHeaderEncoder.decryptString("");
        toStringPrefix = MslHeaderEncoder.decryptString("");
        bufferSizeErrorSuffix = MslHeaderEncoder.decryptString("");
        urlLabel = MslHeaderEncoder.decryptString("");
        endpointLabel = MslHeaderEncoder.decryptString("");
        certificateLabel = MslHeaderEncoder.decryptString("");
    }

    public final boolean followRedirects, useCache, verifySsl, retryOnFailure, compress, trackProgress,
                          enabled, keepAlive;

    public final HeaderEncoder endpoint;
    public final Codec certificate;
    public final String name, url;
    public final int bufferSize;
    public final byte[] payload;

    public final CryptoContext identity;
    public final ReplayState listener;

    public RequestOptions(
            Boolean followRedirects,
            Boolean useCache,
            Boolean verifySsl,

            String name,
            HeaderEncoder endpoint,
            Codec certificate,
            byte[] payload,

            String url,
            CryptoContext identity,
            Boolean retryOnFailure,
            Boolean compress,
            Boolean trackProgress,
            Boolean enabled,
            ReplayState cacheWriteListener,
            Boolean keepAlive,
            int bufferSize
    ) {
        // A null Boolean falls back to a default: followRedirects and useCache default to true,
        // and every other flag defaults to false.
        this.followRedirects = followRedirects == null || followRedirects;
        this.useCache = useCache == null || useCache;
        this.verifySsl = verifySsl != null && verifySsl;

        this.name = name;
        this.endpoint = endpoint;

        this.certificate = certificate;
        this.payload = payload;

        this.url = url;
        this.identity = identity;

        this.retryOnFailure = retryOnFailure != null && retryOnFailure;
        this.compress = compress != null && compress;
        this.trackProgress = trackProgress != null && trackProgress;
        this.enabled = enabled != null && enabled;
        this.listener = cacheWriteListener;
        this.keepAlive = keepAlive != null && keepAlive;
        this.bufferSize = bufferSize;
    }

    @Override
    public Map getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Codec getCertificate(Request2 request, boolean connect, boolean first) {
        // The certificate is offered only when no request is given and first is true; connect is
        // not consulted, and every other combination yields null.
        return request == null && first
               ? certificate
               : null;
    }

    @Override
    public CertificateInfo getCertificateInfo() {
        return null;
    }

    @Override
    public boolean verifySsl() {
        return verifySsl;
    }

    @Override
    public boolean followRedirects() {
        return followRedirects;
    }

    @Override
    public boolean useCache() {
        return useCache;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isTrackProgress() {
        return trackProgress;
    }

    @Override
    public HeaderEncoder getEndpoint() {
        return endpoint;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void cacheStream(Reader source, InputStream stream) {
        // Nothing is tracked without a listener, and the listener must be a ReplayTracker or the
        // cast throws. Only a ConnectionParams source with a non-null stream is tracked, keyed by
        // forKey applied to the stream's hashCode.
        if (listener != null) {
            ReplayTracker tracker = (ReplayTracker) this.listener;
            if (source != null && stream != null && source instanceof ConnectionParams) {
                ConnectionParams params = (ConnectionParams) source;
                tracker.track(params.forKey(stream.hashCode()));
            }
        }
    }

    @Override
    public void writeBody(OutputSink out) throws IOException {
        // The sink is closed in the finally block on every path, including a null payload, which
        // writes nothing, and the buffer-size exception.
        try {
            if (payload != null) {
                if (keepAlive) {
                    // Stream out in chunks together with flush calls
                    int offset = 0;
                    int remaining = payload.length;

                    // A bufferSize below 1024 is rejected only on this chunked path and only when
                    // a payload exists, and the check runs even for an empty payload.
                    if (bufferSize < 1024) {
                        throw new IllegalArgumentException(bufferSizeErrorPrefix + bufferSize + bufferSizeErrorSuffix);
                    }

                    // For example, 2500 bytes with bufferSize 1024 go out as writes of 1024, 1024
                    // and 452 bytes at offsets 0, 1024 and 2048. A flush follows the first two
                    // writes but not the last, which is left to close.
                    while (remaining > 0) {
                        int chunkSize = Math.min(remaining, bufferSize);
                        out.write(payload, offset, chunkSize);

                        remaining -= chunkSize;
                        offset += chunkSize;

                        // If there's more data to send, flush the stream
                        if (remaining > 0) {
                            out.flush();
                        }
                    }
                } else {
                    // Without keepAlive the whole payload goes out in one write with no explicit
                    // flush.
                    out.write(payload, 0, payload.length);
                }
            }
        } finally {
            out.close();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set getIdentities() {
        // identity is cast to MslClientBase, so a null identity throws NullPointerException. A
        // null session store gives an empty set rather than a set holding null.
        Entry identity2 = ((MslClientBase) identity).getSessionStore();

        if (identity2 != null) {
            return Collections.singleton(identity2);
        } else {
            return Collections.emptySet();
        }
    }

    @Override
    public boolean isRetryOnFailure() {
        return retryOnFailure;
    }

    @Override
    public void removeDuplicateCookies(Callback2 callback, boolean flag) {
        if (!this.compress || callback == null) return;

        // This is a read-only view of the live cookie set, so it reflects removals made below
        // through the underlying iterator.
        Set<ServiceToken> set = Collections.unmodifiableSet(callback.session.cookies);
        // candidates is a separate copy of the non-null cookies with non-blank names, so the outer
        // loop is not disturbed when cookies are removed from the session set.
        HashSet<ServiceToken> candidates = new HashSet<>();

        for (ServiceToken token : set) {
            if (token == null || StringUtil2.isBlank(token.cookieName)) {
                continue;
            }
            candidates.add(token);
        }

        for (ServiceToken token : candidates) {
            if (!set.contains(token)) {
                continue; // already removed as a duplicate
            }
            String cookieName = token.cookieName;
            boolean secure = token.isSecure();
            boolean httpOnly = token.isHttpOnly();

            // The scan stops at the first cookie matching the candidate's name, secure and
            // httpOnly flags, which may be the candidate itself. The break after removal is needed
            // because the view being iterated changed underneath it, and continuing could throw
            // ConcurrentModificationException.
            for (ServiceToken existing : Collections.unmodifiableSet(callback.session.cookies)) {
                if (existing.cookieName.equals(cookieName) && existing.isSecure() == secure
                        && existing.isHttpOnly() == httpOnly) {
                    // Remove every other cookie sharing this name and flags
                    Iterator<ServiceToken> iterator = callback.session.cookies.iterator();

                    while (iterator.hasNext()) {
                        ServiceToken current = iterator.next();
                        // Matching uses reference identity to keep the candidate, so among cookies
                        // sharing a name and flags, the survivor is whichever the candidate loop
                        // reaches first in HashSet order. For example, with A, B and C all named
                        // sid and secure, processing B first removes A and C.
                        if (current != token && current.cookieName.equals(cookieName) && current.isSecure() == secure
                                && current.isHttpOnly() == httpOnly) {
                            iterator.remove();
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // The payload is compared by content with Arrays.equals and the object fields with
        // Objects.equals, so two nulls count as equal.
        if (this == other) {
            return true;
        } else if (other != null && RequestOptions.class == other.getClass()) {
            RequestOptions that = (RequestOptions) other;
            if (this.followRedirects != that.followRedirects) {
                return false;
            } else if (this.useCache != that.useCache) {
                return false;
            } else if (this.verifySsl != that.verifySsl) {
                return false;
            } else if (this.retryOnFailure != that.retryOnFailure) {
                return false;
            } else if (!Objects.equals(this.url, that.url)) {
                return false;
            } else if (!Objects.equals(this.endpoint, that.endpoint)) {
                return false;
            } else if (!Objects.equals(this.name, that.name)) {
                return false;
            } else if (!Objects.equals(this.certificate, that.certificate)) {
                return false;
            } else if (!Arrays.equals(this.payload, that.payload)) {
                return false;
            } else if (this.compress != that.compress) {
                return false;
            } else {
                return Objects.equals(this.identity, that.identity);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the multiply-by-31 scheme, with booleans as 1 or 0 and nulls as
        // 0. The order differs from equals but the field set is the same, so equal objects hash
        // equally.
        int result = this.followRedirects ? 1 : 0;
        result = 31 * result + (this.useCache ? 1 : 0);
        result = 31 * result + (this.verifySsl ? 1 : 0);
        result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
        result = 31 * result + (this.endpoint != null ? this.endpoint.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.certificate != null ? this.certificate.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(this.payload);
        result = 31 * result + (this.identity != null ? this.identity.hashCode() : 0);
        result = 31 * result + (this.retryOnFailure ? 1 : 0);
        return 31 * result + (this.compress ? 1 : 0);
    }

    @Override
    public String toString() {
        // The payload bytes are printed through Arrays.toString, so a large payload yields a long
        // string; null fields print as null.
        return toStringPrefix + this.followRedirects + useCacheLabel + this.useCache + verifySslLabel + this.verifySsl + urlLabel + this.url + endpointLabel + this.endpoint + nameLabel + this.name + certificateLabel + this.certificate + payloadLabel + Arrays.toString(this.payload) + identityLabel + this.identity + retryOnFailureLabel + this.retryOnFailure + compressLabel + this.compress + '}';
    }

}
