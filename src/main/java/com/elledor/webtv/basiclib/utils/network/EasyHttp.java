/*
 * Static entry to the request classes: get and post only build a request for the URL, and nothing
 * is sent until its execute. The base URL is read from the static field when a request runs, so a
 * change applies to every request executed afterwards.
 */
package com.elledor.webtv.basiclib.utils.network;

import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;

/**
 * Entry to the backend. Relative URLs are joined to the base URL, which the Application sets
 * (and tests may replace at any time); absolute URLs are used as they are.
 */
public class EasyHttp {

    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
