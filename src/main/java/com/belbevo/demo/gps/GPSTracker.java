/*
 * Shows a dialog saying GPS is off, whose positive button opens the system location settings and
 * whose negative button just closes it.
 */
package com.belbevo.demo.gps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.belbevo.demo.R;

/**
 * Location settings helper.
 */
public class GPSTracker {

    /** Tells that GPS is off and offers the location settings. */
    public static void showSettingsAlert(final Context context) {
        // Needs a context that can host a dialog, such as an activity; the settings screen is
        // started from that same context.
        new AlertDialog.Builder(context)
                .setTitle(R.string.gps_settings_title)
                .setMessage(R.string.gps_settings_message)
                .setPositiveButton(R.string.settings, (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }
}
