/*
 * Base of the GET and POST requests. It gathers parameters in insertion order, builds the full
 * URL, opens timed connections for the subclass's open, and runs the call on a shared daemon pool.
 * call reads the reply body and parses the {code,msg,data} envelope into either the converted data
 * or an ApiException. The result comes back as a Runnable that execute posts to the main looper. R
 * is the subclass's own type, so params chains without casts.
 */
package com.elledor.webtv.basiclib.utils.network.request;

import android.os.Handler;
import android.os.Looper;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What GET and POST share: the parameters, the URL, and running the call off the main thread with
 * the outcome handed to the callback on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    /**
     * 15 seconds for both connecting and reading; running out throws an IOException that becomes
     * NETWORK_ERROR.
     */
    private static final int TIMEOUT_MS = 15000;
    private static final Gson GSON = new Gson();
    /**
     * Threads are created as needed and reused; as daemon threads they do not keep the process
     * alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    /**
     * Insertion order is kept, so the query lists parameters as they were added; a repeated key
     * keeps its first place but takes the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    BaseRequest(String url) {
        this.url = url;
    }

    /** Adds a parameter; a null value is left out. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        // The cast holds as long as each subclass names itself as R.
        return (R) this;
    }

    /** Opens the connection and sends what goes before the reply. */
    abstract HttpURLConnection open() throws IOException;

    /** The relative URL joined to the base URL (which ends in "/"). */
    String fullUrl() {
        // Plain concatenation: no slash is added or removed, so a relative url without a leading
        // "/" is expected.
        return EasyHttp.getBaseUrl() + url;
    }

    HttpURLConnection connect(String fullUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    /** The parameters as k=v&k=v, URL-encoded in UTF-8. */
    String encodedParams() throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // URLEncoder uses form encoding: a space becomes "+", so a = "x y" and b = "1" give
            // "a=x+y&b=1".
            query.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    /** Runs the call on a background thread; the callback runs on the main thread. */
    public <T> void execute(final SimpleCallBack<T> callBack) {
        // The handler is bound to the main looper, not the calling thread, so the callback lands
        // on the main thread wherever execute is called from.
        final Handler main = new Handler(Looper.getMainLooper());
        // The type argument is read from the callback's direct superclass, so it must be a
        // subclass written with a concrete type, such as new SimpleCallBack<User>() { }. Otherwise
        // Object.class is used and data arrives as Gson's default objects.
        Type superType = callBack.getClass().getGenericSuperclass();
        final Type type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        // call runs on a pool thread and returns the Runnable with the outcome, which is then
        // posted to the main thread.
        EXECUTOR.execute(() -> main.post(call(callBack, type)));
    }

    /** Makes the call and returns what is to be delivered to the callback. */
    @SuppressWarnings("unchecked")
    private <T> Runnable call(final SimpleCallBack<T> callBack, Type type) {
        String body;
        int status;
        try {
            HttpURLConnection connection = open();
            status = connection.getResponseCode();
            // Status 400 and above is read from the error stream, so an error reply that still
            // carries {code,msg} reaches the parse below; a missing stream gives an empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = in == null ? "" : read(in);
            connection.disconnect();
        } catch (IOException e) {
            // A failure to connect, send or read, a timeout included, becomes NETWORK_ERROR with
            // the exception's text.
            return error(callBack, ApiException.NETWORK_ERROR, e.toString());
        }
        ApiResult<JsonElement> result;
        try {
            // Parsed first into an untyped envelope, so code and msg can be checked before data is
            // converted to the callback's type; malformed JSON throws and counts as no envelope,
            // and an empty body yields null.
            result = GSON.fromJson(body, new TypeToken<ApiResult<JsonElement>>() { }.getType());
        } catch (RuntimeException e) {
            result = null;
        }
        if (result == null) {
            // No envelope: a 2xx status means the server answered something unreadable, giving
            // PARSE_ERROR; otherwise the HTTP status is the error, as 500 / 100 = 5 gives
            // NETWORK_ERROR "HTTP 500".
            return status / 100 == 2
                    ? error(callBack, ApiException.PARSE_ERROR, "Unreadable reply: " + body)
                    : error(callBack, ApiException.NETWORK_ERROR, "HTTP " + status);
        }
        // Any envelope code but 200 goes to onError with the server's own code and msg, for
        // example 202.
        if (result.getCode() != 200) {
            return error(callBack, result.getCode(), result.getMsg());
        }
        final T data;
        try {
            // A String callback receives the whole body, envelope included; any other type gets
            // only data, converted by Gson.
            data = type == String.class ? (T) body : GSON.fromJson(result.getData(), type);
        } catch (RuntimeException e) {
            return error(callBack, ApiException.PARSE_ERROR, e.toString());
        }
        // The data was converted here on the pool thread, so the main thread only delivers it.
        return () -> callBack.onSuccess(data);
    }

    private static Runnable error(final SimpleCallBack<?> callBack, int code, String msg) {
        // The exception is built now, on the pool thread, and only delivered later on the main
        // thread.
        final ApiException exception = new ApiException(code, msg);
        return () -> callBack.onError(exception);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The bytes are collected whole before decoding, so a multi-byte UTF-8 character split
        // across reads stays intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
