/*
 * Opens a GET connection by adding the encoded parameters to the base URL's query string, then
 * connecting through the shared helper.
 */
package com.elledor.webtv.basiclib.utils.network.request;

import java.io.IOException;
import java.net.HttpURLConnection;

/** A GET: the parameters go in the query string. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    HttpURLConnection open() throws IOException {
        String url = fullUrl();
        String query = encodedParams();
        if (!query.isEmpty()) {
            // The separator depends on the URL: "/list?x=1" plus "y=2" becomes "/list?x=1&y=2",
            // and "/list" plus "y=2" becomes "/list?y=2".
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return connect(url);
    }
}
