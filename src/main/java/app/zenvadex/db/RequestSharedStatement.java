/*
 * Wraps one fixed SQL statement for Room's SharedSQLiteStatement, which reuses a single compiled
 * statement across calls. The static initializer sets the SQL text, and createQuery returns it
 * unchanged.
 */
package app.zenvadex.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class RequestSharedStatement extends SharedSQLiteStatement {

    // --- decoded static strings ---
    static String SHARED_QUERY;

    // --- fields ---
    final RequestDaoImpl database;

    static {
        initQueries(false);
    }

    // =========================================================// --- constructor ---
    public RequestSharedStatement(final RequestDaoImpl dao, RoomDatabase __db) {
        super(__db);
        database = dao;
    }

    // =========================================================// --- static string init ---
    public static void initQueries(boolean obfuscate) {
        if (obfuscate) {
            initQueries(false);
        }

        SHARED_QUERY = StringDecoder.decode("");
    }

    @Override
    public String createQuery() {
        // Room calls this when it first compiles the shared statement.
        return SHARED_QUERY;
    }
}
