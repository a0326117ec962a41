package com.belbevo.demo.activities;

import android.app.Activity;

/**
 * The consent form new screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class ConsentFormNewActivity extends Activity {
}
