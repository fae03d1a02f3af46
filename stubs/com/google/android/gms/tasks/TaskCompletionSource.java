/*
 * Stand-in for Play services' TaskCompletionSource: finishes its Task.
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * A finished task is overwritten here; the library throws instead.
     */
    public void setResult(TResult result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }
}
