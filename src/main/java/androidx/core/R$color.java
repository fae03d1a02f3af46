/*
 * One color resource id, kept in a public static int that is not final.
 */
package androidx.core;

public final class R$color {
    public static int call_notification_decline_color = 0x7f05002e;
}
