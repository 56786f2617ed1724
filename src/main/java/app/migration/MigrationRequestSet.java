/*
 * Tag set used when building the migration request context; it starts with the single element
 * n_2.e and keeps a reference to the task that made it. It also hosts the XOR string codec that
 * EsnMigrationTask uses for its static strings.
 */
package app.migration;

import java.util.HashSet;

import x2.n_2;

class MigrationRequestSet extends HashSet<n_2> {
    public static char[] decodeTable;
    final EsnMigrationTask owner;

    public MigrationRequestSet(EsnMigrationTask task) {
        super();
        this.owner = task;
        this.add(n_2.e);
    }

    // XORs each character with a lazily generated key table.
    public static String decode(String s) {
        char[] table = decodeTable;
        int n = 0;
        if (table == null) {
            MigrationRequestSet.decodeTable = new char[32767];
            int temp = 3;
            for(int i=0; i<32767; i++) {
                temp = (temp + (temp ^ i) + 45) % 63;
                MigrationRequestSet.decodeTable[i] = (char)temp;
            }
        }

        char[] encoded = new char[s.length()];
        char[] decoded = s.toCharArray();
        while(n < s.length()) {
            // The output array starts zeroed, so += acts as plain assignment here; key entries
            // stay in 0..62.
            encoded[n] += (char)(decoded[n] ^ MigrationRequestSet.decodeTable[n]);
            n++;
        }

        return new String(encoded);
    }
}
