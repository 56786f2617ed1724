/*
 * Handles RSA public keys the same way the EC manager handles EC keys. It keeps an in-memory map
 * by name, a pendingKeys map of names to Base64 text, and one JSON string in preferences that
 * loadKeys reads at construction and save rewrites. storeKey does the parsing and type check.
 * addKey is the synchronized entry point that asks for persisting, while loadKeys calls storeKey
 * with persist false. Its strings come from EcKeyManager.decode and so share that class's table.
 */
package app.keystore;

import json.JsonArray;
import json.JsonObject2;
import json.JsonReader2;

import encoding.Base64Codec;
import encoding.CodecHolder;

import com.netflix.mediaclient.util.PrefsUtil;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Set;

import app.client.RsaKeyStore;

import app.keys.ClientConfig;
import app.keys.KeyRecord;
import app.keys.KeyType;
import app.keys.PreferenceStore;

import util.StringUtil2;

import app.agents.ServiceProvider;
import app.agents.SessionManager;

public final class RsaKeyManager implements RsaKeyStore {
  public final KeyFactory keyFactory;
  public final ClientConfig context;
  public final PreferenceStore settings;
  public final HashMap publicKeys;
  public final HashMap pendingKeys;
  public final HashMap privateKeys;
  static String keyFactoryError;
  static String notRsaKeyMessage;
  static String invalidKeyMessage;
  static String keyAlgorithm;
  static String storageKey;
  static String nameTag;
  static String keyTag;
  static String rootTag;

  static { initStrings(false); }

  public RsaKeyManager(ClientConfig ctx, PreferenceStore settings) {
    super();
    this.publicKeys = new HashMap<>();
    this.pendingKeys = new HashMap<>();
    this.privateKeys = new HashMap<>();
    this.context = ctx;
    this.settings = settings;
    try {
      this.keyFactory = KeyFactory.getInstance(keyAlgorithm);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(keyFactoryError, e);
    }

    // Called last because storeKey needs keyFactory and the maps.
    this.loadKeys();
  }

  public static void initStrings(boolean repeat) {
    if (repeat) {
      initStrings(false);
    }
    keyFactoryError = EcKeyManager.decode("");
    notRsaKeyMessage = EcKeyManager.decode("");
    invalidKeyMessage = EcKeyManager.decode("");
    keyAlgorithm = EcKeyManager.decode("");
    storageKey = EcKeyManager.decode("");
    nameTag = EcKeyManager.decode("");
    keyTag = EcKeyManager.decode("");
    rootTag = EcKeyManager.decode("");
  }

  public final synchronized PrivateKey getPrivateKey(String name) {
    return (PrivateKey) this.privateKeys.get(name);
  }

  public final void loadKeys() {
    try {
      String saved = PrefsUtil.getString2(((SessionManager) this.settings).storage.context, storageKey, null);
      if (StringUtil2.isEmpty(saved)) {
        return;
      }

      JsonArray keys = new JsonObject2(new JsonReader2(saved)).optJsonArray(rootTag);
      if (keys == null) {
        return;
      }

      for (int i = 0; i < keys.list.size(); i++) {
        JsonObject2 entry = keys.getObject(i);
        // Copied to pendingKeys so a later save keeps stored keys; a failure on any entry ends
        // loading but keeps those already read.
        this.storeKey(entry.optString(nameTag, ""), entry.optString(keyTag, ""), false);
        this.pendingKeys.put(entry.optString(nameTag, ""), entry.optString(keyTag, ""));
      }
    } catch (Throwable e) {
      // unreadable stored keys are ignored
    }
  }

  public final synchronized void addKey(String name, String encodedKey) {
    // Holds this object's lock for the whole store, including the nested synchronized save.
    this.storeKey(name, encodedKey, true);
  }

  public final void storeKey(String name, String encodedKey, boolean persist) {
    byte[] keyBytes = ((Base64Codec) CodecHolder.codec).decode(encodedKey);
    X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
    PublicKey key;
    try {
      key = this.keyFactory.generatePublic(spec);
    } catch (InvalidKeySpecException e) {
      throw new IllegalArgumentException(invalidKeyMessage, e);
    }

    if (!(key instanceof RSAPublicKey)) {
      throw new IllegalArgumentException(notRsaKeyMessage);
    }

    // Stored before the persistence checks, so the key works for this session even when it is not
    // saved.
    this.publicKeys.put(name, key);
    if (persist && !StringUtil2.isEmpty(name) && !StringUtil2.isEmpty(encodedKey)) {
      KeyRecord current = ((ServiceProvider) this.context).keyRegistry.get().findKey(KeyType.a);
      // Skips persisting when the registry's KeyType.a record has an ecKeys name equal to this
      // name; with no record the key is saved.
      if (current == null || !current.ecKeys.name().equals(name)) {
        this.pendingKeys.put(name, encodedKey);
        try {
          // A failure is swallowed; the key stays in both maps and is written by the next
          // successful save.
          this.save();
        } catch (Throwable e) {
          // saving is best effort
        }
      }
    }
  }

  /**
   * Overwrites the stored string with all pendingKeys entries, in the array form that loadKeys
   * parses.
   */
  public final synchronized void save() {
    JsonObject2 root = new JsonObject2();
    JsonArray keys = new JsonArray();
    for (String name : (Set<String>) this.pendingKeys.keySet()) {
      String key = (String) this.pendingKeys.get(name);
      JsonObject2 entry = new JsonObject2();
      entry.put(name, nameTag);
      entry.put(key, keyTag);
      keys.list.add(entry);
    }

    root.put(keys, rootTag);
    String json = root.toString();
    PrefsUtil.putString(((SessionManager) this.settings).storage.context, storageKey, json);
  }
}
