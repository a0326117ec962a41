/*
 * Carries a vehicle route as an ordered list of latitude and longitude points, each of which can
 * be written to a Parcel and read back for passing between screens.
 */
package com.belbevo.demo.domains;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A vehicle's route from the school server: the points it passes, in order.
 */
public class VehicleTracking {
    /**
     * No code here sets the list, so getLatLongList returns null until the list is filled from
     * outside this class.
     */
    private ArrayList<LatLong> latLongList;

    public ArrayList<LatLong> getLatLongList() {
        return latLongList;
    }

    /**
     * One point of the route; Parcelable so that the route can go to VehicleTrackingActivity.
     */
    public static class LatLong implements Parcelable {
        private double latitude;
        private double longitude;

        public static final Creator<LatLong> CREATOR = new Creator<LatLong>() {
            @Override
            public LatLong createFromParcel(Parcel in) {
                // Reads latitude and then longitude, the same order writeToParcel uses. Swapping
                // the order on either side would swap the coordinates of every point.
                LatLong point = new LatLong();
                point.latitude = in.readDouble();
                point.longitude = in.readDouble();
                return point;
            }

            @Override
            public LatLong[] newArray(int size) {
                return new LatLong[size];
            }
        };

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        @Override
        public int describeContents() {
            // Returns zero because no file descriptors or other special objects are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }
    }
}
