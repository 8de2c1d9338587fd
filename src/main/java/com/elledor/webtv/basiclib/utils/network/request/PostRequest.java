/*
 * Opens a POST connection to the base URL and writes the encoded parameters as a UTF-8 form body
 * before the connection is returned. The caller receives a connection whose body has already been
 * sent.
 */
package com.elledor.webtv.basiclib.utils.network.request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** A POST: the parameters go in a form body. */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    HttpURLConnection open() throws IOException {
        HttpURLConnection connection = connect(fullUrl());
        // The method, output flag and header are all set before getOutputStream is called, because
        // HttpURLConnection refuses such changes once the request has been sent.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // Try-with-resources closes the stream, which ends the body even if write throws.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(encodedParams().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
