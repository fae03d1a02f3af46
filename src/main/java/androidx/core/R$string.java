/*
 * One string resource id, kept in a public static int that is not final.
 */
package androidx.core;

public final class R$string {
    public static int call_notification_hang_up_action = 0x7f0e0021;
}
