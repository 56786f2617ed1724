package com.netflix.msl.b;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.addMetricsCollector;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>Entity authentication factory for ECC authentication data. The crypto
 * context is built from the keys stored for the public key ID of the
 * authentication data.</p>
 * 
 */
public final class hashCode extends set {

	/**
	 * Create a new ECC entity authentication factory.
	 *
	 * @param keys
	 *            store of public and private keys.
	 * 
	 * @param store
	 *            MSL store.
	 */
	public hashCode(
			final CompositeMetricsCollectorBuilder keys,
			final com.netflix.msl.i.getMetric store) {
		super(getMetrics.set);
		builder = keys;
		this.store = store;
	}

	@Override
	public final com.netflix.msl.a.toString diff(
			final com.netflix.msl.i.diff ctx,
			final diff entityAuthData) throws MslEntityAuthException {
		try {
			if (!(entityAuthData instanceof equals)) {
				final String identity = entityAuthData.getClass().getName();
				throw new MslInternalException("Incorrect authentication data type " + identity + ".");
			}
			final equals authData = (equals) entityAuthData;

			// Store the identity.
			final String identity = entityAuthData.set();
			store.set(identity, diff());

			final String pubkeyId = authData.diff();
			final PublicKey pubkey = builder.set(pubkeyId);
			final PrivateKey privateKey = builder.diff(pubkeyId);

			// Verify we have the needed keys.
			if (pubkeyId.equals(nullIdentity) && privateKey == null) {
				throw new MslEntityAuthException(com.netflix.msl.equals.Sysconf, pubkeyId).set(authData);
			}
			if (!pubkeyId.equals(nullIdentity) && pubkey == null) {
				throw new MslEntityAuthException(com.netflix.msl.equals.close, pubkeyId).set(authData);
			}

			// Return the crypto context.
			final com.netflix.msl.a.createMetrics.getMetric signAlgo = com.netflix.msl.a.createMetrics.getMetric.SIGN_VERIFY;
			return new com.netflix.msl.a.createMetrics(identity, privateKey, pubkey, signAlgo);
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final diff diff(
			final com.netflix.msl.i.diff ctx,
			final addMetricsCollector metrics)
			throws MslEncodingException, MslCryptoException {
		return new equals(metrics);
	}

	/** Rethrows any exception, including checked ones that are not declared. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
		throw (T) t;
	}

	/** Store of public and private keys. */
	private final CompositeMetricsCollectorBuilder builder;
	/** MSL store. */
	private com.netflix.msl.i.getMetric store;

	/** Null identity. */
	private final String nullIdentity = null;
}
