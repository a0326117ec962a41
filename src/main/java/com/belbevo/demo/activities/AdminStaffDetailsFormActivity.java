package com.belbevo.demo.activities;

import android.app.Activity;

/**
 * The admin staff details form screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class AdminStaffDetailsFormActivity extends Activity {
}
