/*
 * Reads and writes Stat rows through Room. The constructor ties the insert, delete-or-update and
 * shared-statement helpers to one database, and the column names and lookup SQL come from
 * StatsSchema settings at class load. findStatsByName runs the lookup and maps each row to a Stat.
 * Columns are resolved by name on each query, so the result set must contain every one of them.
 */
package app.progression.stats;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.stats.db.Stat;
import com.netflix.games.progression.stats.db.StatsDatabase;

import java.util.ArrayList;

public final class StatsDao_Impl implements StatDaoProvider {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Stat> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Stat> updateAdapter;
    public final SharedSQLiteStatement sharedStatement;

    public StatsDao_Impl(StatsDatabase database) {
        this.database = database;
        this.insertionAdapter = new StatInsertionAdapter(this, database);
        this.updateAdapter = new StatUpdateAdapter(this, database);
        this.sharedStatement = new StatSharedStatement(this, database);
    }

    static String rowIdColumn;
    static String syncedAtColumn;
    static String gameIdColumn;
    static String versionColumn;
    static String createdAtColumn;
    static String userIdColumn;
    static String statNameColumn;
    static String findByNameQuery;

    static {
        initQueries(false);
    }

    public static void initQueries(boolean isInit) {
        if (isInit) {
            initQueries(false);
        }

        // Each field holds the setting shown: userIdColumn holds column.id, gameIdColumn
        // column.key, createdAtColumn column.startTime, syncedAtColumn column.endTime,
        // versionColumn column.count and rowIdColumn column.timestamp.
        versionColumn = StatsSchema.setting("column.count");
        gameIdColumn = StatsSchema.setting("column.key");
        userIdColumn = StatsSchema.setting("column.id");
        syncedAtColumn = StatsSchema.setting("column.endTime");
        findByNameQuery = StatsSchema.setting("sql.findByKey");
        createdAtColumn = StatsSchema.setting("column.startTime");
        rowIdColumn = StatsSchema.setting("column.timestamp");
        statNameColumn = StatsSchema.setting("column.name");
    }

    public final ArrayList<Stat> findStatsByName(String statName) {
        // The query is taken from Room's pool with one argument slot, filled with statName, and
        // must be released after use, which the finally block does.
        RoomSQLiteQuery args = RoomSQLiteQuery.acquire(findByNameQuery, 1);
        args.bindString(1, statName);
        // Room checks that this blocking call is not made inside a suspending transaction before
        // the query runs.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, args, false, null);

        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if any named column is
            // missing, before any row is read.
            int userIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, userIdColumn);
            int gameIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, gameIdColumn);
            int statNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, statNameColumn);
            int createdAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, createdAtColumn);
            int syncedAtIdx = CursorUtil.getColumnIndexOrThrow(cursor, syncedAtColumn);
            int versionIdx = CursorUtil.getColumnIndexOrThrow(cursor, versionColumn);
            int rowIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, rowIdColumn);

            ArrayList<Stat> results = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String userId = cursor.getString(userIdIdx);
                String gameId = cursor.getString(gameIdIdx);
                String statNameValue = cursor.getString(statNameIdx);
                long createdAt = cursor.getLong(createdAtIdx);
                long syncedAt = cursor.getLong(syncedAtIdx);
                int version = cursor.getInt(versionIdx);
                long rowId = cursor.getLong(rowIdIdx);
                // Arguments follow the same order as the insertion adapter's bind positions, so a
                // Stat read back lines up with the fields that were written.
                results.add(new Stat(userId, gameId, statNameValue, createdAt, syncedAt, version, rowId));
            }

            return results;
        } finally {
            // The cursor is closed before the pooled query is released, on success and on any
            // exception; with no matching rows the list is simply empty.
            cursor.close();
            args.release();
        }
    }
}
