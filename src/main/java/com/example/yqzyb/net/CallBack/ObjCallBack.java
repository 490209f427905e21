/*
 * Receives a result from Http.post on the main thread: onSuccess with the parsed data, or onFailed
 * with the error, then onFinish in either case. Callers must write an anonymous subclass with a
 * concrete T, because Http.post reads it to choose the parse type.
 */
package com.example.yqzyb.net.CallBack;

import com.example.yqzyb.bean.Response;

public abstract class ObjCallBack<T> {

    public abstract void onSuccess(T t);

    public void onFailed(Response response) {
    }

    public void onFinish() {
    }
}
