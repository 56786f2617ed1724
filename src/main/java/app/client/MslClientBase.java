/*
 * Wires up an MSL client: the constructor creates the Base64 codec, the RSA and EC key managers,
 * the header encoder and a DefaultAccountStore. It then asks the subclass for its auth factory,
 * entity factories and service handlers and builds a ClientContext from them through
 * createAgentGraph. Next, refreshSettings loads the key records from the config's key source into
 * the key managers and attaches the context to the store. Finally, performHandshake loads the
 * store and runs ESN migration. replaceDataStore rebuilds the context around a new store, reset
 * wipes stored keys and tokens, and buildRequestData and createRequest build outgoing requests.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import app.access.AccessCheckWorker;
import app.access.AccessCompanion;
import app.agent.BaseAgent;
import app.agents.ServiceProvider;
import app.agents.SessionManager;
import app.auth.MessageError;
import app.drm.AuthWorker;
import app.drm.DeviceAuthManager;
import app.encoding.Base64Codec;
import app.encoding.CodecHolder;
import app.errors.Entry;
import app.errors.TokenBundle;
import app.json.JsonMap;
import app.keys.ClientConfig;
import app.keys.KeyRecord;
import app.keys.KeyType;
import app.keys.NetworkStateResult;
import app.keys.PreferenceStore;
import app.keystore.AccountStore;
import app.keystore.DefaultAccountStore;
import app.keystore.EcKeyManager;
import app.keystore.RsaKeyManager;
import app.message.Codec;
import app.message.SessionInfo;
import app.migration.EsnMigrator;
import app.msl.header.HeaderBuilder;
import app.msl.header.ItemObjectAdapter;
import app.msl.header.MslHeaderEncoder;
import app.msl.header.RequestOptions;
import app.registry.ClientRegistry;
import app.settings.MslContextImpl;
import app.settings.SettingsSource;
import app.settings.UserKey;
import app.support.ResourceCleaner;
import app.tokens.SessionToken;
import app.tokens.UserToken;

import com.netflix.mediaclient.util.ActivityUtils;
import com.netflix.mediaclient.util.DiscoveryMenuComposable;
import com.netflix.mediaclient.util.PrefsHelper;
import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.error.KeyRequestFailedException;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract MSL client holding the key stores, the account store and the
 * client context built from them.
 */
public abstract class MslClientBase implements ObserverRegistration, CryptoContext {
  public final MslHeaderEncoder requestFactory;
  public final PreferenceStore callback;
  /**
   * Not final: replaceDataStore swaps it, and refreshSettings later casts it to
   * DefaultAccountStore, so any replacement must be of that type for refreshSettings to work.
   */
  public AccountStore delegate;
  public final RsaKeyManager dataStore;
  public final EcKeyManager keyStore;
  public final MslContextImpl settingsStore;
  public final ClientConfig config;
  public final UserKey userKey;
  /**
   * Built in the constructor and rebuilt by replaceDataStore; refreshSettings hands the current
   * value to the store.
   */
  public ClientContext agentGraph;
  public final ClientRegistry registry;
  public final AtomicBoolean released;
  public final AccessCheckWorker cache;

  public final Context context;

  static String payloadKeyName;
  static String loadedEvent;
  static String noKeysMessage;
  static String errorDetailValue;
  static String errorDetailKey;
  static String keyTypeKey;
  static String errorCodeKey;
  static String errorEvent;

  /**
   * JsonMap.put takes the value first and the key second. The root always gets two empty maps and
   * version 1; the payload map holding the Base64 text of the bytes is added only when the bytes
   * are non-null. The static codec is the one the constructor installs.
   */
  public final JsonMap buildRequestData(byte[] bytes) {
    JsonMap root = new JsonMap();
    root.put(new JsonMap(), entitiesKeyName);
    root.put(new JsonMap(), authKeyName);
    String versionKey = versionKeyName;
    root.put(new Integer(1), versionKey);
    if (bytes != null) {
      JsonMap dataObj = new JsonMap();
      String dataKey = dataKeyName;
      dataObj.put((Object) ((Base64Codec) CodecHolder.codec).encode(bytes), dataKey);
      root.put(dataObj, payloadKeyName);
    }
    return root;
  }

  public abstract URL toUrl(Object appContext, String urlString);

  /**
   * nonReplayable ends up true when the codec is a SessionInfo or asOriginal is true, and false
   * only when both are false. The trusted argument feeds setVerified, while setTrusted always
   * receives TRUE.
   */
  public final RequestOptions createRequest(byte[] bytes, String targetUrl, Codec codec, Boolean trusted, boolean asOriginal) {
    Object[] logArgs;
    boolean nonReplayable = codec instanceof SessionInfo;
    if ((!nonReplayable) && (!asOriginal)) {
      nonReplayable = false;
    } else {
      nonReplayable = true;
    }

    String requestLogFormat = MslClientBase.requestLogFormat;
    logArgs = new Object[4];
    logArgs[0] = nonReplayable;
    logArgs[1] = asOriginal;
    logArgs[2] = (codec instanceof SessionInfo);
    logArgs[3] = targetUrl;
    String.format(Locale.US, requestLogFormat, logArgs);

    HeaderBuilder builder = new HeaderBuilder()
            .setPayload(codec)
            .setEncoder(this)
            .setData(bytes)
            .setSessionId(targetUrl)
            .setVerified(trusted)
            .setHeaderEncoder(this.requestFactory)
            .setNonReplayable(nonReplayable)
            .setRenewable(Boolean.FALSE)
            .setHandshake(Boolean.TRUE)
            .setTrusted(Boolean.TRUE)
            .setRegistry(this.registry);

    builder = builder.setOffline(Boolean.TRUE);
    this.config.getClass();
    // The priority is fixed at 60000 whatever the config holds.
    builder = builder.setPriority(60000);
    return builder.build();
  }

  /**
   * Clears the keys and tokens, then clears the three token collections and saves while holding
   * the store's monitor, so code that locks the same store never sees them half cleared.
   * performHandshake calls this when migration fails while the network is up.
   */
  public final void reset() {
    this.delegate.clearKeys();
    this.delegate.clearTokens();
    AccountStore ds = this.delegate;
    synchronized (ds) {
      ds.sessionTokens.clear();
      ds.userTokens.clear();
      ds.serviceTokens.clear();
      ds.save();
    }
    this.callback.getClass();
  }

  /**
   * Does nothing for attempt 0 or below. Otherwise it sleeps one second, and refuses with
   * IllegalStateException on the main looper thread. Threads without a looper get null from
   * myLooper, which never equals the main looper, so they are allowed to sleep. An interrupt
   * restores the flag and returns early.
   */
  public final void delay(int attempt) {
    if (attempt > 0) {
      ((ServiceProvider) this.config).keySource.getClass();
      this.config.getClass();
      Looper mainLooper = Looper.myLooper();
      if (mainLooper == Looper.getMainLooper()) {
        throw new IllegalStateException(mainThreadMessage);
      }
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  /**
   * Returns without logging when no network is available. Otherwise it logs the fixed detail
   * entry, the key type of the primary key record, and the status code as a string (401 becomes
   * "401").
   */
  public final void reportError(int statusCode, Throwable error) {
    if (!ActivityUtils.isNetworkAvailable(
        ((BaseAgent) ((SessionManager) this.callback).urlBuilder.agent).clientContext.getContext())) {
      return;
    }
    KeyRecord activePair = ((ServiceProvider) this.config).keySource.getKeys().primary;
    ((ServiceProvider) this.config).keySource.getKeys();
    String detailValue = errorDetailValue;
    String detailKey = errorDetailKey;
    Map errorData = new HashMap();
    errorData.put(detailKey, detailValue);
    errorData.put(keyTypeKey, activePair.keyType.name());
    errorData.put(errorCodeKey, String.valueOf(statusCode));
    ((SessionManager) this.callback).logError(errorEvent, error, errorData);
  }

  /**
   * Builds new factories and handlers and a new context around the store, using an UpdatedKeySet
   * where the constructor uses a PendingKeySet.
   */
  public final void replaceDataStore(AccountStore store) throws MslCryptoException {
    this.delegate = store;
    MessageError factory = createAuthFactory();
    HashMap jsonFactories = createEntityFactories();
    HashMap handlers = createServiceHandlers();
    MslContextImpl settingsSource = this.settingsStore;
    UpdatedKeySet pendingTokens = new UpdatedKeySet(this);
    this.agentGraph = createAgentGraph(factory, this.delegate, jsonFactories, handlers, settingsSource, pendingTokens);
  }

  static String noNetworkEvent;

  /**
   * Reads DeviceAuthManager.worker under the class lock, then calls getEntry outside the lock.
   */
  public final Entry getSessionStore() {
    ((SessionManager) this.callback).getClass();
    AuthWorker authWorker;
    synchronized (DeviceAuthManager.class) {
      authWorker = DeviceAuthManager.worker;
    }
    return authWorker.getEntry();
  }

  public final ClientConfig getAppConfig() {
    return this.config;
  }

  public abstract HashMap createEntityFactories();

  public abstract MessageError createAuthFactory() throws MslCryptoException;

  public abstract HashMap createServiceHandlers();

  public final PreferenceStore getCallback() {
    return this.callback;
  }

  /**
   * Runs only when the ESN source reports it is available. The store is loaded before migration,
   * and stored tokens are restored only after migration succeeds.
   */
  public final void performHandshake() throws EsnMigrationFailedNoNetworkException {
    if (((ServiceProvider) this.config).esnSource.isAvailable()) {
      try {
        // Lets the checked exceptions below be caught.
        if (false) {
          throw (MslEntityAuthException) null;
        }
        if (false) {
          throw (KeyRequestFailedException) null;
        }
        AccountStore ds = this.delegate;
        ds.load();
        EsnMigrator.of(this).migrate();
        ds = this.delegate;
        Context context = ((SessionManager) ds.sessionManager).context;
        // A restored bundle is kept only when a stored id is present and both a session token and
        // a user token for that id exist.
        String storedTokenId = PrefsHelper.getString(context, storedKeyPref, null);
        if (!ResourceCleaner.isEmpty(storedTokenId)) {
          SessionToken rights = ds.getSessionToken();
          UserToken restored = ds.getUserToken(storedTokenId);
          if (rights != null && restored != null) {
            ds.restoredTokens = new TokenBundle(storedTokenId, rights, restored);
          }
        }
        PreferenceStore prefs = this.callback;
        String loadedEvt = loadedEvent;
        ((SessionManager) prefs).logError(loadedEvt, null, null);
      } catch (EsnMigrationFailedException | MslEntityAuthException | MslCryptoException | KeyRequestFailedException e) {
        // Without a network, it saves the current ESN to preferences, logs an event, and throws
        // EsnMigrationFailedNoNetworkException, which also aborts the constructor. With a network,
        // it resets the stored keys and tokens, logs the reauth event, and returns normally.
        if (!ActivityUtils.isNetworkAvailable(
            ((BaseAgent) ((SessionManager) this.callback).urlBuilder.agent).clientContext.getContext())) {
          PreferenceStore prefs = this.callback;
          String esn = ((ServiceProvider) this.config).esnSource.getIdentity().esn;
          Context loginContext = ((SessionManager) prefs).context;
          UUID id = DiscoveryMenuComposable.uuid;
          PrefsHelper.putString(loginContext, storedEsnPref, esn);
          String noNetworkEvt = noNetworkEvent;
          ((SessionManager) this.callback).logError(noNetworkEvt, null, null);
          throw new EsnMigrationFailedNoNetworkException();
        } else {
          this.reset();
          String reauthEvt = reauthEvent;
          ((SessionManager) this.callback).logError(reauthEvt, null, null);
        }
      }
    }
  }

  /**
   * Keys from the EC and RSA records are added to their managers before the final check, and that
   * check throws only when neither record exists. The EC manager is updated while holding its
   * monitor.
   */
  public final void refreshSettings() {
    ((ServiceProvider) this.config).esnSource.isAvailable();
    NetworkStateResult result = ((ServiceProvider) this.config).keySource.getKeys();
    KeyRecord ecRecord = result.find(KeyType.EC);
    if (ecRecord != null) {
      EcKeyManager ecStore = this.keyStore;
      ecRecord.algorithm.name();
      String ecName = ecRecord.algorithm.name();
      String ecTag = ecRecord.tag;
      synchronized (ecStore) {
        ecStore.addKey(ecName, ecTag, true);
      }
    }
    KeyRecord rsaRecord = result.find(KeyType.RSA);
    if (rsaRecord != null) {
      RsaKeyManager rsaStore = this.dataStore;
      rsaRecord.algorithm.name();
      String rsaName = rsaRecord.algorithm.name();
      String rsaTag = rsaRecord.tag;
      rsaStore.addKey(rsaName, rsaTag);
    }
    if (ecRecord == null && rsaRecord == null) {
      throw new IllegalArgumentException(noKeysMessage);
    }
    DefaultAccountStore bridge = (DefaultAccountStore) this.delegate;
    ClientContext graph = this.agentGraph;
    // Needs agentGraph already built, which is why the constructor calls this only after
    // createAgentGraph.
    bridge.setContext(graph);
  }

  static {
    // Runs at class load, so the key names and messages are assigned before any instance uses
    // them.
    MslClientBase.initStrings(false);
  }

  /**
   * Assigns every string field through PendingKeySet.decodeString; with true the assignments run
   * twice.
   */
  public static void initStrings(boolean bl) {
    if (bl) {
      MslClientBase.initStrings(false);
    }
    storedKeyPref = PendingKeySet.decodeString("");
    dataKeyName = PendingKeySet.decodeString("");
    reauthEvent = PendingKeySet.decodeString("");
    entitiesKeyName = PendingKeySet.decodeString("");
    loadedEvent = PendingKeySet.decodeString("");
    noKeysMessage = PendingKeySet.decodeString("");
    errorDetailValue = PendingKeySet.decodeString("");
    noNetworkEvent = PendingKeySet.decodeString("");
    mainThreadMessage = PendingKeySet.decodeString("");
    authKeyName = PendingKeySet.decodeString("");
    requestLogFormat = PendingKeySet.decodeString("");
    errorEvent = PendingKeySet.decodeString("");
    payloadKeyName = PendingKeySet.decodeString("");
    storedEsnPref = PendingKeySet.decodeString("");
    versionKeyName = PendingKeySet.decodeString("");
    keyTypeKey = PendingKeySet.decodeString("");
    errorCodeKey = PendingKeySet.decodeString("");
    errorDetailKey = PendingKeySet.decodeString("");
  }

  static String requestLogFormat;

  static String dataKeyName;
  static String reauthEvent;
  static String entitiesKeyName;
  static String authKeyName;
  static String versionKeyName;

  static String mainThreadMessage;

  static String storedKeyPref;

  static String storedEsnPref;

  /**
   * The order of these steps matters. The fields the subclass factory methods read (config,
   * callback, dataStore, keyStore) are assigned before those methods are called, and those calls
   * run before the subclass constructor body. userKey must be set before the PendingKeySet, which
   * adds it. refreshSettings and performHandshake come last because they use the built context and
   * store.
   */
  public MslClientBase(ServiceProvider appConfig, SessionManager callback) throws EsnMigrationFailedNoNetworkException, MslCryptoException {
    this.released = new AtomicBoolean(false);
    this.config = appConfig;
    this.context = appConfig.getContext();
    this.callback = callback;
    this.registry = newRegistry(appConfig);
    // Installs the static codec that buildRequestData later casts to Base64Codec.
    CodecHolder.setCodec(new Base64Codec());
    this.settingsStore = new MslContextImpl();
    this.cache = new AccessCheckWorker(new AccessCompanion(), new ItemObjectAdapter());
    appConfig.getEsn();
    this.dataStore = new RsaKeyManager(this.getAppConfig(), this.getCallback());
    this.keyStore = new EcKeyManager(this.getAppConfig(), this.getCallback());
    this.requestFactory = new MslHeaderEncoder(this.settingsStore);
    Context context = this.context;
    this.delegate = new DefaultAccountStore(context, callback, this.settingsStore);
    this.userKey = ResourceCleaner.createUserKey(appConfig);
    MessageError factory = this.createAuthFactory();
    HashMap jsonFactories = this.createEntityFactories();
    HashMap handlers = this.createServiceHandlers();
    MslContextImpl settingsSource = this.settingsStore;
    PendingKeySet pendingTokens = new PendingKeySet(this);
    this.agentGraph = createAgentGraph(factory, this.delegate, jsonFactories, handlers, settingsSource, pendingTokens);
    this.refreshSettings();
    this.performHandshake();
  }

  /**
   * Assembles the client context from the error factory, account store, entity factories, service
   * handlers, settings and pending token set.
   */
  public static ClientContext createAgentGraph(MessageError factory, AccountStore store, Map jsonFactories, Map handlers, SettingsSource settings, HashSet pendingTokens) {
    ClientContext graph = new ClientBuilder()
            .setErrorFactory(factory)
            .setAccountStore(store)
            .putValues(jsonFactories)
            .putFilters(handlers)
            .setLimits(settings)
            .setTags(pendingTokens)
            .build();
    return graph;
  }

  public static ClientRegistry newRegistry(ServiceProvider appConfig) {
    return new ClientRegistry(appConfig);
  }
}
