package com.belbevo.demo.activities;

import android.app.Activity;

/**
 * The teacher and student leave screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class TeacherAndStudentLeaveActivity extends Activity {
}
