/*
 * Holds a single Room database built by init, which the application calls at startup, and hands it
 * out through getInstance. The abstract DAO getters give the table accessors.
 */
package com.belbevo.demo.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.belbevo.demo.dao.DashboardItemDao;
import com.belbevo.demo.dao.UserDao;
import com.belbevo.demo.dao.VodafoneSchoolsDao;
import com.belbevo.demo.domains.tables.DashboardItem;
import com.belbevo.demo.domains.tables.User;
import com.belbevo.demo.domains.tables.VodafoneSchoolsItem;

/**
 * The app's Room database ("belbevo.db"): the user, the Vodafone schools and the dashboard
 * configuration. Built once by the application; main-thread reads are allowed.
 */
@Database(entities = {User.class, VodafoneSchoolsItem.class, DashboardItem.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // Null until init runs, and getInstance returns null before then.
    private static AppDatabase instance;

    public abstract UserDao userDao();

    public abstract VodafoneSchoolsDao vodafoneSchoolsDao();

    public abstract DashboardItemDao dashboardItemDao();

    public static void init(Context context) {
        // Building from the application context keeps the database from holding an activity. Each
        // init call builds a new database object and replaces the field.
        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "belbevo.db")
                .allowMainThreadQueries()
                .build();
    }

    public static AppDatabase getInstance() {
        return instance;
    }
}
