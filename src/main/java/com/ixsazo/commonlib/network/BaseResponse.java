/*
 * Envelope that Gson fills by field name from the server JSON. isSuccess checks only errcode and
 * does not look at whether result is present.
 */
package com.ixsazo.commonlib.network;

/**
 * The server's answer: {"errcode":0,"errmsg":"...","result":...}; errcode 0 is success.
 */
public class BaseResponse<T> {
    private int errcode;
    private String errmsg;
    private T result;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return errcode == 0;
    }
}
