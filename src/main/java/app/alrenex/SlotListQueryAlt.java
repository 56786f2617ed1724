/*
 * Executes a Room query and returns all of its rows as Slot objects, one per row and in cursor
 * order. Seven column names live in static fields, loaded from CloudSaveSchema at class load and
 * shared by all instances. call looks up their indexes on the cursor, builds the list, and in
 * every case closes the cursor and releases the RoomSQLiteQuery before returning, so each
 * instance's query serves a single call.
 */
package app.alrenex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.cloudsave.db.Slot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class SlotListQueryAlt implements Callable<List<Slot>> {
  /**
   * Shared by all instances; initColumnNames sets each one independently, so their assignment
   * order does not matter.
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
    SlotListQueryAlt.initColumnNames(false);
  }

  public SlotListQueryAlt(SlotDatabaseImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  /**
   * A true argument performs the false path and then repeats every assignment from the same keys.
   */
  public static void initColumnNames(boolean z) {
    if (z) {
      initColumnNames(false);
    }
    columnE = app.zenvadex.CloudSaveSchema.setting("slot.column.e")
        ;
    columnA = app.zenvadex.CloudSaveSchema.setting("slot.column.a")
        ;
    columnF = app.zenvadex.CloudSaveSchema.setting("slot.column.f")
        ;
    columnG = app.zenvadex.CloudSaveSchema.setting("slot.column.g")
        ;
    columnC = app.zenvadex.CloudSaveSchema.setting("slot.column.c")
        ;
    columnB4 = app.zenvadex.CloudSaveSchema.setting("slot.column.b_4")
        ;
    columnD = app.zenvadex.CloudSaveSchema.setting("slot.column.d")
        ;
  }

  @Override
  public List<Slot> call() {
    // No cursor copy and no cancellation signal are requested.
    Cursor query = DBUtil.query(this.database.database, this.query, false, null);
    ArrayList<Slot> arrayList;
    try {
      // Indexes are fixed before any row is read, so a name absent from the result set throws at
      // once rather than mid-loop.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, columnA);
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, columnB4);
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, columnC);
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, columnD);
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, columnE);
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, columnF);
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, columnG);
      // Capacity equals the row count; an empty result returns an empty list, never null.
      arrayList = new ArrayList<>(query.getCount());
      while (query.moveToNext()) {
        String string = query.getString(columnIndexOrThrow);
        String string2 = query.getString(columnIndexOrThrow2);
        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
        // Only d is read as an int; c, e, f and g are turned into null when their column is NULL,
        // while a and b_4 are read directly.
        int i = query.getInt(columnIndexOrThrow4);
        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
        String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
        arrayList.add(new Slot(string, string2, string3, i, string4, string5, string6));
      }
    } finally {
      // Runs after a throw too, so the cursor and query are always given back.
      query.close();
      this.query.release();
    }
    return arrayList;
  }
}
