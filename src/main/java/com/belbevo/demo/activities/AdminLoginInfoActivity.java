package com.belbevo.demo.activities;

import android.app.Activity;

/**
 * The admin login info screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class AdminLoginInfoActivity extends Activity {
}
