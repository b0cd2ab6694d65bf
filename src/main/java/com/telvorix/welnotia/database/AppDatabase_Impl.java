/*
 * Supplies the Room plumbing for AppDatabase by hand: an open helper whose version-1 callback
 * creates the user_data table, an invalidation tracker over that table, a delete of all rows, and
 * a lazily made UserDao. Room calls createOpenHelper and createInvalidationTracker while the
 * database is built. onOpen then hands the opened database back to Room. The DAO is created once
 * per database instance and shared after that.
 */
package com.telvorix.welnotia.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.UserDao;

/**
 * Written by hand as Room's generated code would be (no annotation processor runs): the schema of
 * the one table, user_data, and its DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile UserDao userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // userId is the primary key but is nullable TEXT. isAuth and login are NOT NULL
                // integers, so every insert must give them a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`userId` TEXT, `nickname` TEXT, `avatarUrl` TEXT, `isAuth` INTEGER NOT NULL, `login` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database in Room's field and starts the tracker on it, so
                // observers of user_data get change notices.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "user_data");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        try {
            beginTransaction();
            // Runs inside the transaction. The finally block ends it, which rolls back the delete
            // if setTransactionSuccessful was never reached.
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `user_data`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public UserDao userDao() {
        // Double-checked locking on the volatile field, so concurrent callers still get a single
        // UserDao.
        if (userDao == null) {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDao(this);
                }
            }
        }
        return userDao;
    }
}
