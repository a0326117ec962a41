package com.belbevo.demo.activities;

import android.os.Bundle;

import com.belbevo.demo.R;
import com.belbevo.demo.fragments.DashboardFragment;
import com.belbevo.demo.utils.LogUtils;

/**
 * The app's start: shows the dashboard.
 */
public class MainActivity extends BaseNavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, DashboardFragment.newInstance())
                    .commit();
        }
    }

    /** Called by the dashboard once its modules are set up. */
    public void onDashboardReady() {
        LogUtils.log("MainActivity", "dashboard ready");
    }
}
