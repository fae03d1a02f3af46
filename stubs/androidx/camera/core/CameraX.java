/*
 * Stand-in for CameraX's CameraX, whose camera devices are not rebuilt: initialising only finds
 * the cameras the platform lists, through the project's CallbackDispatcher 10.
 */
package androidx.camera.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.jobs.CallbackDispatcher;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraX {
    public final CameraRepository a = new CameraRepository();
    public final Executor d;
    public final ExecutorService n = Executors.newSingleThreadExecutor();
    private final ListenableFuture<?> initializeFuture;

    public CameraX(Context context, Executor executor) {
        this.d = executor;
        this.initializeFuture = CallbackToFutureAdapter.getFuture(new CallbackDispatcher(10, this, context));
    }

    public ListenableFuture<?> getInitializeFuture() {
        return initializeFuture;
    }

    /** Takes the platform's cameras into the repository; fails while there is none. */
    public void c(Context context) throws CameraAccessException {
        String[] ids = context.getSystemService(CameraManager.class).getCameraIdList();
        if (ids.length == 0) {
            throw new IllegalStateException("No camera is available");
        }
        a.init(ids);
    }
}
