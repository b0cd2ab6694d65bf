/*
 * Builds the user_data statements on one RoomDatabase: an inserting and an updating
 * UserInsertAdapter plus two SharedSQLiteStatement objects. All are public final fields; no method
 * here runs them.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The user_data statements, shaped as Room's generated DAO: callers run them on the database
 * themselves.
 */
public final class UserDao {
    public final RoomDatabase database;
    public final UserInsertAdapter insertAdapter;
    public final UserInsertAdapter updateAdapter;
    public final SharedSQLiteStatement clearLoginStatement;
    public final SharedSQLiteStatement deleteStatement;

    public UserDao(RoomDatabase database) {
        this.database = database;
        // kind 0 gives the INSERT and kind 1 the UPDATE keyed by userId, so the two adapters
        // differ only in this number.
        this.insertAdapter = new UserInsertAdapter(database, 0);
        this.updateAdapter = new UserInsertAdapter(database, 1);
        this.clearLoginStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Clears the login flag on every row, whatever its userId.
                return "UPDATE user_data SET login = 0";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM user_data WHERE userId = ?";
            }
        };
    }
}
