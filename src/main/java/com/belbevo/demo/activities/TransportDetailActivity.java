package com.belbevo.demo.activities;

import android.app.Activity;

/**
 * The transport detail screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class TransportDetailActivity extends Activity {
}
