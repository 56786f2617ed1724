/*
 * Builds an EncodedMessage from a client config, which must be a ServiceProvider or the cast
 * throws ClassCastException. It takes the key id, key version and key data from the settings that
 * c_2.a returns for the client context. It also Base64-encodes the client's config bytes, decodes
 * the session key when one is present, and combines all of these with the service name.
 */
package app.msl.header;

import com.netflix.msl.MslCryptoException;

import java.util.Objects;

import app.agents.ServiceProvider;
import app.codec.Base64Codec;
import app.codec.CodecHolder;
import app.crypto3.TokenHolder;
import app.keys.ClientConfig;
import app.message.EncodedMessage;
import app.model.KeyData;
import app.settings.ClientSettings;

public abstract class RequestFactory {

    public static EncodedMessage createMessage(ClientConfig config) throws MslCryptoException {
        ServiceProvider serviceProvider = (ServiceProvider) config;
        ClientSettings sdkOptions = com.netflix.nfgsdk.internal.c_2.a(
                serviceProvider.client.getClientContext().getSettings()
        );
        Objects.toString(sdkOptions);

        KeyData sdkOptions3 = new KeyData(sdkOptions.getKeyId(), sdkOptions.getKeyVersion());
        TokenHolder tokenHolder = new TokenHolder(sdkOptions.getKeyData());
        byte[] config2 = serviceProvider.client.getConfig().data;
        String encode = ((Base64Codec) CodecHolder.instance).encode(config2);
        String sessionKey = serviceProvider.client.getSessionKey();
        byte[] decode = null;
        // With no session key, or one the codec cannot decode, the message carries null key bytes,
        // because decode errors are swallowed.
        if (sessionKey != null) {
            try {
                decode = ((Base64Codec) CodecHolder.instance).decode(sessionKey);
            } catch (Exception e2) {
                // ignore
            }
        }
        return new EncodedMessage(
                serviceProvider.getServiceName(),
                encode,
                sdkOptions3,
                tokenHolder,
                decode
        );
    }
}
