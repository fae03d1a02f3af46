/*
 * Attribute id arrays, with index fields only for the RecyclerView array. ColorStateListItem,
 * FontFamily, FontFamilyFont, GradientColor and GradientColorItem hold exactly the values of the
 * arrays with the same names in androidx.core.R$styleable.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x01010647, 0x7f03002f, 0x7f0300d2};
    public static int[] CoordinatorLayout = {0x7f0300d1, 0x7f03014d};
    public static int[] CoordinatorLayout_Layout = {0x010100b3, 0x7f0300da, 0x7f0300db, 0x7f0300dc, 0x7f0300dd, 0x7f0300de, 0x7f0300df};
    public static int[] FontFamily = {0x7f0300b0, 0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4, 0x7f0300b5, 0x7f0300b6, 0x7f0300b7};
    public static int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300ae, 0x7f0300b8, 0x7f0300b9, 0x7f0300ba, 0x7f03018a};
    public static int[] GradientColor = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
    public static int[] GradientColorItem = {0x010101a5, 0x01010514};
    public static int[] RecyclerView = {0x010100c4, 0x010100f1, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 0x7f0300d9, 0x7f030128, 0x7f03013e, 0x7f03014b};
    /**
     * Indices follow the array's ascending id order. Index 0 is 0x010100c4 and index 1 is
     * 0x010100f1, the two framework entries, so the app attributes start at index 2.
     */
    public static int RecyclerView_android_descendantFocusability = 0x00000001;
    public static int RecyclerView_android_orientation = 0x00000000;
    public static int RecyclerView_fastScrollEnabled = 0x00000002;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000003;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000004;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000005;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000006;
    public static int RecyclerView_layoutManager = 0x00000007;
    public static int RecyclerView_reverseLayout = 0x00000008;
    public static int RecyclerView_spanCount = 0x00000009;
    /**
     * The last index, 10, selects 0x7f03014b, the eleventh and final entry. Reordering the array
     * would mean renumbering every index field.
     */
    public static int RecyclerView_stackFromEnd = 0x0000000a;
}
