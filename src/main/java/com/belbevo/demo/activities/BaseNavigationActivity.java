package com.belbevo.demo.activities;

import android.support.v4.app.FragmentActivity;

import com.belbevo.demo.R;
import com.belbevo.demo.fragments.DashboardFragment;

/**
 * The host of the app's main screens, shown in R.id.content_frame.
 */
public class BaseNavigationActivity extends FragmentActivity {

    /** "REFRESH" puts a new dashboard in place of the one shown, which loads everything again. */
    public void refresh(String screen, String action) {
        if ("REFRESH".equalsIgnoreCase(action)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, DashboardFragment.newInstance())
                    .commit();
        }
    }
}
