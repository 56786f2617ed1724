/*
 * Lets Room delete or update Stat rows with the SQL from the StatsSchema setting sql.deleteById,
 * read once at class load.
 */
package app.progression.stats;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.progression.stats.db.Stat;

/**
 * Deletion or update adapter that binds the first column value of a Stat.
 */
class StatUpdateAdapter extends EntityDeletionOrUpdateAdapter<Stat> {
    final StatsDao_Impl daoImpl$StatsDao;

    public StatUpdateAdapter(StatsDao_Impl dao, RoomDatabase database) {
        super(database);
        this.daoImpl$StatsDao = dao;
    }

    static String updateQuery;

    static {
        initUpdateQuery(false);
    }

    public static void initUpdateQuery(boolean isInit) {
        if (isInit) {
            initUpdateQuery(false);
        }

        updateQuery = StatsSchema.setting("sql.deleteById");
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Stat entity) {
        // Only the id is bound, at position 1, so the statement must have that single placeholder
        // and rows are matched by id alone.
        statement.bindString(1, entity.getId());
    }

    @Override
    public String createQuery() {
        return updateQuery;
    }
}
