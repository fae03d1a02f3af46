/*
 * Stand-in for CameraX's MappingRedirectableLiveData: a value and the mapping (c) applied to
 * what it is redirected to.
 */
package androidx.camera.core.impl.utils;

import androidx.arch.core.util.Function;

public class MappingRedirectableLiveData<I, O> {
    public final Function<I, O> c;
    private O value;

    public MappingRedirectableLiveData(Function<I, O> mapping) {
        this.c = mapping;
    }

    public O getValue() {
        return value;
    }

    public void setValue(O value) {
        this.value = value;
    }
}
