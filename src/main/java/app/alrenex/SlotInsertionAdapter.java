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

  public static void initInsertQuery(boolean z) {
    if (z) {
      initInsertQuery(false);
    }
    insertQuery = SlotSingleQueryAlt.decryptString("");
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Slot entity) {
    statement.bindString(1, entity.slotName);
    statement.bindString(2, entity.owner);
    if (entity.scope == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.scope);
    }
    statement.bindLong(4, entity.status);
    if (entity.detail == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.detail);
    }
    if (entity.extra == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.extra);
    }
    if (entity.payload == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.payload);
    }
  }

  @Override
  public String createQuery() {
    return insertQuery;
  }
}
