package com.ixsazo.commonlib.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the body into T with Gson. T comes from the TypeToken handed in, or else from the
 * anonymous subclass's type argument.
 */
public abstract class JsonCallback<T> extends AbstractCallback<T> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public JsonCallback(TypeToken<T> token) {
        type = token.getType();
    }

    public JsonCallback() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public T convert(String body) {
        return GSON.fromJson(body, type);
    }
}
