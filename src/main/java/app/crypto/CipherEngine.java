/*
 * Derives output blocks by feeding the previous block, an input buffer and a one-byte counter
 * through a MacEngine, and writes each result back into chainBlock so it feeds the next call.
 * Callers set chainBlock and inputBuffer and advance bytesProcessed themselves; emitBlock only
 * reads that count to choose the counter. A static decode routine sets the overflow message when
 * the class loads.
 */
package app.crypto;

import app.crypto.hash.HashBase;
import app.crypto.hash.HashFunction;
import app.crypto.mac.MacEngine;

import org.bouncycastle.crypto.DataLengthException;

public final class CipherEngine {
    static String overflowMessage;
    public byte[] chainBlock;
    public byte[] inputBuffer;
    public int bytesProcessed;
    public final MacEngine engine;
    public final int blockSize;
    public static char[] decodeTable;
    static {
        initStrings(false);
    }

    /**
     * blockSize is fixed at 20 whatever hash is passed in. chainBlock must hold at least 20 bytes,
     * because the chaining update reads that many from it.
     */
    public CipherEngine(HashFunction hashFunction) {
        this.engine = new MacEngine(hashFunction);
        this.blockSize = 20;
    }

    public static void initStrings(boolean z){
        // With true it recurses once with false before assigning, so the field ends up the same
        // either way.
        if(z) initStrings(false);
        overflowMessage = decode("");
    }

    // Produces the next output block from the previous block, the input buffer and the block counter.
    public final void emitBlock() {
        // The counter starts at one. With 20-byte blocks, bytesProcessed 0 gives 1, 40 gives 3,
        // and 5100 gives 256, which is rejected, so at most 255 blocks fit the single counter
        // byte.
        int iteration = this.bytesProcessed/this.blockSize+1;
        if (iteration >= 256) {
            throw new DataLengthException(overflowMessage);
        }
        // The first block has no predecessor, so the previous output is mixed in only once some
        // bytes have been produced.
        if (this.bytesProcessed != 0) {
            ((HashBase) this.engine.hash).update(this.chainBlock, 0, this.blockSize);
        }
        ((HashBase) this.engine.hash).update(this.inputBuffer, 0, this.inputBuffer.length);
        ((HashBase) this.engine.hash).update((byte) iteration);
        this.engine.doFinal(this.chainBlock);
    }
    public static String decode(String encoded) {
        char[] cArr = new char[encoded.length()];
        char[] toCharArray = encoded.toCharArray();
        // The table is filled on the first call and reused after that. Each output char is the
        // input char XOR the table entry at its index; cArr starts zeroed, so the addition just
        // stores that result. Inputs longer than 32767 chars run past the table.
        if(decodeTable==null) {
            int i = 3;
            decodeTable=new char[32767];
            for (int i2 = 0; i2 < 0x7fff; i2++) {
                i = (i + (i ^ i2) + 71) % 63;
                decodeTable[i2] = (char) i;
            }
            for (int i3 = 0; i3 < encoded.length(); i3++) {
                cArr[i3] = (char) (cArr[i3] + (decodeTable[i3] ^ toCharArray[i3]));
            }
        } else {
            for (int i3 = 0; i3 < encoded.length(); i3++) {
                cArr[i3] = (char) (cArr[i3] + (decodeTable[i3] ^ toCharArray[i3]));
            }
        }
        return new String(cArr);
    }
}
