/*
 * Keeps the signed-in user in the Room table user_data, where a login column of 1 marks the
 * current user. getLoginUser reads the first such row and turns it into a User, and isLoggedIn is
 * a null check on that result. saveUser first runs the DAO's clear-login statement in its own
 * transaction, then looks the user up by userId and either updates the existing row or inserts a
 * new one flagged as logged in. The write paths assert they are not on the main thread, so they
 * must be called from a background thread.
 */
package app.user;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.telvorix.welnotia.app.BaseApplication;
import com.telvorix.welnotia.database.AppDatabase;
import com.telvorix.welnotia.retrofit.bean.User;

import dao.UserDao;
import dao.UserInsertAdapter;

import entity.UserEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public abstract class UserCache {
    /**
     * Evaluated once when the class is first loaded, so BaseApplication.instance must already be
     * set by then or loading fails.
     */
    public static final Context appContext = BaseApplication.instance.getApplicationContext();

    /**
     * Returns null when no row has login = 1; every caller must handle that case.
     */
    public static User getLoginUser() {
        UserDao userDao = AppDatabase.getInstance(appContext).userDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_data WHERE login = 1", 0);
        RoomDatabase database = userDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        UserEntity entity;
        try {
            // getColumnIndexOrThrow throws if the table lacks any of these columns, and the
            // finally block still closes the cursor.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
            int isAuthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAuth");
            int loginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "login");
            // Only the first matching row is read; if several rows had login = 1, the others are
            // ignored.
            if (cursor.moveToFirst()) {
                entity = new UserEntity();
                entity.userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                entity.nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                entity.avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                // Booleans are stored as integers, so only a stored 1 reads as true and any other
                // value reads as false.
                entity.isAuth = cursor.getInt(isAuthIndex) == 1;
                entity.login = cursor.getInt(loginIndex) == 1;
            } else {
                entity = null;
            }
        } finally {
            // Closing the cursor and releasing the pooled query must happen even when reading
            // fails.
            cursor.close();
            query.release();
        }
        User user = null;
        if (entity != null) {
            // The login flag is not copied into User; only id, nickname, avatar URL and isAuth
            // carry over.
            user = new User.Builder()
                    .userId(entity.userId)
                    .nickname(entity.nickname)
                    .avatarUrl(entity.avatarUrl)
                    .isAuth(entity.isAuth)
                    .build();
        }
        return user;
    }

    /**
     * Runs the full database query on every call, with no cached result.
     */
    public static boolean isLoggedIn() {
        return getLoginUser() != null;
    }

    /**
     * Runs the DAO's shared clear-login statement in a transaction that commits only if the
     * statement completes.
     */
    public static void clearLoginUsers() {
        UserDao userDao = AppDatabase.getInstance(appContext).userDao();
        RoomDatabase database = userDao.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearLoginStatement = userDao.clearLoginStatement;
        SupportSQLiteStatement statement = clearLoginStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marks the transaction successful; if executeUpdateDelete throws, this line is
            // skipped and endTransaction rolls the change back.
            database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is handed back only after the transaction ends, so the next
            // acquire can reuse it.
            clearLoginStatement.release(statement);
        }
    }

    /**
     * Dereferences user right away, so a null argument throws NullPointerException.
     */
    public static void saveUser(User user) {
        String userId = user.getUserId();
        String nickname = user.getNickname();
        String avatarUrl = user.getAvatarUrl();
        boolean isAuth = user.isAuth();

        UserEntity userEntity = new UserEntity();
        userEntity.nickname = nickname;
        userEntity.avatarUrl = avatarUrl;
        userEntity.isAuth = isAuth;
        userEntity.userId = userId;
        // The saved user always becomes the logged-in one.
        userEntity.login = true;


        // Commits in its own transaction before the lookup and write below, so the clear and the
        // save are not a single atomic unit.
        clearLoginUsers();

        UserDao userDao = AppDatabase.getInstance(appContext).userDao();
        RoomDatabase database = userDao.database;

        UserEntity oldUser = null;
        // An empty or null userId skips the lookup, so oldUser stays null and the row is inserted.
        if(!TextUtils.isEmpty(userEntity.userId)){
            String id = userEntity.userId;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_data WHERE userId=?", 1);
            if (id == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, id);
            }
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
                int isAuthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAuth");
                int loginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "login");
                if (cursor.moveToFirst()) {
                    oldUser = new UserEntity();
                    oldUser.userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                    oldUser.nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                    oldUser.avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                    oldUser.isAuth = cursor.getInt(isAuthIndex) == 1;
                    oldUser.login = cursor.getInt(loginIndex) == 1;
                }
            } finally {
                cursor.close();
                query.release();
            }
        }
        // Given userId "42": if a row with "42" exists, it is updated in place; otherwise a new
        // row is inserted with login = 1.
        if (oldUser != null) {
            database.assertNotSuspendingTransaction();
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                UserInsertAdapter updateAdapter = userDao.updateAdapter;
                SupportSQLiteStatement statement = updateAdapter.acquire();
                try {
                    // Binds every field of the new entity, so the stored nickname, avatar and
                    // isAuth are replaced, not merged with the old values.
                    updateAdapter.bind(statement, userEntity);
                    statement.executeUpdateDelete();
                } finally {
                    updateAdapter.release(statement);
                }
                database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            database.assertNotSuspendingTransaction();
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                UserInsertAdapter insertAdapter = userDao.insertAdapter;
                SupportSQLiteStatement statement = insertAdapter.acquire();
                try {
                    insertAdapter.bind(statement, userEntity);
                    statement.executeInsert();
                } finally {
                    insertAdapter.release(statement);
                }
                database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
