package com.belbevo.demo.database;

import android.os.Handler;
import android.os.Looper;

import com.belbevo.demo.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the local database reads off the main thread (one worker, so answers come in call order)
 * and hands each result to its listener on the main thread.
 */
public class DatabaseOperations {

    /** Hears the rows read by performOperation, with the operation that read them. */
    public interface LocalDatabase {
        void onDataLoaded(List<?> itemsList, Object apiCode);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * R.string.getUser reads the stored users; R.string.getDashboardItems reads the dashboard
     * items of type key.
     */
    public static void performOperation(final LocalDatabase listener, final int operation, final String key) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase database = AppDatabase.getInstance();
                final List<?> items = operation == R.string.getUser
                        ? database.userDao().getAll()
                        : database.dashboardItemDao().getByType(key);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDataLoaded(items, operation);
                    }
                });
            }
        });
    }
}
