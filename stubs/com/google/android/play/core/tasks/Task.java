// Stand-in for Play Core's tasks: every task here has already succeeded (the stand-ins never fail);
// each success/complete listener is called later on the main thread.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<ResultT> {
    private final ResultT result;

    private Task(ResultT result) {
        this.result = result;
    }

    /** Stand-in helper: a task that succeeded with result. */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }

    public boolean isSuccessful() { return true; }

    public ResultT getResult() { return result; }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        post(() -> listener.onComplete(this));
        return this;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
