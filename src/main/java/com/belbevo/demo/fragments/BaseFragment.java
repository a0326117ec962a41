/*
 * Base for the app's fragments, with helpers for network checks, messages and one progress dialog
 * at a time. showProgressDialog and hideProgressDialog share the progressDialog field, so each
 * show should be paired with a hide. handleFailure turns a failed server call into a message.
 */
package com.belbevo.demo.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.belbevo.demo.R;
import com.belbevo.demo.utils.AppUtil;

import java.net.SocketTimeoutException;

/**
 * The app's fragments: network check, progress dialog and messages.
 */
public class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    public boolean isConnected(Context context) {
        return AppUtil.isNetworkAvailable(context);
    }

    public void showProgressDialog(Context context) {
        showProgressDialog(context, context.getString(R.string.please_wait));
    }

    public void showProgressDialog(Context context, String text) {
        // Dismissing first means a second show never leaves the earlier dialog on screen with no
        // reference to close it.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(text);
        // The user cannot dismiss it with back or a tap outside, so only hideProgressDialog closes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that repeated hides do nothing.
            progressDialog = null;
        }
    }

    public void showMessage(String text) {
        AppUtil.showMessage(getActivity(), text);
    }

    /**
     * Shows the text just like showMessage.
     */
    public void showErrorMessage(String text) {
        AppUtil.showMessage(getActivity(), text);
    }

    /** A failed server call: the time-out text when the server took too long, else the general error. */
    public void handleFailure(Throwable t) {
        // For example, a SocketTimeoutException shows R.string.time_out, while any other
        // Throwable, such as a connection refusal, shows R.string.an_error_occurred.
        showErrorMessage(getString(t instanceof SocketTimeoutException ? R.string.time_out : R.string.an_error_occurred));
    }
}
