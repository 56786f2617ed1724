/*
 * Encrypts and decrypts byte arrays with a secret key and a new random 16-byte IV for each
 * message. The IV and ciphertext travel together in an AchievementStatus4. The constructor checks
 * the key's algorithm name against a configured value but accepts a null key, which encrypt and
 * decrypt then reject. Both directions take a Cipher from a per-transformation map held by
 * CipherCache, initialize it and run it in one doFinal. Both turn a missing algorithm or padding
 * into MslInternalException, and key, parameter, block-size and padding failures into
 * MslCryptoException.
 */
package app.crypto3;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslInternalException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class IvCipher {
    /**
     * The transformation, key algorithm name and error messages are all set by initStrings from
     * the static initializer, before any instance is built.
     */
    static String cipherTransform;
    static String noPaddingMessage;
    static String wrongKeyMessage;
    static String noAlgorithmMessage;
    static String blockSizeMessage;
    static String badPaddingMessage;
    static String keyAlgorithm;
    static String nullKeyMessage;
    public final SecretKey key;
    public final Random random;

    static {
        initStrings(false);
    }

    /**
     * With true it first runs the false pass and then assigns every field again; decodeString
     * depends only on its input, so both paths leave the same values.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        wrongKeyMessage = MacSigner.decodeString("");
        noPaddingMessage = MacSigner.decodeString("");
        nullKeyMessage = MacSigner.decodeString("");
        cipherTransform = MacSigner.decodeString("");
        badPaddingMessage = MacSigner.decodeString("");
        keyAlgorithm = MacSigner.decodeString("");
        noAlgorithmMessage = MacSigner.decodeString("");
        blockSizeMessage = MacSigner.decodeString("");
    }

    public IvCipher(Random random, SecretKey secretKey) {
        // A null key passes this check; only a non-null key whose algorithm name differs is
        // rejected.
        if (secretKey != null && !secretKey.getAlgorithm().equals(keyAlgorithm)) {
            throw new IllegalArgumentException(wrongKeyMessage);
        }
        this.key = secretKey;
        this.random = random;
    }

    public final AchievementStatus4 encrypt(byte[] plaintext, NetworkCallback networkCallback, String str) throws MslCryptoException {
        if (this.key == null) {
            throw new MslCryptoException(l2.k_2.m, nullKeyMessage);
        }
        // A new IV is drawn on every call, so encrypting the same plaintext twice gives different
        // IVs and ciphertexts.
        byte[] iv = new byte[16];
        this.random.nextBytes(iv);
        try {
            byte[] ciphertext;
            // Empty input skips the cipher and yields an empty ciphertext; decrypt mirrors this by
            // returning an empty array for empty ciphertext.
            if (plaintext.length != 0) {
                String transform = cipherTransform;
                // Cipher instances are cached per transformation
                Map map = (Map) CipherCache.ciphers.get();
                // A cipher is created only the first time this map sees a transformation and is
                // reused afterwards. Reuse works because init runs before every doFinal and
                // replaces the previous mode, key and IV.
                if (!map.containsKey(transform)) {
                    map.put(transform, Cipher.getInstance(transform));
                }
                Cipher cipherInstance = (Cipher) map.get(transform);
                // Mode 1 is Cipher.ENCRYPT_MODE; the same IV is stored in the result so that
                // decrypt can rebuild the IvParameterSpec.
                cipherInstance.init(1, this.key, new IvParameterSpec(iv));
                ciphertext = cipherInstance.doFinal(plaintext);
            } else {
                ciphertext = new byte[0];
            }
            // Only WITH_ID attaches the caller's str to the result; every other callback value,
            // null included, uses the fixed value on the next return instead.
            if (networkCallback == NetworkCallback.WITH_ID) {
                return new AchievementStatus4(str, iv, ciphertext);
            }
            return new AchievementStatus4(l2.f_2.a, iv, ciphertext);
        } catch (NoSuchPaddingException e) {
            throw new MslInternalException(noPaddingMessage, e);
        } catch (NoSuchAlgorithmException e) {
            throw new MslInternalException(noAlgorithmMessage, e);
        } catch (InvalidKeyException e) {
            throw new MslCryptoException(l2.k_2.u, e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new MslCryptoException(l2.k_2.w, e);
        } catch (IllegalBlockSizeException e) {
            throw new MslCryptoException(l2.k_2.i, blockSizeMessage, e);
        } catch (BadPaddingException e) {
            throw new MslCryptoException(l2.k_2.j, badPaddingMessage, e);
        }
    }

    /**
     * Reads the IV and ciphertext back from the given AchievementStatus4 and reverses encrypt
     * through the same cached cipher map, in mode 2, Cipher.DECRYPT_MODE.
     */
    public final byte[] decrypt(AchievementStatus4 achievementStatus4) throws MslCryptoException {
        if (this.key == null) {
            throw new MslCryptoException(l2.k_2.n, nullKeyMessage);
        }
        try {
            byte[] ciphertext = achievementStatus4.ciphertext;
            if (ciphertext.length == 0) {
                return new byte[0];
            }
            byte[] iv = achievementStatus4.iv;
            String transform = cipherTransform;
            Map map = (Map) CipherCache.ciphers.get();
            if (!map.containsKey(transform)) {
                map.put(transform, Cipher.getInstance(transform));
            }
            Cipher cipherInstance = (Cipher) map.get(transform);
            cipherInstance.init(2, this.key, new IvParameterSpec(iv));
            return cipherInstance.doFinal(ciphertext);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new MslCryptoException(l2.k_2.t, e);
        } catch (NoSuchAlgorithmException e) {
            throw new MslInternalException(noAlgorithmMessage, e);
        } catch (NoSuchPaddingException e) {
            throw new MslInternalException(noPaddingMessage, e);
        } catch (InvalidKeyException e) {
            throw new MslCryptoException(l2.k_2.u, e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new MslCryptoException(l2.k_2.w, e);
        } catch (IllegalBlockSizeException e) {
            // The block-size and padding error codes here differ from the ones encrypt uses, so
            // the resulting MslCryptoException shows which direction failed.
            throw new MslCryptoException(l2.k_2.k, e);
        } catch (BadPaddingException e) {
            throw new MslCryptoException(l2.k_2.l, e);
        }
    }
}
