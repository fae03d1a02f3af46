/*
 * Frame callback that, when a frame arrives, posts a ProfileInstallTask for its stored context to
 * the main looper after a random delay.
 */
package androidx.profileinstaller;

import tasks.ProfileInstallTask;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class a_2 implements Choreographer.FrameCallback {
    public final Context a;

    public a_2(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.a = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // From API 28 the handler is created asynchronous through Handler28Impl; earlier versions
        // get a plain Handler on the main looper.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        // nextInt returns 0 to 999, so the delay below ranges from 5000 to 5999 ms.
        int nextInt = new Random().nextInt(1000);
        handler.postDelayed(new ProfileInstallTask(this.a, 0), nextInt + 5000);
    }
}
