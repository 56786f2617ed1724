package app.alrenex;

import androidx.room.RoomSQLiteQuery;

/** Reads the slots whose state is one of a list; also the holder of the repository's hidden strings. */
class FindSlotsInCallable extends SlotListQuery {
  public FindSlotsInCallable(SlotDatabaseImpl database, RoomSQLiteQuery query) {
    super(database, query);
  }

  // Holder of hidden strings for its callers; decodes nothing.
  public static String decryptString(String s) {
    return s;
  }
}
