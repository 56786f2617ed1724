/*
 * Supplies Room with a statement, loaded from the request.sql.remove setting, that Room runs once
 * for each RequestEntry passed to it. bind fills three of the entry's fields in as its parameters.
 */
package app.zenvadex.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

class RequestUpdateAdapter extends EntityDeletionOrUpdateAdapter<RequestEntry> {

    // --- decoded static strings ---
    static String UPDATE_QUERY;

    // --- fields ---
    final RequestDaoImpl database;

    static {
        initQueries(false);
    }

    // =========================================================// --- constructor ---
    public RequestUpdateAdapter(final RequestDaoImpl dao, RoomDatabase __db) {
        super(__db);
        database = dao;
    }

    // =========================================================// --- static string init ---
    public static void initQueries(boolean obfuscate) {
        if (obfuscate) {
            initQueries(false);
        }

        UPDATE_QUERY = app.zenvadex.CloudSaveSchema.setting("request.sql.remove");
    }

    // --- createQuery ---
    @Override
    public String createQuery() {
        return UPDATE_QUERY;
    }

    // =========================================================// --- bind statement ---
    @Override
    public void bind(SupportSQLiteStatement statement, RequestEntry value) {
        // Only requestName, requestPath and queueName are bound, as parameters 1 to 3; the entry's
        // id, payload, timestamp and status never reach the statement, and any of the three being
        // null makes bindString throw.
        statement.bindString(1, value.requestName);
        statement.bindString(2, value.requestPath);
        statement.bindString(3, value.queueName);
    }
}
