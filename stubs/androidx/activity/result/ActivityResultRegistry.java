/*
 * Stand-in for androidx.activity's ActivityResultRegistry: only the field read.
 */
package androidx.activity.result;

public class ActivityResultRegistry {
    public static int h;
}
