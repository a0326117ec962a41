/*
 * Holds typed references to the views of the dashboard layout, each found once by id in the
 * constructor so callers avoid repeated lookups. The layout declares no binding variables or
 * observed fields, so every binding method here is a no-op and only the view fields matter.
 */
package com.belbevo.demo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevo.demo.R;

/**
 * The binding of fragment_dashboard_new, as the data binding compiler would write it: the views
 * of the layout by id. The layout has no variables.
 */
public class FragmentDashboardNewBinding extends ViewDataBinding {
    /**
     * Each field is null when the inflated layout has no view with that id, because findViewById
     * returns null instead of throwing.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ImageView ivProfile;
    public final TextView tvName;
    public final TextView tvAdmissionNo;
    /**
     * The quick action and restricted section fields are typed as plain View, so a caller needs a
     * cast to use anything beyond View methods.
     */
    public final View quickActionFirst;
    public final View quickActionSecond;
    public final View quickActionThird;
    public final View quickActionFourth;
    public final TextView tvModulesHeader;
    public final RecyclerView rvRecentModules;
    public final RecyclerView rvSocialModules;
    public final TextView tvAcademicTitle;
    public final RecyclerView rvAcademic;
    public final TextView tvDigitalLearningTitle;
    public final RecyclerView rvDigitalLearning;
    public final TextView tvCommunicationTitle;
    public final RecyclerView rvCommunication;
    public final TextView tvOtherTitle;
    public final RecyclerView rvOther;
    public final View restrictedSectionFirst;
    public final View restrictedSectionSecond;
    public final View restrictedSectionThird;
    public final View restrictedSectionFourth;
    public final View restrictedSectionFifth;
    public final View restrictedSectionSixth;
    public final View restrictedSectionSeventh;

    public FragmentDashboardNewBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields. Zero means nothing is ever
        // registered for onFieldChange, which returns false below.
        super(bindingComponent, root, 0);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        ivProfile = root.findViewById(R.id.ivProfile);
        tvName = root.findViewById(R.id.tvName);
        tvAdmissionNo = root.findViewById(R.id.tvAdmissionNo);
        quickActionFirst = root.findViewById(R.id.quickActionFirst);
        quickActionSecond = root.findViewById(R.id.quickActionSecond);
        quickActionThird = root.findViewById(R.id.quickActionThird);
        quickActionFourth = root.findViewById(R.id.quickActionFourth);
        tvModulesHeader = root.findViewById(R.id.tvModulesHeader);
        rvRecentModules = root.findViewById(R.id.rvRecentModules);
        rvSocialModules = root.findViewById(R.id.rvSocialModules);
        tvAcademicTitle = root.findViewById(R.id.tvAcademicTitle);
        rvAcademic = root.findViewById(R.id.rvAcademic);
        tvDigitalLearningTitle = root.findViewById(R.id.tvDigitalLearningTitle);
        rvDigitalLearning = root.findViewById(R.id.rvDigitalLearning);
        tvCommunicationTitle = root.findViewById(R.id.tvCommunicationTitle);
        rvCommunication = root.findViewById(R.id.rvCommunication);
        tvOtherTitle = root.findViewById(R.id.tvOtherTitle);
        rvOther = root.findViewById(R.id.rvOther);
        restrictedSectionFirst = root.findViewById(R.id.restrictedSectionFirst);
        restrictedSectionSecond = root.findViewById(R.id.restrictedSectionSecond);
        restrictedSectionThird = root.findViewById(R.id.restrictedSectionThird);
        restrictedSectionFourth = root.findViewById(R.id.restrictedSectionFourth);
        restrictedSectionFifth = root.findViewById(R.id.restrictedSectionFifth);
        restrictedSectionSixth = root.findViewById(R.id.restrictedSectionSixth);
        restrictedSectionSeventh = root.findViewById(R.id.restrictedSectionSeventh);
        // Tags the root view with this binding, so the data binding library can return this same
        // object for that root instead of building a new one.
        setRootTag(root);
    }

    /**
     * There is nothing to copy into the views because the layout has no variables; view content is
     * set directly through the fields.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false tells the caller that the id names no variable of this layout, which holds
     * for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
