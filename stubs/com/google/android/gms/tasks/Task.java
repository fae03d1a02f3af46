/*
 * Stand-in for Play services' Task: the outcome of an operation, once it finished.
 */
package com.google.android.gms.tasks;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;

    synchronized void finish(TResult result, Exception exception) {
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
