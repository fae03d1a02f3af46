/*
 * Stand-in for androidx.profileinstaller's ProfileInstallerInitializer: its async main-thread
 * handler from API 28.
 */
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
    public static final class Handler28Impl {
        private Handler28Impl() {
        }

        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
