/*
 * Stand-in for CameraX's OpenGlRenderer, which needs a GL context: keeps its input format and
 * the range it was initialised for, and refuses to start once released.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.util.GLUtils;

public class OpenGlRenderer {
    public GLUtils.InputFormat inputFormat = GLUtils.InputFormat.UNKNOWN;
    public DynamicRange range;
    public boolean released;

    public void init(DynamicRange dynamicRange) {
        if (released) {
            throw new IllegalStateException("The renderer is released");
        }
        range = dynamicRange;
    }

    public void setInputFormat(GLUtils.InputFormat format) {
        inputFormat = format;
    }

    public void release() {
        released = true;
    }
}
