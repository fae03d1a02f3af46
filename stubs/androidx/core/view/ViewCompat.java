/*
 * Stand-in for androidx.core's ViewCompat: content goes to the platform's receive-content path.
 */
package androidx.core.view;

import android.view.ContentInfo;
import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    /** Answers what the view did not take, or null when it took everything. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        ContentInfo remaining = view.performReceiveContent(payload.toContentInfo());
        return remaining == null ? null : new ContentInfoCompat(remaining);
    }
}
