/*
 * Stand-in for androidx.core's InputConnectionCompat: the read-grant flag and the listener of
 * content that an input method commits.
 */
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;

public final class InputConnectionCompat {
    public static final int INPUT_CONTENT_GRANT_READ_URI_PERMISSION = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;

    private InputConnectionCompat() {
    }

    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }
}
