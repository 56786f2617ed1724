/*
 * Builds, from one Room database, the insertion adapter and four shared statements that the slot
 * callables reach through package-private fields, running each inside the database's transactions.
 */
package app.alrenex;

import androidx.room.RoomDatabase;
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao;

/**
 * Slot table access: holds the database and the statements the slot callables use.
 */
public final class SlotDatabaseImpl implements SlotDao {
  /**
   * Package-private so the slot callables in this package can open and end transactions on it
   * directly.
   */
  final RoomDatabase database;

  final SlotInsertionAdapter insertionAdapter;

  final SlotSharedStatement1 statement1;

  final SlotSharedStatement2 statement2;

  final SlotSharedStatement3 statement3;

  final SlotSharedStatement4 statement4;

  public SlotDatabaseImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new SlotInsertionAdapter(this, database);
    this.statement1 = new SlotSharedStatement1(this, database);
    this.statement2 = new SlotSharedStatement2(this, database);
    this.statement3 = new SlotSharedStatement3(this, database);
    this.statement4 = new SlotSharedStatement4(this, database);
  }

  public RoomDatabase getRoomDatabase() {
    return database;
  }
}
