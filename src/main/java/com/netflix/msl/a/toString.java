package com.netflix.msl.a;

import com.netflix.msl.MslCryptoException;

/**
 * <p>A crypto context provides a simple cryptographic interface.</p>
 */
public abstract class toString {
    /**
     * Verify the data signature.
     *
     * @param data data.
     * @param signature signature.
     * @param encoder MSL encoder factory.
     * @return true if the signature verifies.
     */
    public abstract boolean getMetric(final byte[] data, final byte[] signature, final com.netflix.msl.io.getSnapshot encoder) throws MslCryptoException;

    /**
     * <p>Sign data.</p>
     *
     * @param data data.
     * @param encoder MSL encoder factory.
     * @param format desired signature envelope format.
     * @return the signature envelope.
     */
    public abstract byte[] putMetric(final byte[] data, final com.netflix.msl.io.getSnapshot encoder, final com.netflix.msl.io.CompositeMetricsCollectorBuilder format) throws MslCryptoException;

    /**
     * <p>Wrap (encrypt) data using the crypto context.</p>
     *
     * @param data data.
     * @param encoder MSL encoder factory.
     * @return the ciphertext.
     */
    public abstract byte[] set(final byte[] data, final com.netflix.msl.io.getSnapshot encoder) throws MslCryptoException;

    /**
     * <p>Wrap (encrypt) data using the crypto context.</p>
     *
     * @param data data.
     * @param encoder MSL encoder factory.
     * @param format desired ciphertext envelope format.
     * @return the ciphertext envelope.
     */
    public abstract byte[] set(final byte[] data, final com.netflix.msl.io.getSnapshot encoder, final com.netflix.msl.io.CompositeMetricsCollectorBuilder format) throws MslCryptoException;

    /**
     * <p>Sign data with additional options.</p>
     *
     * <p>The default implementation is based on {@link #putMetric(byte[],
     * com.netflix.msl.io.getSnapshot,
     * com.netflix.msl.io.CompositeMetricsCollectorBuilder)}.</p>
     *
     * @param data data.
     * @param encoder MSL encoder factory.
     * @param format desired signature envelope format.
     * @param options options, not used by the default implementation.
     * @return the signature envelope.
     * @throws MslCryptoException if there is an error computing the signature.
     */
    public byte[] set(final byte[] data, final com.netflix.msl.io.getSnapshot encoder, final com.netflix.msl.io.CompositeMetricsCollectorBuilder format, final com.netflix.msl.d.diff options) throws MslCryptoException {
        return putMetric(data, encoder, format);
    }
}
