/*
 * Declares the alumni gallery GET call, built on the Retrofit from OtherService.create with a Gson
 * converter, so base url and main-thread callbacks come from there.
 */
package com.belbevo.demo.services;

import com.belbevo.demo.domains.tables.ImageGalleryGroup;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Image gallery calls to the school server.
 */
public class ImageGalleryService {

    public interface Api {
        /**
         * The profile id is sent as the alumniprofileid query parameter.
         */
        @GET("api/alumni/gallery")
        Call<ImageGalleryGroup.ImageGalleryGroupData> getAlumniGallery(@Query("alumniprofileid") String profileId);
    }

    public static Api getApi() {
        return OtherService.create(GsonConverterFactory.create()).create(Api.class);
    }
}
