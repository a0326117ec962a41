package com.belbevo.demo.discussion_module.activities;

import android.app.Activity;

/**
 * The discussion screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class DiscussionActivity extends Activity {
}
