/*
 * Reply envelope that Gson fills by field name.
 */
package com.elledor.webtv.basiclib.utils.network.model;

/** A reply body: {"code":..,"msg":..,"data":..}. */
public class ApiResult<T> {

    /**
     * BaseRequest treats code 200 as success; data is kept unconverted until the callback's type
     * is known.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
