/*
 * Supplies the subclass half of the MSL client: URL parsing with a fallback, entity auth factories
 * for RSA, ECC and device schemes, an auth factory from RequestFactory, and one service handler.
 * The factory methods are called from the MslClientBase constructor, so they run before
 * Initializer.init in this class's constructor and may use only fields the base class has already
 * assigned.
 */
package app.client;

import app.agents.ServiceProvider;
import app.agents.SessionManager;
import app.auth.DeviceAuthFactory;
import app.auth.DeviceScheme;
import app.auth.EccAuthFactory;
import app.auth.EntityScheme;
import app.auth.MessageError;
import app.auth.RsaAuthFactory;
import app.encoding.Initializer;
import app.errors.StringDecoder;
import app.keys.PreferenceStore;
import app.keystore.EcKeyManager;
import app.keystore.RsaKeyManager;
import app.msl.header.RequestFactory;
import app.service.LanguageEntry;
import app.support.AchievementRepository;
import app.support.CryptoHelper;

import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * MslClientBase implementation that parses request URLs from strings and
 * falls back to the session manager's URL.
 */
public final class SessionLock extends MslClientBase {
  @Override
  public final URL toUrl(Object appContext, String urlString) {
    try {
      return new URL(urlString);
    } catch (MalformedURLException e) {
      return ((SessionManager) this.callback).urlBuilder.build();
    }
  }

  public SessionLock(ServiceProvider serviceProvider, SessionManager sessionManager)
      throws EsnMigrationFailedNoNetworkException, MslCryptoException {
    super(serviceProvider, sessionManager);
    Initializer.init();
  }

  @Override
  public final HashMap createEntityFactories() {
    ServiceProvider appConfig = (ServiceProvider) this.config;
    String esn = appConfig.getEsn();
    RsaKeyManager rsaStore = this.dataStore;
    EcKeyManager ecStore = this.keyStore;
    AchievementRepository keyExchangeFactory =
        new AchievementRepository(esn);
    HashMap factories = new HashMap();
    factories.put(EntityScheme.RSA,
        new RsaAuthFactory(rsaStore, new CryptoHelper()));
    factories.put(EntityScheme.ECC,
        new EccAuthFactory(ecStore, new CryptoHelper()));
    DeviceAuthFactory authFactory =
        new DeviceAuthFactory(keyExchangeFactory);
    factories.put(DeviceScheme.DEVICE, authFactory);
    return factories;
  }

  @Override
  public final MessageError createAuthFactory() throws MslCryptoException {
    return RequestFactory.createMessage(this.config);
  }

  static int defaultPort;

  static {
    SessionLock.defaultPort = 2990;
  }

  @Override
  public final HashMap createServiceHandlers() {
    PreferenceStore prefs = this.callback;
    HashMap handlers = new HashMap();
    handlers.put(LanguageEntry.KEY,
        new StringDecoder(prefs));
    return handlers;
  }
}
