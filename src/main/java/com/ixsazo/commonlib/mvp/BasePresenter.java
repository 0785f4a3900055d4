package com.ixsazo.commonlib.mvp;

/**
 * Holds its view until the screen goes; callbacks that come later find isAttach() false.
 */
public abstract class BasePresenter<V, M> {
    protected V view;
    protected M model;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public boolean isAttach() {
        return view != null;
    }

    public void detach() {
        view = null;
    }
}
