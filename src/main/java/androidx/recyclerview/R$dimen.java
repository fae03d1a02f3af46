/*
 * Three dimension resource ids, kept in public static ints that are not final.
 */
package androidx.recyclerview;

public final class R$dimen {
    public static int fastscroll_default_thickness = 0x7f06005c;
    public static int fastscroll_margin = 0x7f06005d;
    public static int fastscroll_minimum_range = 0x7f06005e;
}
