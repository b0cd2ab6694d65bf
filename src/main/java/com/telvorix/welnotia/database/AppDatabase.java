package com.telvorix.welnotia.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.api.CommonUtils2;
import dao.UserDao;

/**
 * The app's Room database; AppDatabase_Impl is the part Room's annotation processor would write.
 * Queries are allowed on the main thread, where the app stores the user after login.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = CommonUtils2.buildDatabase(context.getApplicationContext()).allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract UserDao userDao();
}
