// Stand-in for Glide (loads a file path or http(s) URL off the main thread and sets it on an ImageView).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<R> {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view, so a late reply for a reused view is dropped. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final boolean asBitmap;
    private String model;
    private RequestOptions options = new RequestOptions();
    private RequestListener<R> listener;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<R> load(String url) {
        this.model = url;
        return this;
    }

    public RequestBuilder<R> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** The listener is told of the failure or of the loaded resource before it is set. */
    public RequestBuilder<R> listener(RequestListener<R> listener) {
        this.listener = listener;
        return this;
    }

    public Target<R> into(final ImageView view) {
        final Target<R> target = new Target<R>() { };
        final Object token = new Object();
        CURRENT.put(view, token);
        // Unlike Glide, which crops the bitmap itself and leaves the view's scale type alone, this
        // stub only sets CENTER_CROP on the view.
        if (options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (options.placeholderId != 0) {
            view.setImageResource(options.placeholderId);
        }
        final String url = model;
        // Every request decodes afresh at full size: unlike Glide, this stub keeps no memory or
        // disk cache and does not downsample to the view's size.
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            Exception cause = null;
            boolean remote = url != null && (url.startsWith("http://") || url.startsWith("https://"));
            try {
                bitmap = decode(url, remote);
            } catch (Exception e) {
                cause = e;
            }
            final Bitmap result = bitmap;
            final Exception error = cause;
            MAIN.post(() -> {
                if (CURRENT.get(view) != token) {
                    return;
                }
                CURRENT.remove(view);
                if (result == null) {
                    GlideException e = new GlideException("Failed to load " + url, error);
                    if (listener == null || !listener.onLoadFailed(e, url, target, true)) {
                        int errorId = options.errorId != 0 ? options.errorId : options.placeholderId;
                        if (errorId != 0) {
                            view.setImageResource(errorId);
                        }
                    }
                    return;
                }
                @SuppressWarnings("unchecked")
                R resource = (R) (asBitmap ? result : new BitmapDrawable(context.getResources(), result));
                DataSource source = remote ? DataSource.REMOTE : DataSource.LOCAL;
                if (listener == null || !listener.onResourceReady(resource, url, target, source, true)) {
                    view.setImageBitmap(result);
                }
            });
        });
        return target;
    }

    private static Bitmap decode(String url, boolean remote) throws Exception {
        if (url == null || url.isEmpty()) {
            return null;
        }
        if (!remote) {
            return BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
