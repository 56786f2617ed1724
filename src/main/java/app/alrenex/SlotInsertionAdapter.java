/*
 * Binds a Slot's seven fields into Room's insert statement, whose SQL is loaded when the class
 * loads from the CloudSaveSchema key "slot.sql.insert" and handed back by createQuery.
 */
package app.alrenex;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.nfgsdk.internal.cloudsave.db.Slot;

class SlotInsertionAdapter extends EntityInsertionAdapter<Slot> {
  static String insertQuery;

  final SlotDatabaseImpl database;

  static {
    SlotInsertionAdapter.initInsertQuery(false);
  }

  public SlotInsertionAdapter(SlotDatabaseImpl database, RoomDatabase _roomDatabase) {
    super(_roomDatabase);
    this.database = database;
  }

  /**
   * A true z runs the false path and then assigns again from the same key, so either argument
   * leaves insertQuery set the same way.
   */
  public static void initInsertQuery(boolean z) {
    if (z) {
      initInsertQuery(false);
    }
    insertQuery = app.zenvadex.CloudSaveSchema.setting("slot.sql.insert");
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Slot entity) {
    // Positions 1 to 7 must match the parameter order in insertQuery; a and b_4 are bound with no
    // null check, while c, e, f and g become SQL NULL when null.
    statement.bindString(1, entity.a);
    statement.bindString(2, entity.b_4);
    if (entity.c == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.c);
    }
    statement.bindLong(4, entity.d);
    if (entity.e == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.e);
    }
    if (entity.f == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.f);
    }
    if (entity.g == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.g);
    }
  }

  @Override
  public String createQuery() {
    return insertQuery;
  }
}
