package credentials;

/**
 * The MSL user credentials of one profile (its user ID token data), which the MSL client sends with a
 * request; the profile's credential registry (MSLUserCredentialRegistry) keeps them.
 */
public interface Codec {
}
