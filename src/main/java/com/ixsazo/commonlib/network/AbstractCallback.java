package com.ixsazo.commonlib.network;

/**
 * A request's life as its caller sees it, on the main thread: onStart, then onSuccess or onError,
 * then onFinish.
 */
public abstract class AbstractCallback<T> {
    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public void onError(int errcode, String errmsg) {
    }

    public void onFinish() {
    }
}
