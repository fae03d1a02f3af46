/*
 * Stand-in for androidx.window's WindowLayoutInfo: the display features of a window.
 */
package androidx.window.layout;

import java.util.List;

public final class WindowLayoutInfo {
    private final List<Object> displayFeatures;

    public WindowLayoutInfo(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<Object> getDisplayFeatures() {
        return displayFeatures;
    }
}
