// Stand-in for Huawei HMF: the outcome of a push request (here always already complete).
package com.huawei.hmf.tasks;

public class Task<T> {
    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
