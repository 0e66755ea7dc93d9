package com.soldetec.anime;

import retrofit.RequestInterceptor;

final class CookieInterceptor implements RequestInterceptor {
    // Sends the stored cookie with every request once one is known.
    @Override
    public void intercept(RequestFacade request) {
        // A null or empty cookie adds no Cookie header at all.
        if (ApiClient.cookie != null && ApiClient.cookie.length() > 0) {
            request.addHeader("Cookie", ApiClient.cookie);
        }
    }
}
