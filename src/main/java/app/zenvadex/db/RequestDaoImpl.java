/*
 * Builds the request queue's statement helpers around one Room database and keeps them in
 * package-visible fields. RequestQueue2 reads these fields directly to run its inserts, updates
 * and queries.
 */
package app.zenvadex.db;

import androidx.room.RoomDatabase;

/**
 * Request queue table access: holds the database and the statements the queue uses.
 */
public final class RequestDaoImpl implements RequestDao {
    final RoomDatabase roomDatabase;

    final RequestInsertAdapter insertAdapter;

    final RequestUpdateAdapter updateAdapter;

    final RequestSharedStatement sharedStatement;

    public RequestDaoImpl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        // Every helper gets this DAO and the same database, so all statements run against the
        // database passed in.
        this.insertAdapter = new RequestInsertAdapter(this, roomDatabase);
        this.updateAdapter = new RequestUpdateAdapter(this, roomDatabase);
        this.sharedStatement = new RequestSharedStatement(this, roomDatabase);
    }
}
