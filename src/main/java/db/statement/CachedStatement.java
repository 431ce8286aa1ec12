/*
 * Shares one compiled SQL statement among callers and lends it to one caller at a time.
 * acquireStatement claims the shared statement through an atomic flag and compiles it from
 * buildSql on first use. When the shared statement is already lent, it compiles a separate one
 * instead. releaseStatement frees the flag only for the shared statement.
 */
package db.statement;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlDatabase;
import sqlite.SqlStatement;

public abstract class CachedStatement {

    public final Database database;
    /**
     * True while the shared statement is lent out; compareAndSet lets exactly one caller claim it.
     */
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    /**
     * volatile so a statement compiled by one thread is seen by the next thread that claims the
     * flag.
     */
    public volatile SqlStatement statement;

    public CachedStatement(Database database) {
        this.database = database;
    }

    /**
     * Called on the first use of the shared statement and again for each extra statement compiled
     * while it is busy.
     */
    public abstract String buildSql();

    // Hands out the shared statement when it is free, otherwise a freshly compiled one.
    public final SqlStatement acquireStatement() {

        database.checkAccess();

        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                String sql = buildSql();
                database.checkAccess();
                database.checkTransaction();
                SqlDatabase db = (SqlDatabase) database.openHelper.getWritableDatabase();
                statement = new SqlStatement(db.sqliteDatabase.compileStatement(sql));
            }

            return statement;
        } else {
            String sql = buildSql();
            database.checkAccess();
            database.checkTransaction();
            SqlDatabase db = (SqlDatabase) database.openHelper.getWritableDatabase();
            return new SqlStatement(db.sqliteDatabase.compileStatement(sql));
        }
    }

    public final void releaseStatement(SqlStatement statement) {
        // A separately compiled statement is never the shared one, so passing it back leaves the
        // flag unchanged.
        if (statement == this.statement)
            inUse.set(false);
    }
}
