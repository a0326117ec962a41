package com.belbevo.demo.activities;

import android.app.Activity;

/**
 * The school mails screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class SchoolMailsActivity extends Activity {
}
