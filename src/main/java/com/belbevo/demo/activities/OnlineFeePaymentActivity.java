package com.belbevo.demo.activities;

import android.app.Activity;

/**
 * The online fee payment screen, opened from the dashboard; its own content is beyond this part of the app.
 */
public class OnlineFeePaymentActivity extends Activity {
}
