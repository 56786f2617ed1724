/*
 * Runs a prepared Room query and maps at most its first row to an AchievementEntry, returning null
 * when the cursor has no rows. Column names come from the same schema positions 1 to 17 and are
 * loaded into static fields when the class loads. call() resolves every column index, decodes one
 * row with the same null and enum handling as the list query, and then always closes the cursor
 * and releases the query, so an instance serves a single call.
 */
package achievements.query;

import achievements.AchievementDatabase;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.concurrent.Callable;

/**
 * Package-private, so only code in achievements.query can create it directly.
 */
class SingleAchievementQuery implements Callable<AchievementEntry> {

  /**
   * Gives access to the Room database that is queried and the converters that are checked before
   * enum mapping.
   */
  final AchievementDatabase database;

  /**
   * Released at the end of call(), so the caller must not reuse it after the call.
   */
  final RoomSQLiteQuery query;

  /**
   * The fields are static and shared by every instance. Their order 1 to 17 matches the
   * constructor arguments used below.
   */
  static String column1Name;

  static String column2Name;

  static String column3Name;

  static String column4Name;

  static String column5Name;

  static String column6Name;

  static String column7Name;

  static String column8Name;

  static String column9Name;

  static String column10Name;

  static String column11Name;

  static String column12Name;

  static String column13Name;

  static String column14Name;

  static String column15Name;

  static String column16Name;

  static String column17Name;

  /**
   * Becomes the message of the IllegalStateException thrown when the status code maps to nothing.
   */
  static String rewardMessage;

  static {
    // Loads the column names at class initialization, before any call() can read them.
    SingleAchievementQuery.initColumnNames(false);
  }

  public SingleAchievementQuery(final AchievementDatabase database,
      final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  /**
   * A true argument triggers a nested pass with false and then repeats the assignments, so the
   * final field values do not depend on the argument.
   */
  public static void initColumnNames(final boolean ignored) {
    if (ignored)
        SingleAchievementQuery.initColumnNames(false);
    column1Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(1);
    column2Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(2);
    column3Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(3);
    column4Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(4);
    column5Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(5);
    column6Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(6);
    column7Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(7);
    column8Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(8);
    column9Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(9);
    column10Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(10);
    column11Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(11);
    column12Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(12);
    column13Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(13);
    column14Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(14);
    column15Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(15);
    column16Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(16);
    column17Name = com.netflix.games.progression.achievements.db.AchievementSchema.column(17);
    SingleAchievementQuery.rewardMessage = ConstantStrings.constant("");
  }

  @Override
  public AchievementEntry call() {
    // The query runs on the caller's thread, with no in-memory copy of the cursor and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database.roomDatabase, query, false, null);
    try {
      // A column missing from the result makes getColumnIndexOrThrow throw even if no row is
      // returned, because the lookups come before moveToFirst.
      final int _cursorIndexOfColumn1Name = CursorUtil.getColumnIndexOrThrow(_cursor, column1Name);
      final int _cursorIndexOfColumn2Name = CursorUtil.getColumnIndexOrThrow(_cursor, column2Name);
      final int _cursorIndexOfColumn3Name = CursorUtil.getColumnIndexOrThrow(_cursor, column3Name);
      final int _cursorIndexOfColumn4Name = CursorUtil.getColumnIndexOrThrow(_cursor, column4Name);
      final int _cursorIndexOfColumn5Name = CursorUtil.getColumnIndexOrThrow(_cursor, column5Name);
      final int _cursorIndexOfColumn6Name = CursorUtil.getColumnIndexOrThrow(_cursor, column6Name);
      final int _cursorIndexOfColumn7Name = CursorUtil.getColumnIndexOrThrow(_cursor, column7Name);
      final int _cursorIndexOfColumn8Name = CursorUtil.getColumnIndexOrThrow(_cursor, column8Name);
      final int _cursorIndexOfColumn9Name = CursorUtil.getColumnIndexOrThrow(_cursor, column9Name);
      final int _cursorIndexOfColumn10Name = CursorUtil.getColumnIndexOrThrow(_cursor, column10Name);
      final int _cursorIndexOfColumn11Name = CursorUtil.getColumnIndexOrThrow(_cursor, column11Name);
      final int _cursorIndexOfColumn12Name = CursorUtil.getColumnIndexOrThrow(_cursor, column12Name);
      final int _cursorIndexOfColumn13Name = CursorUtil.getColumnIndexOrThrow(_cursor, column13Name);
      final int _cursorIndexOfColumn14Name = CursorUtil.getColumnIndexOrThrow(_cursor, column14Name);
      final int _cursorIndexOfColumn15Name = CursorUtil.getColumnIndexOrThrow(_cursor, column15Name);
      final int _cursorIndexOfColumn16Name = CursorUtil.getColumnIndexOrThrow(_cursor, column16Name);
      final int _cursorIndexOfColumn17Name = CursorUtil.getColumnIndexOrThrow(_cursor, column17Name);
      // Assigned on exactly one of the two branches below, so it is definitely set before the
      // return.
      final AchievementEntry _result;
      // Only the first row is decoded, and any further rows in the cursor are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpColumn1Name;
        // The first two columns are read with no null check.
        _tmpColumn1Name = _cursor.getString(_cursorIndexOfColumn1Name);
        final String _tmpColumn2Name;
        _tmpColumn2Name = _cursor.getString(_cursorIndexOfColumn2Name);
        final String _tmpColumn3Name;
        // NULL in the optional text columns (3 to 7 and 12) becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfColumn3Name)) {
          _tmpColumn3Name = null;
        } else {
          _tmpColumn3Name = _cursor.getString(_cursorIndexOfColumn3Name);
        }
        final String _tmpColumn4Name;
        if (_cursor.isNull(_cursorIndexOfColumn4Name)) {
          _tmpColumn4Name = null;
        } else {
          _tmpColumn4Name = _cursor.getString(_cursorIndexOfColumn4Name);
        }
        final String _tmpColumn5Name;
        if (_cursor.isNull(_cursorIndexOfColumn5Name)) {
          _tmpColumn5Name = null;
        } else {
          _tmpColumn5Name = _cursor.getString(_cursorIndexOfColumn5Name);
        }
        final String _tmpColumn6Name;
        if (_cursor.isNull(_cursorIndexOfColumn6Name)) {
          _tmpColumn6Name = null;
        } else {
          _tmpColumn6Name = _cursor.getString(_cursorIndexOfColumn6Name);
        }
        final String _tmpColumn7Name;
        if (_cursor.isNull(_cursorIndexOfColumn7Name)) {
          _tmpColumn7Name = null;
        } else {
          _tmpColumn7Name = _cursor.getString(_cursorIndexOfColumn7Name);
        }
        // Boxed Long is used so that a NULL in columns 8 to 10 stays null.
        final Long _tmpColumn8Name;
        if (_cursor.isNull(_cursorIndexOfColumn8Name)) {
          _tmpColumn8Name = null;
        } else {
          _tmpColumn8Name = _cursor.getLong(_cursorIndexOfColumn8Name);
        }
        final Long _tmpColumn9Name;
        if (_cursor.isNull(_cursorIndexOfColumn9Name)) {
          _tmpColumn9Name = null;
        } else {
          _tmpColumn9Name = _cursor.getLong(_cursorIndexOfColumn9Name);
        }
        final Long _tmpColumn10Name;
        if (_cursor.isNull(_cursorIndexOfColumn10Name)) {
          _tmpColumn10Name = null;
        } else {
          _tmpColumn10Name = _cursor.getLong(_cursorIndexOfColumn10Name);
        }
        final AchievementCategory _tmpColumn11Name;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn11Name);
        // Fails with NullPointerException if converters is null, before the category index is
        // used.
        database.converters.getClass();
        // The stored int is used as the constant index. For example, 0 gives the first constant,
        // and any value outside the range of constants throws ArrayIndexOutOfBoundsException.
        _tmpColumn11Name = AchievementCategory.values()[_tmp];
        final String _tmpColumn12Name;
        if (_cursor.isNull(_cursorIndexOfColumn12Name)) {
          _tmpColumn12Name = null;
        } else {
          _tmpColumn12Name = _cursor.getString(_cursorIndexOfColumn12Name);
        }
        final long _tmpColumn13Name;
        _tmpColumn13Name = _cursor.getLong(_cursorIndexOfColumn13Name);
        final AchievementStatus2 _tmpColumn14Name;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfColumn14Name);
        database.converters.getClass();
        // A code with no matching status gives null, and the next check rejects the row.
        _tmpColumn14Name = AchievementStatusLookup.fromCode(_tmp_1);
        if (_tmpColumn14Name == null) {
          throw new IllegalStateException(SingleAchievementQuery.rewardMessage);
        }
        // Columns 15 to 17, like column 13, are read as primitives and cannot carry null.
        final int _tmpColumn15Name;
        _tmpColumn15Name = _cursor.getInt(_cursorIndexOfColumn15Name);
        final int _tmpColumn16Name;
        _tmpColumn16Name = _cursor.getInt(_cursorIndexOfColumn16Name);
        final int _tmpColumn17Name;
        _tmpColumn17Name = _cursor.getInt(_cursorIndexOfColumn17Name);
        _result = new AchievementEntry(_tmpColumn1Name,_tmpColumn2Name,_tmpColumn3Name,_tmpColumn4Name,_tmpColumn5Name,_tmpColumn6Name,_tmpColumn7Name,_tmpColumn8Name,_tmpColumn9Name,_tmpColumn10Name,_tmpColumn11Name,_tmpColumn12Name,_tmpColumn13Name,_tmpColumn14Name,_tmpColumn15Name,_tmpColumn16Name,_tmpColumn17Name);
      } else {
        // An empty cursor results in null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Always runs, even after an exception, and leaves this instance unusable for a second call
      // because the query has been returned to Room's pool.
      _cursor.close();
      query.release();
    }
  }
}
