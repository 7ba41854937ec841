// Stand-in for com.sw.basiclib's HTTP callback (the maker's base library, in no registry).
package com.sw.basiclib.http;

import okhttp3.Call;

/** MyHttpUtil's answer on the main thread; the body is parsed into the subclass's T. */
public abstract class ClassCallBack<T> {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T result, int id);
}
