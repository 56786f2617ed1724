/*
 * Reads a stream in blocks of 4 to 8 bytes and XORs each block in place with keystream bytes. Two
 * arrays of four longs, seeded from the constructor arguments, hold the generator state, and
 * advance steps it once per block. fill keeps a one-byte lookahead to find the last block and trim
 * its padding.
 */
package com.a.b;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class KeystreamInputStream extends FilterInputStream {
    private final int blockSize, interval, limit;
    private final byte[] block;
    private long[] stateA, stateB;
    private short index;
    private int outPos, outLen, blockCount = 1, nextByte = Integer.MAX_VALUE;

    public KeystreamInputStream(final InputStream in, final int s1, final int s2, final short s3, final int s4, final int maskValue) throws IOException {
        this(in, s1, s2, s3, s4, maskValue, (byte) 0);
    }

    private KeystreamInputStream(final InputStream in, final int s1, final int s2, final short s3, final int s4, final int maskValue, final byte u) throws IOException {
        super(new BufferedInputStream(in, 0x1000));
        // s3 is clamped to 4..8 bytes, the most one long can supply; s3 of 2 gives 4, and 12 gives
        // 8.
        blockSize = Math.min(Math.max(s3, 4), 8);
        block = new byte[blockSize];
        stateA = new long[4];
        stateB = new long[4];
        outLen = outPos = blockSize;
        // maskValue is XORed into all four seed inputs, blockSize included.
        stateA = StateSeeder.seed(s1 ^ maskValue, blockSize ^ maskValue);
        stateB = StateSeeder.seed(s2 ^ maskValue, s4 ^ maskValue);
        interval = limit = 100;
    }

    /**
     * A new block is read only once outPos reaches blockSize; empty input, or a length that is not
     * a multiple of blockSize, throws IllegalStateException.
     */
    private int fill() throws IOException {
        if (nextByte == Integer.MAX_VALUE) nextByte = in.read();
        if (outPos == blockSize) {
            int c, fillLen = 0x01;
            block[0] = (byte) nextByte;
            if (nextByte < 0) throw new IllegalStateException("unexpected block size");
            for (c = 1; fillLen > 0 && c < blockSize; c += fillLen) {
                fillLen = in.read(block, c, blockSize - c);
            }
            if (c < blockSize) throw new IllegalStateException("unexpected block size");
            if (interval == limit) advance();
            else {
                if (blockCount <= interval) advance();
                if (blockCount < limit) blockCount++;
                else blockCount = 1;
            }
            nextByte = in.read();
            outPos = 0;
            // The padding count is read after the XOR, from the last plain byte; with blockSize 8
            // and a last byte of 3, 5 bytes remain.
            outLen = nextByte < 0 ? blockSize - (block[blockSize - 1] & 0xFF) : blockSize;
        }
        return outLen;
    }

    /**
     * All positions wrap mod 4 around index, with stateB[index+2] feeding both the new stateA word
     * and the new stateB word.
     */
    private void advance() {
        long temp = stateB[(index + 2) % 4];
        long next = (stateA[index % 4] * 0x7FFFFDCDL + temp) % 0x7FFFFFFFL;
        // This has to run before the next line, which overwrites the stateA word read here.
        stateB[(index + 3) % 4] = (stateA[(index + 3) % 4] * 0x7FFFFDCDL + temp) / 0x7FFFFFFFL;
        stateA[(index + 3) % 4] = next;
        // Keystream bytes are taken lowest first, so a blockSize of 4 uses only the low 32 bits of
        // stateA[index].
        long aVal = stateA[index];
        for (int i = 0; i < blockSize; i++) {
            block[i] ^= ((aVal >> 8 * i) & 0xFF);
        }
        // index cycles through 0..3, so four calls visit every position.
        index = (short) ((index + 1) % 4);
    }

    public final int available() throws IOException {
        fill();
        return outLen - outPos;
    }

    public final boolean markSupported() {
        return false;
    }

    public final int read() throws IOException {
        fill();
        if (outPos >= outLen) {
            return -1;
        } else
            return block[outPos++] & 0xFF;
    }

    /**
     * Returns -1 only when nothing was copied, otherwise the number of bytes copied.
     */
    public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int l2 = offset + length;
        for (int count = offset; count < l2; count++) {
            fill();
            if (outPos >= outLen) {
                return count == offset ? -1 : length - (l2 - count);
            } else
                buffer[count] = block[outPos++];
        }
        return length;
    }

    public final long skip(final long count) throws IOException {
        long skipped = 0x00;
        for (; skipped < count; skipped++) {
            if (read() == -1) {
                break;
            }
        }
        return skipped;
    }

}
