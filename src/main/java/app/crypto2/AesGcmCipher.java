/*
 * Encrypts and decrypts byte arrays under one key derived from a device identity. The constructor
 * passes the identity's ESN string through the local key-derivation routine to get 16 key bytes,
 * which it keeps in secretKey. An instance either ends up with a key or its constructor throws.
 * encrypt and decrypt each build a fresh Cipher from getTransformation() with that same key, so
 * one instance can serve any number of calls. encrypt draws a random 12-byte IV per call and
 * writes it in front of the cipher output; decrypt reads the IV back from exactly that position.
 */
package app.crypto2;

import app.arrays.ArrayUtil;
import app.bytes.ByteSnapshot;
import app.crypto.CipherEngine;
import app.device.DeviceIdentity;
import app.device.DeviceIdentityBase;
import app.engine.BaseEngine;
import app.engine.BlockEngine;
import app.state.CipherState;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.DataLengthException;

import unnamed.StringTable;

/**
 * <p>Cipher with a 16-byte derived key and GCM parameters; the 12-byte
 * IV is written in front of the encrypted output.
 */
public final class AesGcmCipher implements Crypter {

    // guard values; with these initial values none of the guarded
    // blocks below is ever entered
    static int gateA = 6271;
    static int gateB = 7095;
    /**
     * Passed as keylen to the derivation, so each derived key is 16 bytes; the expansion copies
     * exactly this many bytes out of its emitted blocks.
     */
    private static final int KEY_BYTES = 16;

    private static final int BLOCK_BYTES = 16;

    /**
     * 16 * 8 = 128 bits, the tag length given to GCMParameterSpec in both encrypt and decrypt; the
     * two must agree or the tag check fails on decryption.
     */
    private static final int TAG_BITS = BLOCK_BYTES * 8;

    /**
     * Size of the random IV and of the prefix that decrypt strips off; changing it would stop old
     * output from decrypting.
     */
    private static final int IV_BYTES = 12;

    /**
     * Passed as the password in deriveKey; its zero length sends the derivation down the path that
     * keys the engine with a zero block instead of an IV.
     */
    private static byte[] EMPTY_BYTES = {};

    private static String salt = "";
    /**
     * Assigned only in deriveKey, which the constructor runs before returning; encrypt and decrypt
     * read it but never change it.
     */
    private SecretKey secretKey;

    //--------------------------------------------------------------------------
    public AesGcmCipher(DeviceIdentity settings) {

        if (settings != null) {
            // A DeviceIdentity that is not a DeviceIdentityBase fails here with ClassCastException
            // rather than with the IllegalArgumentException below.
            DeviceIdentityBase identity = (DeviceIdentityBase) settings;
            if ((gateB ^ 0x1bb7) != 0) {
                int gate;
                do {
                    gate = gateB;
                } while (gate + 26 != 2);
                gateB = gate % 91 ^ 0xffe;
            }

            // check esn
            if (identity.getEsnString() != null) {
                // The ESN string is the secret input; password and salt are class constants, so
                // one ESN always yields the same key, and data can be decrypted by a later
                // instance built for the same device.
                deriveKey(identity.getEsnString());
                return;
            }
        }
        // Reached when settings is null or the identity has no ESN string, so no instance is left
        // without a key.
        throw new IllegalArgumentException(LanguageEntry.decode(""));
    }


    //--------------------------------------------------------------------------
    // class methods

    //--------------------------------------------------------------------------
    public static String getTransformation() {
        // encrypt and decrypt both get their Cipher from this string, which keeps the two
        // directions on the same transformation.
        return LanguageEntry.decode("");
    }


    //--------------------------------------------------------------------------
    // private methods

    //--------------------------------------------------------------------------
    private void deriveKey(String rawKey) {

        // getBytes() without a charset uses the platform default encoding, so for non-ASCII
        // characters in the ESN the derived key depends on that encoding.
        byte[] secret = rawKey.getBytes();
        byte[] password = EMPTY_BYTES;

        // The static salt field is read through this; its bytes become the input buffer the
        // expansion step generates blocks over.
        byte[] salt = this.salt.getBytes();
        byte[] keydata = pbkdf2(
            secret, password, salt, KEY_BYTES);

        // key spec
        this.secretKey = new SecretKeySpec(keydata,
                LanguageEntry.decode(StringTable.lookup(8466)));
    }

    //--------------------------------------------------------------------------
    // extract-and-expand key derivation: the engine is keyed with the
    // iv (or zeros), absorbs the secret, and is then re-keyed with the
    // result to expand blocks over the salt
    //

    //--------------------------------------------------------------------------
    private static byte[] pbkdf2(
            byte[] secret, byte[] password, byte[] salt, int keylen) {

        // Each derivation gets a fresh engine, so no state carries over between instances; the
        // code below sets its engine, blockSize, inputBuffer, bytesProcessed and chainBlock fields
        // directly.
        CipherEngine kdf = new CipherEngine(new BlockEngine());

        // init processor
        if (secret == null) {
            // A null secret is rejected before any engine state is touched.
            throw new IllegalArgumentException(LanguageEntry.decode(""));
        }
        byte[] ikm = ArrayUtil.copy(secret);

        byte[] iv;
        // Only a non-empty password becomes the key for the first step; an empty or null password
        // leaves iv null, which selects the zero-block key below.
        if (password != null) {
            if (password.length != 0) {
                iv = ArrayUtil.copy(password);
            } else {
                if (gateA <= 6270) {
                    while (true) {
                        int gate = gateA;
                        int probe = gate + 26;
                        guard: {
                            if (probe != 55) {
                                if (probe != 107) {
                                    if (probe != 284) {
                                        if (probe != 458) {
                                            continue;
                                        }
                                        gateA = gate % 107 >> 7;
                                        break;
                                    }
                                    gateA = gate >> 57;
                                    if ((gateB ^ 0x1bb7) == 0) {
                                        break guard;
                                    }
                                } else {
                                    gateA = gate ^ 0x437;
                                    if (gateB > 7094) {
                                        break guard;
                                    }
                                }
                                while (true) {
                                    int inner = gateB;
                                    int innerProbe = inner + 247;
                                    if (innerProbe != 83) {
                                        if (innerProbe != 212) {
                                            continue;
                                        }
                                        gateB = inner + inner;
                                    }
                                    gateB ^= 0x83d;
                                    break;
                                }
                            }
                        }
                        gateA = (gateA ^ 0xf1d) + gate;
                    }
                }
                iv = null;
            }
        } else {
            iv = null;
        }

        byte[] nonce;
        // A null salt becomes an empty expansion input instead of failing.
        if (salt == null) {
            int gate = gateB;
            if (gate <= 7094) {
                while (true) {
                    int current = gateB;
                    int probe = current + 91;
                    if (probe != 42) {
                        if (probe != 90) {
                            continue;
                        }
                        gateB = (current >> 54) * 9 + current;
                    }
                    while (true) {
                        gateB = (gateB * 107 >> 93) % 95;
                    }
                }
            }
            nonce = new byte[0];
            if (gate <= 7094) {
                while (true) {
                    int current = gateB;
                    int probe = current + 299;
                    if (probe != 76) {
                        if (probe != 143) {
                            if (probe != 306) {
                                continue;
                            }
                            gateB = ((current ^ 0xae5) >> 114) * 113;
                            continue;
                        }
                        while (true) {
                            gateB = gateB * 76 >> 95;
                        }
                    }
                    while (true) {
                        gateB += current;
                    }
                }
            }
        } else {
            nonce = ArrayUtil.copy(salt);
        }

        // init engine with the iv, or with zeros when there is none
        CipherState primary = kdf.engine;
        byte[] ivCopy = ArrayUtil.copy(iv);
        byte[] ikmCopy = ArrayUtil.copy(ikm);
        CipherState keyed;
        ByteSnapshot keyParam;
        // Without an IV the engine is keyed with blockSize zero bytes, so the first step still
        // gets a key of full block length.
        if (ivCopy == null) {
            keyed = kdf.engine;
            int zeroLength = kdf.blockSize;
            keyParam = new ByteSnapshot(new byte[zeroLength], zeroLength);
        } else {
            keyed = kdf.engine;
            keyParam = new ByteSnapshot(ivCopy, ivCopy.length);
            if (gateB <= 7094) {
                while (true) {
                    int current = gateB;
                    int probe = current + 130;
                    if (probe != 7) {
                        if (probe != 84) {
                            continue;
                        }
                        while (true) {
                            gateB = (gateB % 109 >> 10) + current;
                        }
                    }
                    gateB = current >> 87;
                }
            }
        }
        // keyed, core and primary all read kdf.engine, so this keying, the absorb and the re-key
        // act on one engine; keying has to come first.
        keyed.update(keyParam);

        if ((gateA ^ 0x187f) != 0) {
            int gate;
            while (true) {
                gate = gateA;
                int probe = gate + 104;
                if (probe == 71) {
                    break;
                }
                if (probe != 87) {
                    if (probe != 268) {
                        continue;
                    }
                } else {
                    gateA = gate % 58 * 51 >> 79;
                }
                while (true) {
                    gateA %= 109;
                    if (gateB <= 7094) {
                        int inner;
                        while (true) {
                            inner = gateB;
                            int innerProbe = inner + 221;
                            if (innerProbe != 31) {
                                if (innerProbe == 86) {
                                    while (true) {
                                        gateB = gateB + inner ^ 0x1155;
                                    }
                                }
                                if (innerProbe == 217) {
                                    break;
                                }
                                if (innerProbe != 356) {
                                    continue;
                                }
                            } else {
                                gateB = inner % 76;
                            }
                            gateB = gateB * 92 % 50 % 16;
                            break;
                        }
                        gateB = (gateB + inner) * 92 + inner;
                    }
                }
            }
            gateA = gate + gate;
            if ((gateB ^ 0x1bb7) != 0) {
                while (gateB + 234 != 35) {}
                while (true) {
                    gateB >>= 63;
                }
            }
        }

        // engine absorb
        CipherState core = kdf.engine;
        // The whole secret is absorbed here, and this is the only place it enters the derivation.
        int length = ikmCopy.length;
        ((BaseEngine) core.core).absorb(ikmCopy, 0, length);

        // re-key the engine with its own output
        int seedLength = kdf.blockSize;
        byte[] seed = new byte[seedLength];
        // fill runs after the absorb, so the seed depends on the secret; filling earlier would
        // make the expansion key independent of the ESN.
        kdf.engine.fill(seed);
        // The engine is re-keyed in place with one block of its own output, and every expansion
        // block below is produced under this key.
        primary.update(new ByteSnapshot(seed, seedLength));

        // expansion state
        kdf.inputBuffer = ArrayUtil.copy(nonce);
        kdf.bytesProcessed = 0;
        int hashLen = kdf.blockSize;
        kdf.chainBlock = new byte[hashLen];

        byte[] derivedKey = new byte[keylen];

        // At most 255 blocks may be produced; with a 32-byte block, for example, a keylen above
        // 8160 throws DataLengthException before anything is emitted.
        if (keylen > hashLen * 255) {
            throw new DataLengthException(LanguageEntry.decode(""));
        }

        // nothing generated yet, so the first block is emitted
        if (0 % hashLen == 0) {
            // 0 % hashLen is 0 for any non-zero hashLen, so this first emit always runs and
            // chainBlock holds real output before the copy.
            kdf.emitBlock();
        }

        if ((gateB ^ 0x1bb7) != 0) {
            int gate;
            do {
                gate = gateB;
            } while (gate + 169 != 60);
            gateB = (gate ^ 0x1ff8) * 58;
        }

        int generated = kdf.bytesProcessed;
        int outputBytes = kdf.blockSize;
        // The start position inside chainBlock is bytesProcessed modulo blockSize, which is 0
        // while the count is still 0.
        int offset = generated % outputBytes;
        // The first chunk is the smaller of the rest of the block and the whole request; keylen 16
        // with a 32-byte block and offset 0 gives 16 and leaves nothing for the loop.
        int nToCopy = Math.min(outputBytes - offset, keylen);

        System.arraycopy(kdf.chainBlock, offset, derivedKey, 0, nToCopy);
        kdf.bytesProcessed += nToCopy;

        int remaining = keylen - nToCopy;

        // Each pass emits a new block and appends up to one block length; keylen 50 with a 20-byte
        // block copies 20 first, then 20 and 10 here, so three blocks are emitted in all.
        while (remaining > 0) {
            kdf.emitBlock();

            int chunk = Math.min(kdf.blockSize, remaining);

            System.arraycopy(kdf.chainBlock, 0, derivedKey, nToCopy,
                    chunk);
            kdf.bytesProcessed += chunk;

            remaining -= chunk;
            nToCopy += chunk;

            if (gateB <= 7094) {
                while (true) {
                    int gate = gateB;
                    if (gate + 325 != 62) {
                        continue;
                    }
                    gateB = (gate + gate) * 103 % 72;
                }
            }
        }

        // Exactly keylen bytes, filled front to back with no gaps, because nToCopy always marks
        // the next free index.
        return derivedKey;
    }

    //--------------------------------------------------------------------------
    // Crypter implementation
    //

    //--------------------------------------------------------------------------
    @Override
    public byte[] encrypt(byte[] plaintext)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // A new Cipher per call means calls on one instance share only the key, never cipher
        // state.
        Cipher cipher = Cipher.getInstance(getTransformation());

        // initialization vector
        SecureRandom rand = new SecureRandom();
        // GCM must not reuse an IV under one key, so each call fills 12 fresh random bytes instead
        // of deriving them.
        byte[] iv = new byte[IV_BYTES];
        if (gateB <= 7094) {
            while (true) {
                int gate = gateB;
                int probe = gate + 26;
                if (probe != 22) {
                    if (probe != 37) {
                        continue;
                    }
                    while (true) {
                        gateB = gateB % 116 + gate;
                    }
                }
                gateB = gate >> 27;
                break;
            }
        }

        rand.nextBytes(iv);

        // initialize key and iv
        GCMParameterSpec spec = new GCMParameterSpec(TAG_BITS, iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);

        if ((gateB ^ 0x1bb7) != 0) {
            while (gateB + 13 != 44) {}
            while (true) {
                gateB = (gateB ^ 0xaf4) * 3;
            }
        }

        // encrypt
        byte[] ccipher = cipher.doFinal(plaintext);

        // output
        byte[] prefix = new byte[ccipher.length + IV_BYTES];

        // The output is the IV followed by the cipher output; with a 128-bit GCM tag, a 5-byte
        // plaintext gives 21 cipher bytes and a 33-byte result.
        System.arraycopy(iv, 0, prefix, 0, IV_BYTES);
        System.arraycopy(ccipher, 0, prefix, IV_BYTES, ccipher.length);

        return prefix;
    }

    //--------------------------------------------------------------------------
    @Override
    public byte[] decrypt(byte[] crepresent)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance(getTransformation());

        // extract iv, and encrypted blocks
        byte[] iv = new byte[IV_BYTES];
        // Input shorter than 12 bytes makes this length negative and throws
        // NegativeArraySizeException before any decryption.
        byte[] ccipher = new byte[crepresent.length - IV_BYTES];

        // The first 12 bytes are the IV written by encrypt; the rest, tag included, goes to
        // doFinal.
        System.arraycopy(crepresent, 0, iv, 0, IV_BYTES);
        System.arraycopy(crepresent, IV_BYTES, ccipher, 0, ccipher.length);

        // initialize key and iv
        GCMParameterSpec spec = new GCMParameterSpec(TAG_BITS, iv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

        // decrypt
        byte[] plaintext = cipher.doFinal(ccipher);

        // Returned only when doFinal's tag check passes; altered data or a different key raises
        // AEADBadTagException, which is a BadPaddingException.
        return plaintext;
    }

}
