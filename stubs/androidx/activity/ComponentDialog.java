/*
 * Stand-in for androidx.activity's ComponentDialog: a platform dialog whose back press (a) falls
 * back to the dialog's own.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {
    public ComponentDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("deprecation")
    public static void a(ComponentDialog dialog) {
        dialog.onBackPressed();
    }
}
