/*
 * Styleable attribute sets. Each int[] lists attribute ids in ascending order, with framework ids
 * starting 0x0101 placed before app ids starting 0x7f. Each Name_attr int is an index into the
 * array Name. The index fields appear sorted by name, not by index value.
 */
package androidx.core;

public final class R$styleable {
    public static int[] Capability = {0x7f030123, 0x7f030135};
    public static int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x01010647, 0x7f03002f, 0x7f0300d2};
    /**
     * Index 3 picks the fourth entry of ColorStateListItem, 0x7f03002f, which equals R$attr.alpha.
     * Likewise ColorStateListItem_lStar, 4, picks 0x7f0300d2, which equals R$attr.lStar.
     */
    public static int ColorStateListItem_alpha = 0x00000003;
    public static int ColorStateListItem_android_alpha = 0x00000001;
    public static int ColorStateListItem_android_color = 0x00000000;
    public static int ColorStateListItem_android_lStar = 0x00000002;
    public static int ColorStateListItem_lStar = 0x00000004;
    public static int[] FontFamily = {0x7f0300b0, 0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4, 0x7f0300b5, 0x7f0300b6, 0x7f0300b7};
    public static int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300ae, 0x7f0300b8, 0x7f0300b9, 0x7f0300ba, 0x7f03018a};
    /**
     * FontFamilyFont indices run from 0 to 9, one for each entry of the ten-element array. The
     * five android_ indices cover the 0x0101 entries at positions 0 to 4.
     */
    public static int FontFamilyFont_android_font = 0x00000000;
    public static int FontFamilyFont_android_fontStyle = 0x00000002;
    public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
    public static int FontFamilyFont_android_fontWeight = 0x00000001;
    public static int FontFamilyFont_android_ttcIndex = 0x00000003;
    public static int FontFamilyFont_font = 0x00000005;
    public static int FontFamilyFont_fontStyle = 0x00000006;
    public static int FontFamilyFont_fontVariationSettings = 0x00000007;
    public static int FontFamilyFont_fontWeight = 0x00000008;
    public static int FontFamilyFont_ttcIndex = 0x00000009;
    public static int[] FontFamilyProviderFallback = {0x7f0300b6, 0x7f0300b7, 0x7f0300b9};
    /**
     * FontFamilyProviderFallback holds the same ids found at FontFamily indices 6 and 7 and at
     * FontFamilyFont index 7, so one id can carry different indices in different arrays.
     */
    public static int FontFamilyProviderFallback_fontProviderQuery = 0x00000000;
    public static int FontFamilyProviderFallback_fontProviderSystemFontFamily = 0x00000001;
    public static int FontFamilyProviderFallback_fontVariationSettings = 0x00000002;
    public static int FontFamily_fontProviderAuthority = 0x00000000;
    public static int FontFamily_fontProviderCerts = 0x00000001;
    public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
    public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
    public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
    public static int FontFamily_fontProviderPackage = 0x00000005;
    public static int FontFamily_fontProviderQuery = 0x00000006;
    public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
    public static int[] GradientColor = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
    public static int[] GradientColorItem = {0x010101a5, 0x01010514};
}
