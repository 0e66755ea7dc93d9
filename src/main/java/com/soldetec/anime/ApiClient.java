/*
 * Holds a Retrofit client and some JSON helpers. Each instance builds its own RestAdapter in the
 * instance initializer. The endpoint comes from the wallpapers.endpoint system property, with a
 * built-in default. The adapter attaches the shared cookie interceptor and creates the ApiService
 * proxy. The helpers check whether text parses as a JSON object or array. They return one named
 * member of a JSON object, or null when the text is invalid or the member cannot be read.
 */
package com.soldetec.anime;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;

public class ApiClient implements Serializable {
    /**
     * Shared by every instance and read by CookieInterceptor on each request. While it is null or
     * empty, no Cookie header is sent.
     */
    static String cookie;
    private static final RequestInterceptor cookieInterceptor = new CookieInterceptor();
    RestAdapter restAdapter;
    ApiService api;

    {
        restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setLog(new AndroidLog("Retrofit Tag"))
                .setEndpoint(System.getProperty("wallpapers.endpoint", "https://api.wallpapers.example/"))
                .setRequestInterceptor(cookieInterceptor)
                .build();
        api = restAdapter.create(ApiService.class);
    }

    public String getJsonString(String feed, String element) {
        String jsonData = null;
        // isValidJson also accepts array text, so "[1]" passes here. The JSONObject constructor
        // then throws, and the method logs and returns null.
        if (isValidJson(feed)) {
            try {
                // A missing key or a non-string value throws JSONException, which leaves jsonData
                // null.
                jsonData = new JSONObject(feed).getString(element);
            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }
        }
        return jsonData;
    }

    public boolean isValidJson(String feed) {
        try {
            new JSONObject(feed);
        } catch (JSONException ex) {
            try {
                new JSONArray(feed);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    public JSONArray getJsonArray(String feed, String element) {
        JSONArray jsonData = null;
        if (isValidJson(feed)) {
            try {
                jsonData = new JSONObject(feed).getJSONArray(element);
            } catch (JSONException e) {
                Log.e("Yparser Error", e.getMessage());
                e.printStackTrace();
            }
        }
        return jsonData;
    }
}
