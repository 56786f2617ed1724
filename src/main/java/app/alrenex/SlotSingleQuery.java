/*
 * Runs a Room query and turns its first row into a Slot, or returns null when there are no rows.
 * The column names are static, read from CloudSaveSchema at class load. call resolves them on the
 * cursor, reads at most one row, and closes the cursor and releases the query in a finally block.
 */
package app.alrenex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.cloudsave.db.Slot;

import java.util.concurrent.Callable;

class SlotSingleQuery implements Callable<Slot> {
  /**
   * Static and shared by all instances; initColumnNames sets each independently, so the order of
   * its assignments is irrelevant.
   */
  static String columnA;

  static String columnB4;

  static String columnC;

  static String columnD;

  static String columnE;

  static String columnF;

  static String columnG;

  final SlotDatabaseImpl database;

  final RoomSQLiteQuery query;

  static {
    SlotSingleQuery.initColumnNames(false);
  }

  public SlotSingleQuery(SlotDatabaseImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  /**
   * Passing true runs the false path and then reloads every name from the same keys.
   */
  public static void initColumnNames(boolean z) {
    if (z) {
      initColumnNames(false);
    }
    columnD = app.zenvadex.CloudSaveSchema.setting("slot.column.d")
        ;
    columnB4 = app.zenvadex.CloudSaveSchema.setting("slot.column.b_4")
        ;
    columnE = app.zenvadex.CloudSaveSchema.setting("slot.column.e")
        ;
    columnF = app.zenvadex.CloudSaveSchema.setting("slot.column.f")
        ;
    columnG = app.zenvadex.CloudSaveSchema.setting("slot.column.g")
        ;
    columnC = app.zenvadex.CloudSaveSchema.setting("slot.column.c")
        ;
    columnA = app.zenvadex.CloudSaveSchema.setting("slot.column.a")
        ;
  }

  @Override
  public Slot call() {
    Slot slot;
    // Neither a cursor copy nor a cancellation signal is used.
    Cursor query = DBUtil.query(this.database.database, this.query, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, columnA);
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, columnB4);
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, columnC);
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, columnD);
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, columnE);
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, columnF);
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, columnG);
      // Only the first row is read; a query matching two rows returns just the first one, and NULL
      // in c, e, f or g becomes null.
      if (query.moveToFirst()) {
        slot = new Slot(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
      } else {
        // An empty result gives null, so callers must check for it.
        slot = null;
      }
      // The value is fixed before finally runs, so the cursor is closed and the query released
      // before the caller gets the Slot.
      return slot;
    } finally {
      query.close();
      this.query.release();
    }
  }
}
