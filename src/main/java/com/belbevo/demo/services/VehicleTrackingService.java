/*
 * Declares the vehicle route GET call on the Retrofit from OtherService.create with a Gson
 * converter.
 */
package com.belbevo.demo.services;

import com.belbevo.demo.domains.VehicleTracking;

import java.util.Map;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Vehicle tracking calls to the school server.
 */
public class VehicleTrackingService {

    public interface Api {
        /**
         * Each map entry becomes one query parameter, its value turned to a string; Retrofit
         * rejects null keys or values.
         */
        @GET("api/vehicle/route")
        Call<VehicleTracking> getVehicleRoute(@QueryMap Map<String, Object> params);
    }

    public static Api getApi() {
        return OtherService.create(GsonConverterFactory.create()).create(Api.class);
    }
}
