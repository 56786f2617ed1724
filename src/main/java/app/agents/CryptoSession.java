/*
 * Wraps a device authentication handler and exposes encrypt, decrypt, sign and verify operations
 * over it, plus the shared string decoder the other classes use for their static text. Each crypto
 * operation casts the handler to AuthWorker and makes one attempt. On a throwable it asks the
 * worker whether to retry, and if so clears the payload's stored digest and tries exactly once
 * more. Failures yield the worker's fallback bytes, or false for verification, instead of
 * propagating. prepare casts the same handler to LicenseFetcher, so its concrete type must fit
 * every method called.
 */
package app.agents;

import com.netflix.mediaclient.Log;
import com.netflix.msl.client.error.RestoreKeyFailedException;

import crypto.KeyHandle;
import app.drm.AuthMessages;
import app.drm.AuthWorker;
import app.drm.DeviceAuthSession;
import app.drm.InitData;
import app.drm.LicenseFetcher;
import app.errors.EncryptedPayload;
import app.errors.Token;
import keywrap.WrappingKey;

public final class CryptoSession {

   /**
    * Built on the first decodeString call and reused by every later call; with 32767 entries,
    * decodeString requires inputs no longer than that.
    */
   public static char[] decodeTable;
   static String decryptErrorMessage;
   static String encryptErrorMessage;
   public final InitData handler;
   static String defaultSessionKey;
   static String signMessage;
   static String verifyErrorMessage;
   static String verifyNullMessage;
   static String verifyLogPrefix;


   static {
      initStrings(false);
   }

   public CryptoSession(DeviceAuthSession session) {
      this.handler = session;
   }

   /**
    * Each output char is the input char XORed with the table entry at the same index, so the
    * result depends on position, and applying the function twice returns the input.
    */
   public static String decodeString(String encoded) {
      char[] table = decodeTable;
      int index = 0;
      if (table == null) {
         decodeTable = new char[32767];
         int key = 3;

         for(int i = 0; i < 32767; ++i) {
            // Each entry depends on the previous key, so the table is identical on every run, and
            // the modulo keeps values in 0..62; for i=0 with key 3 the entry is (3 + 3 + 115) % 63
            // = 58.
            key = (key + (i ^ key) + 115) % 63;
            decodeTable[i] = (char)key;
         }
      }

      char[] array = new char[encoded.length()];
      char[] array2 = encoded.toCharArray();

      for(; index < encoded.length(); ++index) {
         // The fresh array starts zeroed, so += acts as plain assignment.
         array[index] += (char)(array2[index] ^ decodeTable[index]);
      }

      return new String(array);
   }

   public static void initStrings(boolean repeat) {
      if (repeat) {
         initStrings(false);
      }

      verifyErrorMessage = decodeString("");
      verifyLogPrefix = decodeString("");
      signMessage = decodeString("");
      defaultSessionKey = decodeString("");
      decryptErrorMessage = decodeString("");
      encryptErrorMessage = decodeString("");
      verifyNullMessage = decodeString("");
   }

   /**
    * The message lookup's result is not used; the method always returns the static
    * defaultSessionKey whatever the handler holds.
    */
   public final String prepare() {
      AuthMessages.getMessage(((LicenseFetcher) this.handler).keyStore);
      return defaultSessionKey;
   }

   public final EncryptedPayload restoreKey(Token token) throws RestoreKeyFailedException {
      AuthWorker worker = (AuthWorker)this.handler;
      return worker.restoreKey(token);
   }

   /**
    * Only the wrapping key and the bytes reach the worker; both token arguments are ignored.
    */
   public final EncryptedPayload wrapKey(WrappingKey key, byte[] bytes, Token token, Token secondToken) {
      return ((AuthWorker)this.handler).wrapKey(key, bytes);
   }

   /**
    * Returns decrypted bytes, or worker.fallback when no key handle is found, the IV token is
    * null, or the attempts fail; a first throwable that the worker declines to retry returns the
    * fallback at once.
    */
   public final byte[] decryptData(EncryptedPayload keyData, Token iv, byte[] data) {
      AuthWorker worker = (AuthWorker)this.handler;
      byte[] bytes = null;
      try {
         KeyHandle keyHandle = worker.findKeyHandle(keyData);
         if (keyHandle == null) {
            Log.warn(AuthWorker.tag, decryptErrorMessage);
         } else if (iv != null) {
            bytes = keyHandle.decrypt(iv.bytes, data);
         } else {
            Log.warn(AuthWorker.tag, encryptErrorMessage);
         }
      } catch (Throwable error) {
         if (!worker.shouldRetry(error)) {
            return worker.fallback;
         }

         // clear the stored digest and retry once
         keyData.digest = null;

         // The second attempt repeats the first after the digest is cleared; if reportError
         // returns true after a second failure, control falls through to the final check, which
         // still yields fallback because bytes was never assigned.
         try {
            KeyHandle keyHandle = worker.findKeyHandle(keyData);
            if (keyHandle == null) {
               Log.warn(AuthWorker.tag, decryptErrorMessage);
            } else if (iv != null) {
               bytes = keyHandle.decrypt(iv.bytes, data);
            } else {
               Log.warn(AuthWorker.tag, encryptErrorMessage);
            }
         } catch (Throwable retryError) {
            if (!worker.reportError(retryError)) {
               return worker.fallback;
            }
         }
      }

      // A null from decrypt is also replaced by fallback.
      return bytes != null ? bytes : worker.fallback;
   }

   /**
    * Encryption makes one attempt and, on a retryable throwable, a second one after the digest is
    * cleared; reportError's answer is ignored here, and a null result becomes fallback.
    */
   public final byte[] encryptData(EncryptedPayload keyData, Token token, byte[] data, byte[] extra) {
      AuthWorker worker = (AuthWorker)this.handler;
      byte[] result;
      try {
         result = worker.encrypt(keyData, token, data, extra);
      } catch (Throwable error) {
         boolean retry = worker.shouldRetry(error);
         result = null;
         if (retry) {
            keyData.digest = null;
            try {
               result = worker.encrypt(keyData, token, data, extra);
            } catch (Throwable retryError) {
               worker.reportError(retryError);
            }
         }
      }

      return result == null ? worker.fallback : result;
   }

   /**
    * Logs a fixed message before signing; retry and fallback handling match encryptData.
    */
   public final byte[] signData(EncryptedPayload keyData, Token token, byte[] data, byte[] extra) {
      AuthWorker worker = (AuthWorker)this.handler;
      Log.debug(AuthWorker.tag, signMessage);
      byte[] result;
      try {
         result = worker.sign(keyData, token, data, extra);
      } catch (Throwable error) {
         boolean retry = worker.shouldRetry(error);
         result = null;
         if (retry) {
            keyData.digest = null;
            try {
               result = worker.sign(keyData, token, data, extra);
            } catch (Throwable retryError) {
               worker.reportError(retryError);
            }
         }
      }

      return result == null ? worker.fallback : result;
   }

   /**
    * Starts from false, so a missing key handle, a null token or a non-retryable error all report
    * the signature as not verified.
    */
   public final boolean verifySignature(EncryptedPayload keyData, Token token, byte[] data, byte[] signature) {
      AuthWorker auth = (AuthWorker)this.handler;
      boolean verified = false;
      try {
         KeyHandle keyHandle = auth.findKeyHandle(keyData);
         if (keyHandle == null) {
            Log.warn(AuthWorker.tag, verifyNullMessage);
         } else if (token != null) {
            verified = keyHandle.verify(token.bytes, data, signature);
         } else {
            Log.warn(AuthWorker.tag, verifyErrorMessage);
         }
      } catch (Throwable error) {
         if (!auth.shouldRetry(error)) {
            return verified;
         }

         // clear the stored digest and retry once
         keyData.digest = null;

         try {
            KeyHandle keyHandle = auth.findKeyHandle(keyData);
            if (keyHandle == null) {
               Log.warn(AuthWorker.tag, verifyNullMessage);
            } else if (token != null) {
               verified = keyHandle.verify(token.bytes, data, signature);
            } else {
               Log.warn(AuthWorker.tag, verifyErrorMessage);
            }
         } catch (Throwable retryError) {
            if (!auth.reportError(retryError)) {
               return verified;
            }
         }
      }

      // Only paths that reach this point log the result; the early returns inside the catch blocks
      // skip it.
      if (Log.enabled) {
         Log.debug(AuthWorker.tag, new StringBuilder(verifyLogPrefix).append(verified).toString());
      }

      return verified;
   }
}
