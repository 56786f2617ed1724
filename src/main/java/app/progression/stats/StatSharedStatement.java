/*
 * Supplies Room with a reusable statement whose SQL is the StatsSchema setting under
 * sql.updateRetry. It also offers a static string transform that XORs each character with a
 * position-indexed table.
 */
package app.progression.stats;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StatSharedStatement extends SharedSQLiteStatement {
    public static char[] table;

    final StatsDao_Impl daoImpl$StatsDao;

    public StatSharedStatement(StatsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.daoImpl$StatsDao = dao;
    }

    static String query;

    static {
        initQuery(false);
    }

    public static void initQuery(boolean isInit) {
        if (isInit) {
            initQuery(false);
        }

        query = StatsSchema.setting("sql.updateRetry");
    }

    public static String decode(String value) {
        char[] encoder = table;
        // The shared table is built lazily on the first call. Each entry is the running value of a
        // recurrence taken modulo 63, so every entry lies in 0 to 62.
        if (encoder == null) {
            // Build the lookup table on first use
            table = new char[32767];
            int j = 3;
            for (int i = 0; i < 32767; i++) {
                j = (j + (j ^ i) + 105) % 63;
                table[i] = (char) j;
            }
        }

        char[] v2 = new char[value.length()];
        char[] values2 = value.toCharArray();
        // Input longer than the 32767-entry table would index past it and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < value.length(); i++) {
            v2[i] += values2[i] ^ table[i];
        }

        return new String(v2);
    }

    @Override
    public String createQuery() {
        return query;
    }
}
