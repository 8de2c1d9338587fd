/*
 * Callback given to BaseRequest.execute, which calls onSuccess with the converted data or onError
 * with an ApiException.
 */
package com.elledor.webtv.basiclib.utils.network.callback;

import com.elledor.webtv.basiclib.utils.network.exception.ApiException;

/**
 * Receives a request's outcome on the main thread. T is read from the subclass's type argument:
 * the reply's data is converted to it, and for String the whole reply body is handed over.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
