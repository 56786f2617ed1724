/*
 * Signs and verifies byte arrays with a MAC keyed by a secret key, and also holds decodeString,
 * which this class's static fields and IvCipher use for their text. sign and verify both reject a
 * null key and delegate to computeMac. computeMac builds a fresh MAC state from the key's encoded
 * bytes on each call, feeds the data block by block, pads the last block only when it is short and
 * returns the tag. verify recomputes the tag and compares it with the stored signature. The key's
 * algorithm name is checked once in the constructor, which still accepts a null key.
 */
package app.crypto3;

import com.netflix.msl.MslCryptoException;

import javax.crypto.SecretKey;

public final class MacSigner implements InitializeContinuation {
    public final SecretKey key;
    static String nullKeyMessage;
    static String wrongKeyMessage;
    static String keyAlgorithm;
    static String negativeLengthMessage;
    public static char[] keyTable;

    /**
     * Each output char is the input char XORed with the table entry at the same index. Input
     * longer than the 32767-entry table would throw ArrayIndexOutOfBoundsException.
     */
    public static String decodeString(String str) {
        // Key table is built once and shared by all callers
        if (keyTable == null) {
            // Each entry comes from the previous one and its index, reduced modulo 63, so every
            // entry lies between 0 and 62.
            keyTable = new char[32767];
            char c = 3;
            for (int i = 0; i < 32767; i++) {
                c = (char) ((c + (c ^ i) + 92) % 63);
                keyTable[i] = c;
            }
        }
        char[] decoded = new char[str.length()];
        char[] chars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            decoded[i] = (char) (decoded[i] + (chars[i] ^ keyTable[i]));
        }
        return new String(decoded);
    }

    static {
        initStrings(false);
    }

    /**
     * With true it first runs the false pass and then reassigns each field, leaving the same
     * values either way.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        negativeLengthMessage = decodeString("");
        nullKeyMessage = decodeString("");
        keyAlgorithm = decodeString("");
        wrongKeyMessage = decodeString("");
    }

    public MacSigner(SecretKey secretKey) {
        if (secretKey != null && !secretKey.getAlgorithm().equals(keyAlgorithm)) {
            throw new IllegalArgumentException(wrongKeyMessage);
        }
        this.key = secretKey;
    }

    @Override // app.crypto3.InitializeContinuation
    public final ObserverRegistration sign(byte[] data) throws MslCryptoException {
        if (this.key == null) {
            throw new MslCryptoException(l2.k_2.q, nullKeyMessage);
        }
        // The returned signature wraps the raw tag bytes produced by computeMac.
        return new ObserverRegistration(computeMac(data));
    }

    @Override // app.crypto3.InitializeContinuation
    public final boolean verify(byte[] data, ObserverRegistration observerRegistration) throws MslCryptoException {
        if (this.key == null) {
            throw new MslCryptoException(l2.k_2.r, nullKeyMessage);
        }
        byte[] computed = computeMac(data);
        byte[] expected = observerRegistration.signature;
        boolean z = true;
        // A length mismatch returns false at once; only tags of equal length reach the byte loop.
        if (computed.length != expected.length) {
            z = false;
        } else {
            // Compare every byte so the time taken does not depend on where they differ
            int diff = 0;
            for (int i = 0; i < computed.length; i++) {
                // Any differing byte sets a bit in diff, so diff stays 0 only when every byte
                // matches.
                diff |= computed[i] ^ expected[i];
            }
            if (diff != 0) {
                z = false;
            }
        }
        return z;
    }

    // Block cipher MAC (CMAC) of data under the key
    public final byte[] computeMac(byte[] data) {
        // A new MAC state is built from the key's encoded bytes on every call, so nothing carries
        // over between calls.
        byte[] encoded = this.key.getEncoded();
        n5.a_2 mac = new n5.a_2(new m5.a_2(), 128);
        mac.f.a(new p5.a_2(encoded, encoded.length));
        byte[] initialBlock = mac.b;
        byte[] encryptedBlock = new byte[initialBlock.length];
        // Encrypts the initial block once; the first subkey is derived from that output and the
        // second from the first subkey.
        mac.f.a(0, initialBlock, encryptedBlock);
        mac.h = mac.a(encryptedBlock);
        mac.i = mac.a(mac.h);
        // Zeroes the array that the block loop below copies into and sets the offset to 0, so the
        // first block starts empty.
        int i = 0;
        while (true) {
            byte[] buf = mac.d;
            if (i >= buf.length) {
                break;
            }
            buf[i] = 0;
            i++;
        }
        mac.e = 0;
        mac.f.reset();
        if (data.length < 0) {
            throw new IllegalArgumentException(negativeLengthMessage);
        }
        int length = data.length;
        int blockSize = mac.f.e.a();
        int offset = mac.e;
        // space is the room left in the current block; on a fresh state it equals blockSize.
        int space = blockSize - offset;
        int inputOffset = 0;
        // With a blockSize of 16 and 40 bytes, the first 16 bytes are copied and processed,
        // leaving 24. The loop then processes 16 more directly from data, leaving 8, which the
        // copy below stores as a short last block.
        if (length > space) {
            System.arraycopy(data, 0, mac.d, offset, space);
            mac.f.a(0, mac.d, mac.c);
            mac.e = 0;
            length -= space;
            inputOffset = space;
            // The test is > rather than >=, so a final full block stays unprocessed and gets the
            // subkey XOR below. With 32 bytes and a blockSize of 16, the second block is copied
            // rather than processed here.
            while (length > blockSize) {
                mac.f.a(inputOffset, data, mac.c);
                length -= blockSize;
                inputOffset += blockSize;
            }
        }
        System.arraycopy(data, inputOffset, mac.d, mac.e, length);
        mac.e += length;
        byte[] result = new byte[mac.g];
        byte[] subkey = mac.h;
        // A last block shorter than blockSize is padded and switches the subkey to the second one.
        // This includes the block left by empty data, which is padded from position 0. A last
        // block that is exactly full keeps the first subkey.
        if (mac.f.e.a() != mac.e) {
            // Partial last block: pad with 0x80 followed by zeros
            byte[] buf = mac.d;
            int bufLength = buf.length;
            int pos = mac.e;
            buf[pos] = Byte.MIN_VALUE;
            int k = pos + 1;
            while (k < mac.d.length) {
                mac.d[k] = 0;
                k++;
            }
            subkey = mac.i;
        }
        int j = 0;
        byte[] chain;
        while (true) {
            chain = mac.c;
            if (j >= chain.length) {
                break;
            }
            byte[] buf = mac.d;
            // XORs the last block with the chosen subkey before its final encryption.
            buf[j] = (byte) (buf[j] ^ subkey[j]);
            j++;
        }
        mac.f.a(0, mac.d, chain);
        System.arraycopy(mac.c, 0, result, 0, mac.g);
        int n = 0;
        while (true) {
            byte[] buf = mac.d;
            if (n >= buf.length) {
                // The array is zeroed, and the offset and state reset, before the tag is returned.
                mac.e = 0;
                mac.f.reset();
                return result;
            }
            buf[n] = 0;
            n++;
        }
    }
}
