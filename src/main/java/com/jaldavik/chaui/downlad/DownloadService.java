/*
 * Retrofit endpoints for GET "downloadApp" under the base URL; downloadApp(1) requests
 * "downloadApp?apptype=1".
 */
package com.jaldavik.chaui.downlad;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DownloadService {

    @GET("downloadApp")
    Call<ResponseBody> downloadApp(@Query("apptype") int apptype);

    @GET("downloadApp")
    Call<ResponseBody> downloadWithDynamicUrl();

}
