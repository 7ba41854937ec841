// Stand-in for com.sw.basiclib's backend answer envelope (the maker's base library, in no registry).
package com.sw.basiclib.http;

/** code 1 = success. */
public class Result2<T> {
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
