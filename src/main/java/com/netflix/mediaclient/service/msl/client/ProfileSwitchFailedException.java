/*
 * Turns an encoded string back into text by XOR-ing each character with a key table that is built
 * on first use and kept in a static field; the class body holds only this helper and its table.
 */
package com.netflix.mediaclient.service.msl.client;

public class ProfileSwitchFailedException extends RuntimeException {

    public static String decryptString(String encryptedString) {
        // The table is filled once and then shared by every later call; inputs longer than 0x7fff
        // characters would index past its end.
        if (xorKeyTable == null) {
            xorKeyTable = new char[0x7fff];
            int decodedIndex = 3;
            for (int inputIndex = 0; inputIndex < 0x7fff; inputIndex += 1) {
                // Each entry depends on the one before it, so the table has to be filled in index
                // order; the % 63 keeps every entry in 0..62.
                decodedIndex = ((decodedIndex + (decodedIndex ^ inputIndex)) + 58) % 63;
                xorKeyTable[inputIndex] = (char) decodedIndex;
            }
        }
        char[] result = new char[encryptedString.length()];
        char[] xorCiphertext = encryptedString.toCharArray();
        for (int encryptedIndex = 0; encryptedIndex < encryptedString.length(); encryptedIndex += 1) {
            result[encryptedIndex] = (char) (result[encryptedIndex] + ((char) (xorCiphertext[encryptedIndex] ^ xorKeyTable[encryptedIndex])));
        }
        return new String(result);
    }

    public static char[] xorKeyTable;
}
