/*
 * Runs a Room query and maps its first row to a Slot, returning null when the result is empty;
 * column names are read from CloudSaveSchema into static fields at class load. It also carries a
 * string helper: xorText forwards to decryptString, which builds a 32767-entry key table on first
 * use and XORs each input char with the entry at the same index. The table lives in a static
 * field, so it is built once and shared by later calls.
 */
package app.alrenex;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.nfgsdk.internal.cloudsave.db.Slot;

import java.util.concurrent.Callable;

class SlotSingleQueryAlt implements Callable<Slot> {
  static String xorText(String s) { return decryptString(s); }
  static String columnA;

  static String columnB4;

  static String columnC;

  static String columnD;

  static String columnE;

  static String columnF;

  static String columnG;

  /**
   * Null until the first decryptString call, which fills it; later calls reuse the same table.
   */
  public static char[] decryptKey;

  final SlotDatabaseImpl database;

  final RoomSQLiteQuery query;

  static {
    SlotSingleQueryAlt.initColumnNames(false);
  }

  public SlotSingleQueryAlt(SlotDatabaseImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  public static void initColumnNames(boolean z) {
    if (z) {
      initColumnNames(false);
    }
    columnA = app.zenvadex.CloudSaveSchema.setting("slot.column.a");
    columnD = app.zenvadex.CloudSaveSchema.setting("slot.column.d");
    columnF = app.zenvadex.CloudSaveSchema.setting("slot.column.f");
    columnG = app.zenvadex.CloudSaveSchema.setting("slot.column.g");
    columnC = app.zenvadex.CloudSaveSchema.setting("slot.column.c");
    columnE = app.zenvadex.CloudSaveSchema.setting("slot.column.e");
    columnB4 = app.zenvadex.CloudSaveSchema.setting("slot.column.b_4");
  }

  // Decodes an obfuscated string by XOR-ing each char with a lazily generated key table.
  public static String decryptString(String encStr) {
    if (SlotSingleQueryAlt.decryptKey == null) {
      SlotSingleQueryAlt.decryptKey = new char[32767];
      int lastStage = 3;
      for (int i = 0; i < 32767; i++) {
        // Each entry lies between 0 and 62 because the sum is never negative and % 63 bounds it,
        // so the XOR changes only the low six bits of a char.
        lastStage = (lastStage + (lastStage ^ i) + 119) % 63;
        SlotSingleQueryAlt.decryptKey[i] = (char) lastStage;
      }
    }
    // Input longer than 32767 chars would index past the key table and throw
    // ArrayIndexOutOfBoundsException; an empty input gives an empty string.
    char[] result = new char[encStr.length()];
    char[] charArray = encStr.toCharArray();
    for (int index = 0; index < encStr.length(); index++) {
      // result starts zeroed, so the addition stores just the XOR value.
      result[index] = (char) (result[index] + ((char) (charArray[index] ^ SlotSingleQueryAlt.decryptKey[index])));
    }
    return new String(result);
  }

  @Override
  public Slot call() {
    Slot slot;
    // No cursor copy and no cancellation signal are requested.
    Cursor query = DBUtil.query(this.database.database, this.query, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, SlotSingleQueryAlt.columnA);
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, SlotSingleQueryAlt.columnB4);
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, SlotSingleQueryAlt.columnC);
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, SlotSingleQueryAlt.columnD);
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, SlotSingleQueryAlt.columnE);
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, SlotSingleQueryAlt.columnF);
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, SlotSingleQueryAlt.columnG);
      // Only the first row is mapped, with NULL in c, e, f or g turned into null; an empty result
      // yields null.
      if (query.moveToFirst()) {
        slot = new Slot(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
      } else {
        slot = null;
      }
      return slot;
    } finally {
      // Done in finally, so it also runs when a column lookup throws.
      query.close();
      this.query.release();
    }
  }
}
