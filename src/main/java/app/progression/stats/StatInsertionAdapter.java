/*
 * Tells Room how to insert a Stat: the SQL text is the StatsSchema setting under sql.insert, read
 * once at class load, and bind fills its placeholders from the entity.
 */
package app.progression.stats;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.progression.stats.db.Stat;

/**
 * Insertion adapter that binds all column values of a Stat.
 */
class StatInsertionAdapter extends EntityInsertionAdapter<Stat> {
    final StatsDao_Impl daoImpl$StatsDao;

    public StatInsertionAdapter(StatsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.daoImpl$StatsDao = dao;
    }

    static String insertQuery;

    static {
        initInsertQuery(false);
    }

    /**
     * Passing true repeats the lookup through a nested call; either way insertQuery ends up
     * holding the same setting.
     */
    public static void initInsertQuery(boolean isInit) {
        if (isInit) {
            initInsertQuery(false);
        }

        insertQuery = StatsSchema.setting("sql.insert");
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Stat entity) {
        // Positions 1 to 7 take id, key, name, start time, end time, count and timestamp, which
        // must match the placeholder order in the insert SQL.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getKey());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getStartTime());
        statement.bindLong(5, entity.getEndTime());
        statement.bindLong(6, entity.getCount());
        statement.bindLong(7, entity.getTimestamp());
    }

    @Override
    public String createQuery() {
        return insertQuery;
    }
}
