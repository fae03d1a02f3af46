/*
 * Runnable that the profile installer posts after the first frame. Kind 0 writes the app's
 * profile for the context.
 */
package tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileInstaller.writeProfile(this.context);
                return;
            default:
                return;
        }
    }
}
