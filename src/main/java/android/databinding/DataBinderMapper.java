package android.databinding;

import android.view.View;

import com.belbevo.demo.R;
import com.belbevo.demo.databinding.FragmentDashboardNewBinding;

/**
 * Maps the app's binding layouts to their binding classes, as the data binding compiler would
 * write it; no annotation processor runs in this build.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_dashboard_new) {
            return new FragmentDashboardNewBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
