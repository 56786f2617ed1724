/*
 * Supplies Room with the insert statement for RequestEntry rows and binds one entry's fields to
 * its seven placeholders. The SQL text is read from a CloudSaveSchema setting once by the static
 * initializer, and createQuery returns it unchanged.
 */
package app.zenvadex.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

class RequestInsertAdapter extends EntityInsertionAdapter<RequestEntry> {

    // --- decoded static strings ---
    static String INSERT_QUERY;

    // --- fields ---
    final RequestDaoImpl database;

    static {
        initQueries(false);
    }

    // =========================================================// --- constructor ---
    public RequestInsertAdapter(final RequestDaoImpl dao, RoomDatabase __db) {
        super(__db);
        database = dao;
    }

    // =========================================================// --- static string init ---
    public static void initQueries(boolean obfuscate) {
        if (obfuscate) {
            initQueries(false);
        }

        INSERT_QUERY = app.zenvadex.CloudSaveSchema.setting("request.sql.insert");
    }

    // --- createQuery ---
    @Override
    public String createQuery() {
        return INSERT_QUERY;
    }

    // =========================================================// --- bind statement ---
    @Override
    public void bind(SupportSQLiteStatement statement, RequestEntry value) {

        // timestamp
        statement.bindLong(1, value.id);

        // requestName
        statement.bindString(2, value.requestName);

        // requestPath
        statement.bindString(3, value.requestPath);

        // payload
        if (value.payload == null) {
            // The payload is the only field allowed to be null here; a null requestName,
            // requestPath or queueName would make bindString throw.
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.payload);
        }

        // retryAfter
        statement.bindLong(5, value.timestamp);

        // queueName
        statement.bindString(6, value.queueName);

        // attempts
        statement.bindLong(7, value.status);
    }
}
