package com.belbevo.demo.adapters;

import android.content.Context;

import com.belbevo.demo.R;
import com.belbevo.demo.domains.tables.DashboardItem;

import java.util.List;

/**
 * The row of recently opened modules; a click hands the module on with "FOR_RECENT_LIST".
 */
public class DashboardAdapterRecentModule extends DashboardMoreModulesAdapter {

    public DashboardAdapterRecentModule(List<DashboardItem> items, Context context) {
        super(items, context, "FOR_RECENT_LIST", R.drawable.module_icon);
    }
}
