/*
 * Small replacement for sentry-android's FirstDrawDoneListener: runs a callback once, after the
 * view's next draw.
 */
package io.sentry.android.core.internal.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import io.sentry.android.core.BuildInfoProvider;

public final class FirstDrawDoneListener implements ViewTreeObserver.OnDrawListener {
    private final View view;
    private final Runnable callback;
    private boolean done;

    private FirstDrawDoneListener(View view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    public static void registerForNextDraw(View view, Runnable drawDoneCallback, BuildInfoProvider buildInfoProvider) {
        view.getViewTreeObserver().addOnDrawListener(new FirstDrawDoneListener(view, drawDoneCallback));
    }

    @Override
    public void onDraw() {
        if (done) {
            return;
        }
        done = true;
        // A draw listener may not remove itself while the draw goes on.
        new Handler(Looper.getMainLooper()).post(() -> {
            view.getViewTreeObserver().removeOnDrawListener(this);
            callback.run();
        });
    }
}
