/*
 * Reads all rows of a Room query into a list of AchievementEntry and then gives the query back to
 * Room. The static initializer at the end runs initColumnNames, which loads the column names into
 * static fields. call() maps those names to indexes, converts each row, and turns the type and
 * state integers into enums, failing on an unknown state. Its finally block closes the cursor and
 * then releases the query, so each instance is good for exactly one call().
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

public class AchievementListReleasingCallable implements Callable<List<AchievementEntry>> {
  static String ColumnState;
  
  static String ColumnTag;
  
  /**
   * Owned by this object until the first call() completes, after which the finally block returns
   * it to Room.
   */
  final RoomSQLiteQuery query;
  
  public AchievementListReleasingCallable(final AchievementDatabase database, 
      final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
    }
  
  /**
   * Sets every column-name field from AchievementSchema.column by position number, plus the error
   * message. A true flag runs the false pass first and then repeats the assignments, giving the
   * same result.
   */
  static public void initColumnNames(final boolean staticAnalysis) {
    if (staticAnalysis) {
      AchievementListReleasingCallable.initColumnNames(false);
    }
    ColumnTag = com.netflix.games.progression.achievements.db.AchievementSchema.column(7);
    ColumnState = com.netflix.games.progression.achievements.db.AchievementSchema.column(14);
    ColumnDescription = com.netflix.games.progression.achievements.db.AchievementSchema.column(3);
    ColumnPoints = com.netflix.games.progression.achievements.db.AchievementSchema.column(8);
    ColumnName = com.netflix.games.progression.achievements.db.AchievementSchema.column(2);
    ColumnProgress = com.netflix.games.progression.achievements.db.AchievementSchema.column(13);
    ColumnIcon = com.netflix.games.progression.achievements.db.AchievementSchema.column(4);
    ColumnGoal = com.netflix.games.progression.achievements.db.AchievementSchema.column(15);
    ColumnExpiry = com.netflix.games.progression.achievements.db.AchievementSchema.column(10);
    ColumnId = com.netflix.games.progression.achievements.db.AchievementSchema.column(1);
    ColumnType = com.netflix.games.progression.achievements.db.AchievementSchema.column(11);
    ColumnOrder = com.netflix.games.progression.achievements.db.AchievementSchema.column(16);
    StateErrorMessage = StringDecoder.decode("");
    ColumnParent = com.netflix.games.progression.achievements.db.AchievementSchema.column(12);
    ColumnVersion = com.netflix.games.progression.achievements.db.AchievementSchema.column(17);
    ColumnTimestamp = com.netflix.games.progression.achievements.db.AchievementSchema.column(9);
    ColumnGroup = com.netflix.games.progression.achievements.db.AchievementSchema.column(6);
    ColumnUrl = com.netflix.games.progression.achievements.db.AchievementSchema.column(5);
  }
  
  /**
   * Message for the IllegalStateException thrown when a row's state integer maps to nothing.
   */
  static String StateErrorMessage;
  
  static String ColumnName;
  
  static String ColumnGoal;
  
  final AchievementDatabase database;
  
  static String ColumnVersion;
  
  static String ColumnId;
  
  static String ColumnDescription;
  
  static String ColumnUrl;
  
  static String ColumnGroup;
  
  static String ColumnExpiry;
  
  static String ColumnOrder;
  
  static String ColumnProgress;
  
  static String ColumnType;
  
  static String ColumnParent;
  
  static String ColumnTimestamp;
  
  static String ColumnIcon;
  
  static String ColumnPoints;
  
  @Override
  public List<AchievementEntry> call() {
    // With false the cursor is not copied, and the null cancellation signal leaves the read
    // uncancellable; it runs synchronously in call().
    final Cursor _cursor = DBUtil.query(this.database.roomDatabase, this.query, false, null);
    try {
      // Every required column index is looked up once. If the result lacks any of the seventeen
      // names, getColumnIndexOrThrow throws before the loop starts, and the finally block still
      // runs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnId);
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnName);
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnDescription);
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnIcon);
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnUrl);
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnGroup);
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnTag);
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnPoints);
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnTimestamp);
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnExpiry);
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnType);
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnParent);
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnProgress);
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnState);
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnGoal);
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnOrder);
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, AchievementListReleasingCallable.ColumnVersion);
      // Capacity matches the row count. An empty result still returns a list, and the query is
      // still released.
      final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        // The isNull guard keeps a missing description as null; icon, url, group, tag and parent
        // follow the same pattern.
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        // A boxed Long preserves NULL as null for points, timestamp and expiry.
        final Long _tmpPoints;
        if (_cursor.isNull(_cursorIndexOfPoints)) {
          _tmpPoints = null;
        } else {
          _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpExpiry;
        if (_cursor.isNull(_cursorIndexOfExpiry)) {
          _tmpExpiry = null;
        } else {
          _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // Null check on the type converters
        this.database.converters.getClass();
        final AchievementCategory _tmpType;
        // Decodes by enum position. For example, a stored 0 gives the first constant and 3 gives
        // the fourth. A value below zero or at least the constant count throws
        // ArrayIndexOutOfBoundsException, and changing the enum's order changes how existing rows
        // decode.
        _tmpType = AchievementCategory.values()[_tmp];
        final String _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getString(_cursorIndexOfParent);
        }
        final long _tmpProgress;
        // Primitive reads with no NULL check, as for goal, order and version, so these columns
        // must always hold a value.
        _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfState);
        this.database.converters.getClass();
        final AchievementStatus2 _tmpState;
        // Returns null when the integer matches no status; the check below handles that case.
        _tmpState = AchievementStatusLookup.fromValue(_tmp_1);
        // Any unmatched state stops the whole call. The rows built so far are thrown away, and the
        // finally block still closes the cursor and releases the query.
        if (_tmpState == null) {
          throw new IllegalStateException(AchievementListReleasingCallable.StateErrorMessage);
        }
        final int _tmpGoal;
        _tmpGoal = _cursor.getInt(_cursorIndexOfGoal);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        // Values are passed positionally in the same order as the index lookups, so same-typed
        // neighbours must stay aligned.
        final AchievementEntry _item = new AchievementEntry(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpUrl,_tmpGroup,_tmpTag,_tmpPoints,_tmpTimestamp,_tmpExpiry,_tmpType,_tmpParent,_tmpProgress,_tmpState,_tmpGoal,_tmpOrder,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the query is released, whether call() returns normally or throws.
      _cursor.close();
      // Once released, the query belongs to Room's pool again, so this instance must not run
      // call() a second time.
      this.query.release();
    }
  }
  
  static {
    AchievementListReleasingCallable.initColumnNames(false);
  }
}
