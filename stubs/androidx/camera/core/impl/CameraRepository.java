/*
 * Stand-in for CameraX's CameraRepository: the ids of the cameras in use.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraRepository {
    private final List<String> cameraIds = new ArrayList<>();

    public synchronized void init(String[] ids) {
        cameraIds.clear();
        cameraIds.addAll(Arrays.asList(ids));
    }

    public synchronized List<String> getCameraIds() {
        return new ArrayList<>(cameraIds);
    }

    /** Lets go of every camera; the future completes once that is done. */
    public ListenableFuture<Void> deinit() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            synchronized (this) {
                cameraIds.clear();
            }
            completer.set(null);
            return "CameraRepository-deinit";
        });
    }
}
