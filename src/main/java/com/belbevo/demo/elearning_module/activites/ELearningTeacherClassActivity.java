package com.belbevo.demo.elearning_module.activites;

import android.app.Activity;

/**
 * The elearning teacher class screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class ELearningTeacherClassActivity extends Activity {
}
