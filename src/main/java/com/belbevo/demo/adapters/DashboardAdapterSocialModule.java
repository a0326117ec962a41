package com.belbevo.demo.adapters;

import android.content.Context;

import com.belbevo.demo.R;
import com.belbevo.demo.domains.tables.DashboardItem;

import java.util.List;

/**
 * The row of the school's social links; a click hands the module on with "FOR_SOCIAL_LIST",
 * which leaves the recent list as it is.
 */
public class DashboardAdapterSocialModule extends DashboardMoreModulesAdapter {

    public DashboardAdapterSocialModule(List<DashboardItem> items, Context context) {
        super(items, context, "FOR_SOCIAL_LIST", R.drawable.social_icon);
    }
}
