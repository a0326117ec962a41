package com.belbevo.demo.activities;

import android.app.Activity;

/**
 * The student time table new screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class StudentTimeTableNewActivity extends Activity {
}
