/*
 * Runs a prepared Room query and maps at most the first row of its cursor to a RequestEntry,
 * returning null when there are no rows. Column names come from CloudSaveSchema settings loaded
 * once by the static initializer. Each is resolved to an index before any value is read, so a
 * missing column throws before the row is touched. The cursor is closed and the query released
 * whether or not reading succeeds, so after one call the query has been handed back to Room.
 */
package app.zenvadex.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry;

import java.util.concurrent.Callable;

class RequestEntryQuery implements Callable {

    // --- decoded column names ---
    static String columnType;
    static String columnPayload;
    static String columnProfile;
    static String columnOptional;
    static String columnRetries;
    static String columnTimestamp;
    static String columnId;

    // --- fields ---
    final RoomSQLiteQuery query;
    final RequestDaoImpl database;

    static {
        initColumns(false);
    }

    // =========================================================// --- constructor ---
    public RequestEntryQuery(final RequestDaoImpl dao, RoomSQLiteQuery query) {
        database = dao;
        this.query = query;
    }

    // =========================================================
    // decoded string table
    // =========================================================
    public static void initColumns(boolean obfuscate) {
        if (obfuscate) {
            initColumns(false);
        }

        // The field names do not match the settings they load: columnType holds the status column,
        // columnPayload requestName, columnProfile requestPath, columnOptional payload,
        // columnRetries timestamp and columnTimestamp queueName.
        columnType      = app.zenvadex.CloudSaveSchema.setting("request.column.status");
        columnPayload   = app.zenvadex.CloudSaveSchema.setting("request.column.requestName");
        columnProfile   = app.zenvadex.CloudSaveSchema.setting("request.column.requestPath");
        columnOptional  = app.zenvadex.CloudSaveSchema.setting("request.column.payload");
        columnRetries   = app.zenvadex.CloudSaveSchema.setting("request.column.timestamp");
        columnTimestamp = app.zenvadex.CloudSaveSchema.setting("request.column.queueName");
        columnId        = app.zenvadex.CloudSaveSchema.setting("request.column.id");
    }

    // =========================================================// --- executes the query ---
    @Override
    public RequestEntry call() {

        RoomDatabase __db = database.roomDatabase;
        RoomSQLiteQuery sqlQuery = query;

        RequestEntry entry = null;

        // The false flag tells DBUtil not to copy the cursor into memory, and no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(__db, sqlQuery, false, null);

        try {

            int idxId        = CursorUtil.getColumnIndexOrThrow(cursor, columnId);
            int idxPayload   = CursorUtil.getColumnIndexOrThrow(cursor, columnPayload);
            int idxProfile   = CursorUtil.getColumnIndexOrThrow(cursor, columnProfile);
            int idxOptional  = CursorUtil.getColumnIndexOrThrow(cursor, columnOptional);
            int idxRetries   = CursorUtil.getColumnIndexOrThrow(cursor, columnRetries);
            int idxTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, columnTimestamp);
            int idxType      = CursorUtil.getColumnIndexOrThrow(cursor, columnType);

            // Only the first row is read; with an empty result entry stays null and null is
            // returned.
            if (cursor.moveToFirst()) {

                long id            = cursor.getLong(idxId);
                String payload     = cursor.getString(idxPayload);
                String profile     = cursor.getString(idxProfile);
                // Only the payload column is checked for null; the other string columns are read
                // directly with getString.
                String optional    = cursor.isNull(idxOptional) ? null : cursor.getString(idxOptional);
                long retries       = cursor.getLong(idxRetries);
                String timestamp   = cursor.getString(idxTimestamp);
                int type           = cursor.getInt(idxType);

                // Arguments follow the same order RequestInsertAdapter binds the entry's fields:
                // id, requestName, requestPath, payload, timestamp, queueName, status.
                entry = new RequestEntry(
                        id,
                        payload,
                        profile,
                        optional,
                        retries,
                        timestamp,
                        type
                );
            }

        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the query
            // released on every path.
            cursor.close();
            query.release();
        }

        return entry;
    }
}
