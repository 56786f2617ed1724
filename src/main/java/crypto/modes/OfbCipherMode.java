/*
 * Wraps a 16-byte block cipher so that each block is chained to the previous one through the
 * feedback buffer. When encrypting, the input block is XORed into feedback, that result is
 * enciphered into out, and out becomes the next feedback. The decrypting branch saves the
 * ciphertext in scratch, deciphers it, XORs the previous feedback into out, then swaps scratch and
 * feedback so the saved ciphertext chains the next block. init sets encrypting and resets the
 * chaining state before initializing the wrapped cipher.
 */
package crypto.modes;

import org.bouncycastle.crypto.DataLengthException;

import app.bytes.ByteSnapshot;

import crypto.core.BlockProcessor;

import crypto.engines.CipherEngine;

/**
 * Chains each 16-byte block with the previous one, starting from an all-zero vector.
 */
public final class OfbCipherMode implements BlockProcessor {
    static String shortBlockMessage;
    public boolean encrypting;
    /**
     * Declared as BlockProcessor, but the constructor only accepts a CipherEngine.
     */
    public final BlockProcessor cipher;
    public static char[] ky;
    public byte[] feedback;
    /**
     * Fixed at 16 here, independent of what cipher.getBlockSize reports.
     */
    public final int blockSize;

    public final byte[] iv;
    public byte[] scratch;

    public OfbCipherMode(CipherEngine engine) {
        this.cipher = engine;
        this.blockSize = 16;

        this.iv = new byte[blockSize];
        this.feedback = new byte[iv.length];
        this.scratch = new byte[iv.length];
    }

    @Override
    public final int getBlockSize() {
        return cipher.getBlockSize();
    }

    @Override
    public final int processBlock(int inOff, byte[] in, byte[] out) {
        int res;
        if (encrypting) {
            // A whole 16-byte block is needed at inOff. For example, inOff 32 with a 40-byte input
            // throws, since 48 > 40.
            if (inOff + blockSize > in.length)
                throw new DataLengthException(shortBlockMessage);

            for (int i = 0; i < blockSize; i++) {
                feedback[i] ^= in[inOff + i];
            }

            res = cipher.processBlock(0, feedback, out);
            // Copying the ciphertext back makes it the XOR mask for the next block.
            System.arraycopy(out, 0, feedback, 0, feedback.length);
        } else {
            if (inOff + blockSize > in.length)
                throw new DataLengthException(shortBlockMessage);

            // Saved first because out may share storage with in, and the chain needs the untouched
            // ciphertext.
            System.arraycopy(in, inOff, scratch, 0, blockSize);

            res = cipher.processBlock(inOff, in, out);

            for (int i = 0; i < blockSize; i++) {
                // The XOR starts at out[0], so the deciphered block must sit at offset 0 of out.
                out[i] ^= feedback[i];
            }

            // Swapping instead of copying reuses both arrays, and the old feedback becomes the
            // next scratch.
            byte[] tmp = feedback;
            feedback = scratch;
            scratch = tmp;
        }
        return res;
    }

    @Override
    public final void init(ByteSnapshot param) {
        encrypting = true;
        reset();
        cipher.init(param);
    }

    @Override
    public final void reset() {
        System.arraycopy(iv, 0, feedback, 0, iv.length);
        // Zeroing scratch clears any ciphertext saved from a previous message.
        byte[] scratch = this.scratch;
        for (int i = 0; i < scratch.length; ++i)
            scratch[i] = 0;
        cipher.reset();
    }

    /**
     * Uses the same table-XOR scheme as ProvisionCallback.decryptString, but with constant 21
     * instead of 18. The tables differ, so a string prepared for one routine gives different
     * output through the other.
     */
    public static String deobf(String x) {
        if (ky == null) {
            ky = new char[32767];
            int i, j;
            j = 3;
            for (i = 0; i < 32767; i++) {
                j = (j + (j^(i)) + 21) % 63;
                ky[i] = (char) j;
            }
        }
        char[] res = new char[x.length()];
        char[] xs = x.toCharArray();
        for(int i = 0; i < x.length(); i++) {
            res[i] += (char) (xs[i] ^ ky[i]);
        }
        return new String(res);
    }

    static {
        initStrings(false);
    }

    public static void initStrings(boolean bool) {
        if (bool) initStrings(false);
        shortBlockMessage = deobf("");
    }
}
