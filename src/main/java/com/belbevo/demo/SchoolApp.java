package com.belbevo.demo;

import android.app.Application;

import com.belbevo.demo.database.AppDatabase;
import com.belbevo.demo.utils.PreferenceService;

/**
 * The application: sets up the settings and the local database before any screen starts.
 */
public class SchoolApp extends Application {

    private static SchoolApp instance;

    public static SchoolApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceService.init(this);
        AppDatabase.init(this);
    }
}
