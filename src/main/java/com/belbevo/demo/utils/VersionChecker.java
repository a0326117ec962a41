package com.belbevo.demo.utils;

import android.os.AsyncTask;

import com.belbevo.demo.SchoolApp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the store for the app's latest version (plain text at the "VERSION_CHECK_URL" address).
 * Result: "" when the installed version is the newest, the newer version's name otherwise, null
 * when the check fails.
 */
public class VersionChecker extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    PreferenceService.getInstance().getString("VERSION_CHECK_URL")).openConnection();
            String latest;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                latest = reader.readLine().trim();
            }
            SchoolApp app = SchoolApp.getInstance();
            String installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return compare(latest, installed) > 0 ? latest : "";
        } catch (Exception e) {
            // No setting, no reply, an empty reply or one that is not a dotted number.
            LogUtils.log("VersionChecker", "version check failed: " + e);
            return null;
        }
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0 ("1.0" = "1"). */
    private static int compare(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
