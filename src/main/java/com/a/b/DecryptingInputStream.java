/*
 * Decrypts a stream of 16-byte blocks with table-driven AES-style inverse rounds and serves the
 * plaintext through the InputStream read methods. fillBlock is the one refill point that every
 * read path goes through. Once outBuf is used up it reads and decrypts the next block, and its one
 * byte of lookahead lets it spot the final block and trim that block's padding. outPos and outLen
 * mark the unread part of outBuf.
 */
package com.a.b;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {
    private static final byte[] invSbox = CipherTables.invSbox;
    private static final int[] table0 = CipherTables.table0, table1 = CipherTables.table1,
            table2 = CipherTables.table2, table3 = CipherTables.table3;
    /**
     * interval and limit set how many blocks in each cycle get decrypted; when they are equal,
     * every block is.
     */
    private final int rounds, interval, limit;
    private final int[] state = new int[4], roundKeys;
    private final byte[][] inverseTables;
    private final byte[] block = new byte[16], outBuf = new byte[16];
    /**
     * nextByte holds the lookahead byte, and Integer.MAX_VALUE means nothing has been read yet;
     * outPos of 16 means outBuf is spent.
     */
    private int blockCounter = 0x01, nextByte = Integer.MAX_VALUE, outPos = 16, outLen = 16;

    public DecryptingInputStream(final InputStream in, final int rounds, final byte[] keyBytes, final byte[][] inverseTables) {
        this(in, rounds, keyBytes, inverseTables, (byte) 0);
    }

    private DecryptingInputStream(final InputStream in, final int rounds, final byte[] keyBytes, final byte[][] inverseTables, final byte u) {
        // Buffering matters because fillBlock reads its lookahead one byte at a time.
        super(new BufferedInputStream(in, 0x1000));
        this.rounds = rounds;
        // expandKey throws IllegalArgumentException unless keyBytes holds exactly 16 bytes.
        roundKeys = CipherTables.expandKey(keyBytes, rounds);
        // Each row is inverted into a new array. Rows must be permutations of 0..length-1, or an
        // index goes out of range; for example, {1,2,3,0} becomes {3,0,1,2}.
        final byte[][] newTables = new byte[inverseTables.length][];
        for (int i = 0; i < inverseTables.length; i++) {
            newTables[i] = new byte[inverseTables[i].length];
            for (int j = 0; j < inverseTables[i].length; j++) newTables[i][inverseTables[i][j]] = (byte) j;
        }
        this.inverseTables = newTables;
        interval = limit = 100;
    }

    /**
     * Returns outLen and reads a new block only when outPos has reached 16. Input that is empty,
     * or whose length is not a multiple of 16, ends in IllegalStateException.
     */
    private int fillBlock() throws IOException {
        if (nextByte == Integer.MAX_VALUE) nextByte = in.read();
        if (outPos == 0x10) {
            int c, blockLen = 0x01;
            block[0x00] = (byte) nextByte;
            if (nextByte < 0x00) throw new IllegalStateException("unexpected block size");
            // read may return fewer bytes than requested, so this loops until 16 are gathered or
            // read returns 0 or -1.
            for (c = 1; blockLen > 0 && c < 0x10; c += blockLen) {
                blockLen = in.read(block, c, 0x10 - c);
            }
            if (c < 0x10) throw new IllegalStateException("unexpected block size");
            if (interval == limit) decryptBlock(block, outBuf);
            else {
                // Blocks 1..interval of each limit-long cycle are decrypted, and the rest are
                // copied through unchanged; the counter wraps back to 1 after limit.
                if (blockCounter <= interval) decryptBlock(block, outBuf);
                else System.arraycopy(block, 0, outBuf, 0, block.length);
                if (blockCounter < limit) blockCounter++;
                else blockCounter = 1;
            }
            // Reading one byte ahead now is what tells the next line whether this block is the
            // last.
            nextByte = in.read();
            outPos = 0;
            // In the last block, the final decrypted byte gives the number of padding bytes to
            // drop; a last byte of 5 leaves outLen at 11.
            outLen = nextByte < 0 ? 0x10 - (outBuf[0x10 - 1] & 0xFF) : 0x10;
        }
        return outLen;
    }

    /**
     * Loads four big-endian words XORed with the first key, runs rounds-1 table rounds, and then
     * finishes with invSbox and the last key, reading roundKeys up to index 4*rounds+3. Byte k of
     * column c comes from state[inverseTables[k][c]], so the inverted rows decide which column
     * feeds each byte position.
     */
    private void decryptBlock(byte[] inputBlock, final byte[] outputBlock) {
        state[0] = (inputBlock[0x00] << 0x18 | (inputBlock[0x01] & 0xFF) << 0x10 | (inputBlock[0x02] & 0xFF) << 0x08 | (inputBlock[0x03] & 0xFF)) ^ roundKeys[0];
        state[1] = (inputBlock[0x04] << 0x18 | (inputBlock[0x05] & 0xFF) << 0x10 | (inputBlock[0x06] & 0xFF) << 0x08 | (inputBlock[0x07] & 0xFF)) ^ roundKeys[1];
        state[2] = (inputBlock[0x08] << 0x18 | (inputBlock[0x09] & 0xFF) << 0x10 | (inputBlock[0x0A] & 0xFF) << 0x08 | (inputBlock[0x0B] & 0xFF)) ^ roundKeys[2];
        state[3] = (inputBlock[0x0C] << 0x18 | (inputBlock[0x0D] & 0xFF) << 0x10 | (inputBlock[0x0E] & 0xFF) << 0x08 | (inputBlock[0x0F] & 0xFF)) ^ roundKeys[3];
        int r = 0x04, t, t1, t2, t3;
        for (int i = 0x01; i < rounds; i++, r += 0x04) {
            t = table0[state[inverseTables[0][0]] >>> 0x18]
                    ^ table1[state[inverseTables[1][0]] >>> 0x10 & 0xFF]
                    ^ table2[state[inverseTables[2][0]] >>> 0x08 & 0xFF]
                    ^ table3[state[inverseTables[3][0]] & 0xFF] ^ roundKeys[r];
            t1 = table0[state[inverseTables[0][1]] >>> 0x18]
                    ^ table1[state[inverseTables[1][1]] >>> 0x10 & 0xFF]
                    ^ table2[state[inverseTables[2][1]] >>> 0x08 & 0xFF]
                    ^ table3[state[inverseTables[3][1]] & 0xFF] ^ roundKeys[r + 0x01];
            t2 = table0[state[inverseTables[0][2]] >>> 0x18]
                    ^ table1[state[inverseTables[1][2]] >>> 0x10 & 0xFF]
                    ^ table2[state[inverseTables[2][2]] >>> 0x08 & 0xFF]
                    ^ table3[state[inverseTables[3][2]] & 0xFF] ^ roundKeys[r + 0x02];
            t3 = table0[state[inverseTables[0][3]] >>> 0x18]
                    ^ table1[state[inverseTables[1][3]] >>> 0x10 & 0xFF]
                    ^ table2[state[inverseTables[2][3]] >>> 0x08 & 0xFF]
                    ^ table3[state[inverseTables[3][3]] & 0xFF] ^ roundKeys[r + 0x03];
            // The new columns go through temporaries because each one is built from four old
            // columns.
            state[0] = t;
            state[1] = t1;
            state[2] = t2;
            state[3] = t3;
        }
        // The last round has no column mix, so it uses invSbox directly; the byte cast keeps only
        // the low byte of each shifted key.
        t = roundKeys[r];
        outputBlock[0] = (byte) (invSbox[state[inverseTables[0][0]] >>> 0x18] ^ (t >>> 0x18));
        outputBlock[1] = (byte) (invSbox[state[inverseTables[1][0]] >>> 0x10 & 0xFF] ^ (t >>> 0x10));
        outputBlock[2] = (byte) (invSbox[state[inverseTables[2][0]] >>> 0x08 & 0xFF] ^ (t >>> 0x08));
        outputBlock[3] = (byte) (invSbox[state[inverseTables[3][0]] & 0xFF] ^ t);
        t = roundKeys[r + 0x01];
        outputBlock[4] = (byte) (invSbox[state[inverseTables[0][1]] >>> 0x18] ^ (t >>> 0x18));
        outputBlock[5] = (byte) (invSbox[state[inverseTables[1][1]] >>> 0x10 & 0xFF] ^ (t >>> 0x10));
        outputBlock[6] = (byte) (invSbox[state[inverseTables[2][1]] >>> 0x08 & 0xFF] ^ (t >>> 0x08));
        outputBlock[7] = (byte) (invSbox[state[inverseTables[3][1]] & 0xFF] ^ t);
        t = roundKeys[r + 0x02];
        outputBlock[8] = (byte) (invSbox[state[inverseTables[0][2]] >>> 0x18] ^ (t >>> 0x18));
        outputBlock[9] = (byte) (invSbox[state[inverseTables[1][2]] >>> 0x10 & 0xFF] ^ (t >>> 0x10));
        outputBlock[0x0A] = (byte) (invSbox[state[inverseTables[2][2]] >>> 0x08 & 0xFF] ^ (t >>> 0x08));
        outputBlock[0x0B] = (byte) (invSbox[state[inverseTables[3][2]] & 0xFF] ^ t);
        t = roundKeys[r + 0x03];
        outputBlock[0x0C] = (byte) (invSbox[state[inverseTables[0][3]] >>> 0x18] ^ (t >>> 0x18));
        outputBlock[0x0D] = (byte) (invSbox[state[inverseTables[1][3]] >>> 0x10 & 0xFF] ^ (t >>> 0x10));
        outputBlock[0x0E] = (byte) (invSbox[state[inverseTables[2][3]] >>> 0x08 & 0xFF] ^ (t >>> 0x08));
        outputBlock[0x0F] = (byte) (invSbox[state[inverseTables[3][3]] & 0xFF] ^ t);
    }

    /**
     * Counts only what is left in the current block; it may block or throw, because it can read a
     * new block first.
     */
    public final int available() throws IOException {
        fillBlock();
        return outLen - outPos;
    }

    public final void close() throws IOException {
        super.close();
    }

    /**
     * mark and reset do nothing, and markSupported reports false.
     */
    public final synchronized void mark(final int readLimit) {
    }

    public final boolean markSupported() {
        return false;
    }

    public final int read() throws IOException {
        fillBlock();
        if (outPos >= outLen) {
            return -1;
        } else
            return outBuf[outPos++] & 0xFF;
    }

    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    /**
     * Copies byte by byte through fillBlock, so one call can span several blocks. It returns -1
     * only when nothing was copied; with offset 2, length 10 and the end reached after 3 bytes, it
     * returns 10 - (12 - 5) = 3.
     */
    public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int l2 = offset + length;
        for (int count = offset; count < l2; count++) {
            fillBlock();
            if (outPos >= outLen) {
                return count == offset ? -1 : length - (l2 - count);
            } else
                buffer[count] = outBuf[outPos++];
        }
        return length;
    }

    public final synchronized void reset() throws IOException {
    }

    /**
     * Each skipped byte is still read and decrypted; the loop stops early at end of stream and
     * returns the count actually skipped.
     */
    public final long skip(final long count) throws IOException {
        long skipped = 0x00;
        for (; skipped < count; skipped++) {
            if (read() == -1) break;
        }
        return skipped;
    }

}
