/*
 * Stand-in for androidx.profileinstaller's ProfileInstaller, whose ART profile is not rebuilt:
 * writes a profile file named for the app into its code cache.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ProfileInstaller {
    static final String PROFILE_FILE = "profileinstaller_profile.prof";

    private ProfileInstaller() {
    }

    public static void writeProfile(Context context) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getCodeCacheDir(), PROFILE_FILE))) {
            out.write(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // As with the real installer, a profile that cannot be written is skipped.
        }
    }
}
