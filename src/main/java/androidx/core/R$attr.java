/*
 * Attribute resource ids, held in public static ints that are not final.
 */
package androidx.core;

public final class R$attr {
    public static int alpha = 0x7f03002f;
    public static int lStar = 0x7f0300d2;
    public static int nestedScrollViewStyle = 0x7f030101;
}
