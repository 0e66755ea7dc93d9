/*
 * Declares one asynchronous POST that sends the pkg and cc query parameters and hands the raw JSON
 * response to the callback.
 */
package com.soldetec.anime;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService {
    @POST("/api/v1/hello")
    void sendHello(@Query("pkg") String pkg, @Query("cc") String cc, Callback<JsonElement> cb);
}
