package com.belbevo.demo.services;

import android.os.Handler;
import android.os.Looper;

import com.belbevo.demo.domains.StudentLogin;
import com.belbevo.demo.utils.PreferenceService;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls to the school server: student details, notification registration and the external
 * learning login. The server's base url is the "BaseUrl" setting that the login leaves.
 */
public class OtherService {

    public interface Api {
        @GET("api/student/details")
        Call<StudentLogin> getStudentDetails(@Query("studentprofileid") String profileId);

        @POST("api/notifications/register")
        Call<ResponseBody> registerUser(@Query("userid") String userId);
    }

    public interface StringApi {
        @GET("api/external/login")
        Call<String> getExternalLogin(@Query("username") String username);
    }

    public static Api getApi() {
        return create(GsonConverterFactory.create()).create(Api.class);
    }

    public static StringApi getStringApi() {
        return create(ScalarsConverterFactory.create()).create(StringApi.class);
    }

    /**
     * Retrofit on the school server's base url. Replies are handed to the main thread, as on a
     * device.
     */
    static Retrofit create(Converter.Factory converter) {
        String baseUrl = PreferenceService.getInstance().getString("BaseUrl");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(converter)
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
