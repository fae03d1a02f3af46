/*
 * One drawable resource id, kept in a public static int that is not final.
 */
package androidx.core;

public final class R$drawable {
    public static int ic_call_decline = 0x7f070073;
}
