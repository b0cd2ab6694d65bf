/*
 * kind picks both the SQL text and how many values bind writes, so the two stay in step: kind 0
 * binds five values, kind 1 binds six.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.UserEntity;

/**
 * Binds a UserEntity to the insert (kind 0) or the update by userId (kind 1) of user_data.
 */
public final class UserInsertAdapter extends EntityInsertionAdapter<UserEntity> {
    public final int kind;

    public UserInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 0) {
            return "INSERT OR ABORT INTO `user_data` (`userId`,`nickname`,`avatarUrl`,`isAuth`,`login`) VALUES (?,?,?,?,?)";
        }
        // OR ABORT stops this statement on a constraint failure and rolls back its changes.
        return "UPDATE OR ABORT `user_data` SET `userId` = ?,`nickname` = ?,`avatarUrl` = ?,`isAuth` = ?,`login` = ? WHERE `userId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserEntity entity) {
        // A null string field binds SQL NULL rather than passing null to bindString.
        if (entity.userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.userId);
        }
        if (entity.nickname == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.nickname);
        }
        if (entity.avatarUrl == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.avatarUrl);
        }
        // Booleans are stored as 1 or 0.
        statement.bindLong(4, entity.isAuth ? 1 : 0);
        statement.bindLong(5, entity.login ? 1 : 0);
        // The sixth value, the WHERE key, repeats userId, so a row is matched by the id it is
        // rewritten with; a null userId binds NULL, and userId = NULL matches no row.
        if (kind == 1) {
            if (entity.userId == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entity.userId);
            }
        }
    }
}
