/*
 * Builds Camera2 output configurations through two static factories, one for a single stream of a
 * given format and size and one for a group of multi-resolution streams; the methods share no
 * state and may be called in any order.
 */
package camera.output;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera2 output configuration helper.
 */
public final class OutputConfigHelper {

    /**
     * Creates an OutputConfiguration for the given format and size.
     *
     * @param format image format
     * @param size   surface size
     * @return new OutputConfiguration instance
     */
    @NonNull
    public static OutputConfiguration newOutputConfiguration(final int format, @NonNull final Size size) {
        // The format and size go straight to the platform constructor, so every call yields a new
        // configuration that is not yet bound to any surface.
        return new OutputConfiguration(format, size);
    }

    /**
     * Creates multi-resolution output instances for the given streams.
     *
     * @param format  image format
     * @param outputs stream infos of the multi-resolution output
     * @return multi-resolution output configurations
     */
    @NonNull
    public static List createMultiResolutionOutputs(final int format, @NonNull final ArrayList outputs) {
        // The platform factory takes the stream list first and the format second, the reverse of
        // this method's parameter order; the raw list is passed unchecked.
        return OutputConfiguration.createInstancesForMultiResolutionOutput(outputs, format);
    }

}
