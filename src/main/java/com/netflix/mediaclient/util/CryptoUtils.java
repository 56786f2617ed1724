/*
 * Converts byte arrays to Base64 or lowercase hex text, and adds or strips PKCS#5-style padding
 * with a 16-byte block size. All methods are static and keep no state apart from log and message
 * strings, which the static initializer fills through initStrings before any method can run.
 * padPkcs5 writes the pad count into every added byte, and unpadPkcs5 reads that count back from
 * the last byte to decide how much to drop.
 */
package com.netflix.mediaclient.util;

import android.util.Base64;

import com.netflix.mediaclient.Log;

public abstract class CryptoUtils
{

    // String table entries for this class:
    static String logTag;
    static String lengthLogPrefix;
    static String unpadLogSuffix;
    static String unpadLogPrefix;
    static String nullInputMessage;
    static String invalidInputMessage;
    static String paddingLogMessage;
    static String padLogPrefix;
    static String hexDigits;


    // Convert a byte[] to a Base64 string
    public static String toBase64(byte[] bytes) {
        if (bytes == null) {
            // Null input yields an empty string rather than an exception.
            return "";
        }

        // NO_WRAP keeps the whole encoding on one line, with no newline characters inserted.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // Pad a byte array using PKCS#5 padding
    // Size: 16
    public static byte[] padPkcs5(byte[] inputBytes)
    {
        if (inputBytes == null) {
            throw new IllegalArgumentException(nullInputMessage);
        }
        Log.debug(logTag, lengthLogPrefix + inputBytes.length);
        Log.debug(logTag, paddingLogMessage);

        // The pad count is always between 1 and 16 because length % 16 is 0 to 15. A 20-byte input
        // gets 16 - 4 = 12 bytes of value 12, and a 32-byte input gets a whole extra block of 16
        // bytes of value 16.
        byte paddingSize = (byte) (16 - (inputBytes.length % 16));
        Log.debug(logTag, padLogPrefix + paddingSize);

        byte outBytes[] = new byte[inputBytes.length + paddingSize];
        for(int i = 0; i < inputBytes.length; i++)
            outBytes[i] = inputBytes[i];

        for(int i = 0; i < paddingSize; i++)
            outBytes[inputBytes.length + i] = paddingSize;

        return outBytes;
    }

    // Convert bytes to a hex string
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two lowercase hex digits, high nibble first. The mask with 15
            // drops the sign extension of negative bytes, so byte -1 (0xFF) gives "ff" and the
            // output is exactly twice the input length.
            stringBuilder
                .append(Character.forDigit((bytes[i] >> 4) & 15, 16))
                .append(Character.forDigit(bytes[i] & 15, 16));
        }

        return stringBuilder.toString();
    }

    // Remove PKCS5 padding from a byte array
    // Size: 16
    public static byte[] unpadPkcs5(byte[] inputBytes) {
        if (inputBytes == null || inputBytes.length < 1) {
            throw new IllegalArgumentException(invalidInputMessage);
        }

        // The final byte is taken as the pad count. For the 20-byte example above, the padded
        // 32-byte array ends in 12, so 32 - 12 = 20 bytes are copied back.
        byte paddingSize = inputBytes[inputBytes.length - 1];
        Log.debug(logTag, unpadLogPrefix + (int)paddingSize + unpadLogSuffix);

        byte outBytes[] = new byte[inputBytes.length - paddingSize];
        for(int i = 0; i < outBytes.length; i++)
            outBytes[i] = inputBytes[i];
        return outBytes;
    }

    static {
        // Runs on first use of the class, so the log tag and exception messages are set before any
        // method needs them.
        initStrings(false);
    }

    public static void initStrings(boolean resetPrevious) {
      // With true, the plain load runs first and the assignments below then run again, so each
      // field is reassigned on both passes.
      if(resetPrevious) initStrings(false);
     padLogPrefix = StringDecoder.decode("");
     hexDigits = StringDecoder.decode("");
     unpadLogPrefix = StringDecoder.decode("");
     lengthLogPrefix = StringDecoder.decode("");
     nullInputMessage = StringDecoder.decode("");
     invalidInputMessage = StringDecoder.decode("");
     unpadLogSuffix = StringDecoder.decode("");
     logTag = StringDecoder.decode("");
     paddingLogMessage = StringDecoder.decode("");
        return;
    }



}
