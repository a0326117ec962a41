package com.belbevo.demo.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belbevo.demo.R;
import com.belbevo.demo.domains.VehicleTracking;

import java.util.ArrayList;

/**
 * Shows where the school vehicle goes: the tracking page at URL_TO_USE
 * (ACTION_TYPE "VEHICLE_ROUTE_BY_URL"), or the LAT_LONG_DATA points drawn as a line
 * ("VEHICLE_ROUTE_BY_LAT_LANG").
 */
public class VehicleTrackingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if ("VEHICLE_ROUTE_BY_URL".equals(getIntent().getStringExtra("ACTION_TYPE"))) {
            webView.loadUrl(getIntent().getStringExtra("URL_TO_USE"));
        } else {
            ArrayList<VehicleTracking.LatLong> points = getIntent().getParcelableArrayListExtra("LAT_LONG_DATA");
            webView.loadDataWithBaseURL(null, routePage(points), "text/html", "UTF-8", null);
        }
    }

    /**
     * An SVG page with the route as a polyline: x is the longitude, y the negated latitude (north
     * up), the view box fitted around the points.
     */
    private static String routePage(ArrayList<VehicleTracking.LatLong> points) {
        double left = Double.MAX_VALUE, top = Double.MAX_VALUE, right = -Double.MAX_VALUE, bottom = -Double.MAX_VALUE;
        StringBuilder line = new StringBuilder();
        for (VehicleTracking.LatLong point : points) {
            double x = point.getLongitude(), y = -point.getLatitude();
            left = Math.min(left, x);
            right = Math.max(right, x);
            top = Math.min(top, y);
            bottom = Math.max(bottom, y);
            line.append(x).append(',').append(y).append(' ');
        }
        double margin = Math.max(right - left, bottom - top) * 0.05 + 0.0005;
        return "<html><body style=\"margin:0\"><svg width=\"100%\" height=\"100%\" viewBox=\""
                + (left - margin) + " " + (top - margin) + " " + (right - left + 2 * margin) + " " + (bottom - top + 2 * margin)
                + "\"><polyline points=\"" + line.toString().trim() + "\" fill=\"none\" stroke=\"#1565C0\""
                + " stroke-width=\"4\" vector-effect=\"non-scaling-stroke\"/></svg></body></html>";
    }
}
