/*
 * Declares two e-learning GET calls and builds them on the Retrofit from OtherService.create, so
 * the base url comes from the BaseUrl setting and callbacks run on the main thread.
 */
package com.belbevo.demo.services;

import com.belbevo.demo.elearning_module.domain.EContentModel;
import com.belbevo.demo.elearning_module.domain.ELearningChaptersModel;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * E-learning calls to the school server: a student's chapters and a teacher's e-content topics.
 */
public class ELearningService {

    public interface Api {
        @GET("api/elearning/chapters")
        Call<ELearningChaptersModel> getChapters(@Query("studentprofileid") int studentProfileId);

        @GET("api/econtent/topics")
        Call<EContentModel> getEContentTopics(@Query("employeeid") int employeeId);
    }

    /**
     * Each call builds a new Retrofit and proxy, reading BaseUrl at that moment, so the setting
     * must already be present.
     */
    public static Api getApi() {
        return OtherService.create(GsonConverterFactory.create()).create(Api.class);
    }
}
