/*
 * Reads achievement rows from one prepared Room query and builds an AchievementEntry per row,
 * returning them as a list in cursor order. The static column-name fields are assigned by
 * initColumnNames via the static initializer. call() maps each name to a cursor index ahead of the
 * row loop, so the query's result must contain every one of those names. Its finally block closes
 * the cursor and releases the query on both normal return and exception.
 */
package achievements.query;

import achievements.AchievementDatabase;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AchievementEntryLoaderC implements Callable<List<AchievementEntry>> {
  /**
   * columnNameN holds AchievementSchema.column(N) and supplies constructor argument N in call();
   * for example, 2 is the title and 11 the category.
   */
  static String columnName12;

  static String columnName8;

  static String columnName4;

  static String columnName16;

  static String columnName5;

  static String columnName6;

  static String columnName10;

  static String columnName15;

  static String columnName7;

  static String columnName14;

  static String columnName9;

  static String columnName2;

  static String columnName1;

  static String columnName3;

  static String columnName17;

  static String columnName13;

  /**
   * Used as the IllegalStateException message when call() meets a status ordinal that maps to
   * nothing.
   */
  static String missingStatusMessage;

  static String columnName11;

  /**
   * call() touches only its roomDatabase field; a null database ends in NullPointerException
   * there.
   */
  final AchievementDatabase database;
  
  final RoomSQLiteQuery query;

  public AchievementEntryLoaderC(AchievementDatabase database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  static {
    // Runs a single time when the class is initialized, so the fields are set before any call()
    // runs.
    initColumnNames(false);
  }

  // Column names and the error message are decoded when the class is loaded.
  public static void initColumnNames(boolean reset) {
    // When reset is true, a nested pass with false sets every field and this pass then sets them
    // again; when false, only the lines below run.
    if (reset) { initColumnNames(false); }
    // Each line pairs a field with the same column number; call() counts on this to put each value
    // in its constructor slot.
    columnName12 = com.netflix.games.progression.achievements.db.AchievementSchema.column(12);
    columnName8 = com.netflix.games.progression.achievements.db.AchievementSchema.column(8);
    columnName4 = com.netflix.games.progression.achievements.db.AchievementSchema.column(4);
    columnName16 = com.netflix.games.progression.achievements.db.AchievementSchema.column(16);
    columnName5 = com.netflix.games.progression.achievements.db.AchievementSchema.column(5);
    columnName6 = com.netflix.games.progression.achievements.db.AchievementSchema.column(6);
    columnName10 = com.netflix.games.progression.achievements.db.AchievementSchema.column(10);
    columnName15 = com.netflix.games.progression.achievements.db.AchievementSchema.column(15);
    columnName7 = com.netflix.games.progression.achievements.db.AchievementSchema.column(7);
    columnName14 = com.netflix.games.progression.achievements.db.AchievementSchema.column(14);
    columnName9 = com.netflix.games.progression.achievements.db.AchievementSchema.column(9);
    missingStatusMessage = StringDecoder.decode("");
    columnName1 = com.netflix.games.progression.achievements.db.AchievementSchema.column(1);
    columnName3 = com.netflix.games.progression.achievements.db.AchievementSchema.column(3);
    columnName17 = com.netflix.games.progression.achievements.db.AchievementSchema.column(17);
    columnName2 = com.netflix.games.progression.achievements.db.AchievementSchema.column(2);
    columnName11 = com.netflix.games.progression.achievements.db.AchievementSchema.column(11);
    columnName13 = com.netflix.games.progression.achievements.db.AchievementSchema.column(13);
  }

  @Override
  public List<AchievementEntry> call() {
    // false keeps DBUtil from copying the cursor, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(database.roomDatabase, query, false, null);
    // The try opens straight after the query, so any exception from here on still closes the
    // cursor and releases the query.
    try {
      // Resolved once per call rather than per row; getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is missing, before any row is touched.
      final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, columnName1);
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, columnName2);
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, columnName3);
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, columnName4);
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, columnName5);
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, columnName6);
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, columnName7);
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, columnName8);
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, columnName9);
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, columnName10);
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, columnName11);
      final int _cursorIndexOfCriteria = CursorUtil.getColumnIndexOrThrow(_cursor, columnName12);
      final int _cursorIndexOfRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, columnName13);
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, columnName14);
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, columnName15);
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, columnName16);
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, columnName17);
      // Presized to the row count; an empty result yields an empty list.
      final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
      // moveToNext advances from before the first row through each row and returns false after the
      // last.
      while(_cursor.moveToNext()) {
        final String _tmpAchievementId;
        _tmpAchievementId = _cursor.getString(_cursorIndexOfAchievementId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSubtitle;
        // Nullable text is guarded by isNull so NULL arrives as Java null; id and title skip this
        // guard.
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        // A boxed Long preserves a NULL time as null rather than a number.
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        final Long _tmpExpiryTime;
        if (_cursor.isNull(_cursorIndexOfExpiryTime)) {
          _tmpExpiryTime = null;
        } else {
          _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
        }
        // The int is an AchievementCategory ordinal: a stored 3 selects the fourth constant. A
        // negative number, or one not below the constant count, throws
        // ArrayIndexOutOfBoundsException.
        final int _tmp = _cursor.getInt(_cursorIndexOfCategory);
        AchievementCategory _tmpCategory;
        _tmpCategory = AchievementCategory.values()[_tmp];
        final String _tmpCriteria;
        if (_cursor.isNull(_cursorIndexOfCriteria)) {
          _tmpCriteria = null;
        } else {
          _tmpCriteria = _cursor.getString(_cursorIndexOfCriteria);
        }
        final long _tmpRewardId;
        _tmpRewardId = _cursor.getLong(_cursorIndexOfRewardId);
        // Status is resolved by AchievementStatusLookup, not values(). A null result hits the
        // throw below, leaving the loop; finally still runs and nothing is returned.
        final int _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        final AchievementStatus2 _tmpStatus;
        _tmpStatus = AchievementStatusLookup.fromOrdinal(_tmp_1);
        // An ordinal without a known status cannot be mapped.
        if (_tmpStatus == null) throw new IllegalStateException(missingStatusMessage);
        // Primitive ints read without a NULL guard, the same as the reward id.
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // Arguments run in the same order as the index lookups; exchanging two same-typed ones
        // would compile yet store values in the wrong fields.
        _result.add(new AchievementEntry(_tmpAchievementId ,_tmpTitle ,_tmpSubtitle ,_tmpDescription ,_tmpIconUrl ,_tmpImageUrl ,_tmpLink ,_tmpStartTime ,_tmpEndTime ,_tmpExpiryTime ,_tmpCategory ,_tmpCriteria ,_tmpRewardId ,_tmpStatus ,_tmpPoints ,_tmpSortOrder ,_tmpVersion));
      }
      return _result;
    } finally {
      // Executes on return or exception: the cursor closes before the query is released.
      _cursor.close();
      query.release();
    }
  }
}
