/*
 * Static wrappers around mutable platform builders: WindowInsets.Builder for composing insets, and
 * FontFamily and Typeface.CustomFallbackBuilder for composing a typeface from font families with
 * fallbacks. The setters change the builder they are given and return nothing, so the caller keeps
 * the builder and calls build on it at the end. The two empty methods do nothing.
 */
package graphics.insets;

import androidx.annotation.NonNull;

/**
 * Helpers for constructing window insets and typeface builders.
 */
public final class WindowInsetsHelper {

    /**
     * Creates a new window-insets builder.
     *
     * @return a new builder instance
     */
    @NonNull
    public static android.view.WindowInsets.Builder newWindowInsetsBuilder() {
        // Starts with all insets empty; fill them through the setters below.
        return new android.view.WindowInsets.Builder();
    }

    /**
     * Creates a window-insets builder seeded from an existing insets instance.
     *
     * @param source source insets
     * @return a new builder instance
     */
    @NonNull
    public static android.view.WindowInsets.Builder newWindowInsetsBuilderFrom(@NonNull final android.view.WindowInsets source) {
        // Copies the current values of source as a starting point; later setters override
        // individual types.
        return new android.view.WindowInsets.Builder(source);
    }

    /**
     * Sets stable insets on the window-insets builder.
     *
     * @param builder insets builder
     * @param insets  stable insets instance
     */
    public static void setStableInsets(@NonNull final android.view.WindowInsets.Builder builder,
            @NonNull final android.graphics.Insets insets) {
        // Only the stable insets change; every other inset type keeps its value.
        builder.setStableInsets(insets);
    }

    /**
     * Creates a font-family builder seeded with {@code font}.
     *
     * @param font initial font
     * @return a new font-family builder
     */
    @NonNull
    public static android.graphics.fonts.FontFamily.Builder newFontFamilyBuilder(
            @NonNull final android.graphics.fonts.Font font) {
        // The seed font becomes the family's first member, and more fonts can be added to the
        // builder before build.
        return new android.graphics.fonts.FontFamily.Builder(font);
    }

    /**
     * Does nothing.
     */
    public static void noOpFirst() {
    }

    /**
     * Creates a custom-fallback typeface builder seeded with a font family.
     *
     * @param fontFamily seed font family
     * @return a new custom-fallback builder
     */
    @NonNull
    public static android.graphics.Typeface.CustomFallbackBuilder newCustomFallbackBuilder(
            @NonNull final android.graphics.fonts.FontFamily fontFamily) {
        // The seed family is consulted first, before any fallbacks added later.
        return new android.graphics.Typeface.CustomFallbackBuilder(fontFamily);
    }

    /**
     * Adds a fallback font family to a custom-fallback builder.
     *
     * @param builder            custom-fallback builder
     * @param fallbackFontFamily fallback font family
     */
    public static void addCustomFallbackFamily(
            @NonNull final android.graphics.Typeface.CustomFallbackBuilder builder,
            @NonNull final android.graphics.fonts.FontFamily fallbackFontFamily) {
        // Fallback families are searched in the order they were added, after the seed family.
        builder.addCustomFallback(fallbackFontFamily);
    }

    /**
     * Sets the system fallback name on a custom-fallback builder.
     *
     * @param builder      custom-fallback builder
     * @param fallbackName system fallback name
     */
    public static void setSystemFallbackName(
            @NonNull final android.graphics.Typeface.CustomFallbackBuilder builder,
            @NonNull final String fallbackName) {
        // Names a system font family that is used after the custom fallbacks.
        builder.setSystemFallback(fallbackName);
    }

    /**
     * Does nothing.
     */
    public static void noOpSecond() {
    }

    /**
     * Sets system-window insets on a window-insets builder.
     *
     * @param builder insets builder
     * @param insets  system-window insets
     */
    public static void setSystemWindowInsets(@NonNull final android.view.WindowInsets.Builder builder,
            @NonNull final android.graphics.Insets insets) {
        // Only the system-window insets are replaced; the builder must still be built to produce a
        // WindowInsets.
        builder.setSystemWindowInsets(insets);
    }

}
