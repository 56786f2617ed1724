/*
 * Template for moving a session from a previously stored identifier to the current one. migrate
 * looks up the current token, the stored identifier and the token bound to it, builds a message
 * context from these plus subclass-supplied key request data, token key and key exchange factory,
 * and hands everything to the subclass's handleMigrationResponse. Any missing lookup resets the
 * client and ends early; only a handler call that returns normally leads to replaceDataStore.
 */
package app.migration;

import a3.e_2;
import a3.j_2;

import app.auth.AuthRequest;
import app.auth.Key2;
import app.auth.KeyStoreFactory;
import app.auth.MessageError;
import app.auth.SchemeKey;
import app.auth.TokenFactory;
import app.auth.Value;
import app.client.ClientBuilder;
import app.client.Context2;
import app.client.MslClientBase;
import app.errors.StringDecoder;
import app.filter.FilterType;
import app.keystore.AccountStore;
import app.keystore.RsaKeyManager;
import app.agents.ServiceProvider;
import app.agents.SessionManager;
import app.util.AuthUtils;
import app.util.StringUtil2;

import com.netflix.mediaclient.util.PrefsUtil;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.util.HashMap;

public abstract class EsnMigrationTask {

    static String esnStorageKey;

    static {
        initStrings(false);
    }
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        esnStorageKey = MigrationRequestSet.decode("");
        errorMessage = MigrationRequestSet.decode("");
    }

    public abstract MessageError createKeyRequestData() throws MslCryptoException;

    public abstract void handleMigrationResponse(j_2 userIdToken, Context2 context2, String string);

    public abstract Value createKeyExchangeFactory();

    public abstract Key2 createTokenKey();


    static String errorMessage;
    public final MslClientBase context;

    public EsnMigrationTask(MslClientBase msl) {
        this.context = msl;
    }

    /**
     * Each of the three lookups that returns null calls reset and returns without throwing.
     */
    public final void migrate() throws EsnMigrationFailedException, MslCryptoException {
        e_2 token = this.context.delegate.findToken();
        if (token == null) {
            this.context.reset();
            return;
        }

        String esn = PrefsUtil.getString2(((SessionManager)this.context.callback).context, EsnMigrationTask.esnStorageKey, null);
        if (esn == null) {
            this.context.reset();
            return;
        }

        j_2 rotateToken = this.context.delegate.findTokenForEsn(esn);
        if (rotateToken == null) {
            this.context.reset();
            return;
        }

        // Subclass hooks run in this order: createKeyRequestData, then createTokenKey and
        // createKeyExchangeFactory while filling the factory map, then handleMigrationResponse.
        MessageError nonReplayableId = this.createKeyRequestData();
        AuthRequest messageHeader = new AuthRequest(this.context.agentGraph, token, nonReplayableId);
        AccountStore properties = new AccountStore(this.context.context, this.context.callback, this.context.settingsStore);

        String service = ((ServiceProvider)this.context.config).getService();

        RsaKeyManager keyStore = this.context.dataStore;
        HashMap factories = new HashMap<>();
        // Checked after the header and account store are built; an empty service throws
        // IllegalArgumentException, not the migration exception.
        if (StringUtil2.isEmpty(service)) {
            throw new IllegalArgumentException(EsnMigrationTask.errorMessage);
        }

        // Three factory entries: RSA backed by the key store, TOKEN backed by the current token,
        // and the subclass's own key and factory; a subclass key equal to either of the first two
        // replaces that entry.
        factories.put(Key2.RSA, new KeyStoreFactory(keyStore, new AuthUtils()));
        factories.put(SchemeKey.TOKEN, new TokenFactory(token));
        factories.put(this.createTokenKey(), this.createKeyExchangeFactory());
        HashMap decoders = new HashMap<>();
        decoders.put(FilterType.DEFAULT, new StringDecoder(this.context.callback));
        // MigrationRequestSet gives the builder a tag set that also refers back to this task.
        Context2 ctx = new ClientBuilder().setPolicy(messageHeader).setListener(properties).putValues(factories).putFilters(decoders).setLimits(this.context.settingsStore).setTags(new MigrationRequestSet(this)).build();
        try {
            // Lets the checked exceptions below be caught.
            if (false) {
                throw (IOException) null;
            }
            if (false) {
                throw (MslException) null;
            }
            if (false) {
                throw (MslErrorException) null;
            }
            this.handleMigrationResponse(rotateToken, ctx, esn);
        }
        catch(IOException e) {
            // An IOException gets exactly one retry; any failure on the retry becomes
            // EsnMigrationFailedException.
            try {
                this.handleMigrationResponse(rotateToken, ctx, esn);
            }
            catch(Throwable retryError) {
                throw new EsnMigrationFailedException();
            }
        }
        catch(MslException | MslErrorException e) {
            // MSL errors are not retried.
            throw new EsnMigrationFailedException();
        }

        // Reached only after the handler returns normally, on the first try or the retry.
        this.context.replaceDataStore(properties);
    }
}
