/*
 * A single object implements many callback interfaces, and the kind fixed at construction picks
 * what accept and apply do. Alongside it sit unrelated static helpers: Firebase encoder field
 * descriptors with tag properties, string concatenation, integer arithmetic, reading a binder from
 * a parcel, and closing resources by type. The only instance state is the immutable kind.
 */
package app.callbacks;

import androidx.camera.lifecycle.ProcessCameraProvider;

import org.apache.commons.io.function.Erase;
import org.apache.commons.io.output.NullOutputStream;

/**
 * Generic Function implementation whose behaviour is selected by its kind.
 */
public final class MultiFunction implements androidx.arch.core.util.Function, org.apache.commons.io.function.IOConsumer, org.apache.commons.io.function.IOIntConsumer, org.apache.commons.io.function.IOFunction, com.google.android.datatransport.TransportScheduleCallback, com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction, com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction, com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction {

    /**
     * accept tests kinds 1 and 2, and apply tests kind 0; every other value falls to the default
     * branch of each.
     */
    public final int kind;

    /**
     * Creates a new function.
     *
     * @param kind callback kind
     */
    public MultiFunction(final int kind) {
        this.kind = kind;
    }

    /**
     * Adds offset and extra to whatever zzdn.zzA returns for value; int addition wraps silently on
     * overflow.
     */
    public static int sumWithOffset(final int value, final int offset, final int extra) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn.zzA(value) + offset + extra;
    }

    /**
     * Uses integer arithmetic in the written order: multiply, then truncating divide, then add.
     * For example, 7 * 3 / 2 + 1 gives 11. A divisor of 0 throws ArithmeticException, and the
     * product can overflow before the division.
     */
    public static int scaleAndOffset(final int value, final int factor, final int divisor, final int offset) {
        return value * factor / divisor + offset;
    }

    /**
     * Takes ownership of the parcel and recycles it after reading, so the caller must not touch
     * the parcel afterwards.
     */
    public static com.google.android.gms.dynamic.IObjectWrapper readObjectWrapper(android.os.Parcel parcel) {
        com.google.android.gms.dynamic.IObjectWrapper iObjectWrapper = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

    /**
     * The descriptor built from the given builder is discarded; the only lasting effect is the
     * property added to that builder. The return value is a new builder for the field name str.
     */
    public static com.google.firebase.encoders.FieldDescriptor.Builder addTaggedField(int value, com.google.firebase.encoders.FieldDescriptor.Builder builder, String str) {
        com.google.android.gms.internal.mlkit_common.zzay tagBuilder = new com.google.android.gms.internal.mlkit_common.zzay();
        tagBuilder.zza(value);
        builder.withProperty(tagBuilder.zzb()).build();
        return com.google.firebase.encoders.FieldDescriptor.builder(str);
    }

    /**
     * Attaches a protobuf field-number tag to the builder and returns the finished descriptor.
     */
    public static com.google.firebase.encoders.FieldDescriptor addProtobufTag(int tag, com.google.firebase.encoders.FieldDescriptor.Builder builder) {
        return builder.withProperty(com.google.firebase.encoders.proto.AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Appends in the order str, value, str2, offset, so offset comes last. For example, ("w=", 3,
     * 4, ",h=") gives "w=3,h=4".
     */
    public static String concatFormat(String str, int value, int offset, String str2) {
        return new StringBuilder(str).append(value).append(str2).append(offset).toString();
    }

    /**
     * The fragment is appended through its toString, and a null fragment appears as "null".
     */
    public static String concatFragment(String str, androidx.fragment.app.Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    /**
     * Discards the built descriptor and keeps only the property added to the builder.
     */
    public static void applyProperty(int value, com.google.firebase.encoders.FieldDescriptor.Builder builder) {
        com.google.android.gms.internal.mlkit_common.zzay tagBuilder = new com.google.android.gms.internal.mlkit_common.zzay();
        tagBuilder.zza(value);
        builder.withProperty(tagBuilder.zzb()).build();
    }

    /**
     * Closes, shuts down, recycles or releases the given resource depending on its type.
     */
    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        // Every non-null argument passes this check, because the parameter is already an
        // AutoCloseable, so it is closed and the method returns. A null argument fails every
        // instanceof test and ends at the IllegalArgumentException.
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof java.util.concurrent.ExecutorService) {
            java.util.concurrent.ExecutorService executorService = (java.util.concurrent.ExecutorService) autoCloseable;
            // The shared common pool is never shut down here.
            if (executorService == java.util.concurrent.ForkJoinPool.commonPool()) {
                return;
            }
            boolean isTerminated = executorService.isTerminated();
            if (isTerminated) {
                return;
            }
            executorService.shutdown();
            boolean interrupted = false;
            boolean shutdownNowCalled = false;
            // Waits in one-day steps until termination. The first interrupt escalates to
            // shutdownNow, and later interrupts are only recorded.
            while (!isTerminated) {
                try {
                    isTerminated = executorService.awaitTermination(1L, java.util.concurrent.TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (shutdownNowCalled) {
                        interrupted = true;
                    } else {
                        executorService.shutdownNow();
                        interrupted = true;
                        shutdownNowCalled = true;
                    }
                }
            }
            // Restores the thread's interrupt flag after termination, so the interrupt swallowed
            // during the wait is not lost.
            if (interrupted) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        if (autoCloseable instanceof android.content.res.TypedArray) {
            ((android.content.res.TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof android.media.MediaMetadataRetriever) {
            ((android.media.MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof android.media.MediaDrm) {
            ((android.media.MediaDrm) autoCloseable).release();
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same shape as sumWithOffset but built on zzln.zzA, and it wraps on overflow in the same way.
     */
    public static int sumWithOffsetLn(final int value, final int offset, final int extra) {
        return com.google.android.recaptcha.internal.zzln.zzA(value) + offset + extra;
    }

    /**
     * Adds a zzfa-built property to the given builder, discards that descriptor and returns a new
     * builder named str.
     */
    public static com.google.firebase.encoders.FieldDescriptor.Builder addTaggedFieldNamed(int value, com.google.firebase.encoders.FieldDescriptor.Builder builder, String str) {
        com.google.android.gms.internal.mlkit_vision_barcode.zzfa tagBuilder = new com.google.android.gms.internal.mlkit_vision_barcode.zzfa();
        tagBuilder.zza(value);
        builder.withProperty(tagBuilder.zzb()).build();
        return com.google.firebase.encoders.FieldDescriptor.builder(str);
    }

    /**
     * Unlike applyProperty, this returns the descriptor built with the zzay property.
     */
    public static com.google.firebase.encoders.FieldDescriptor buildProperty(int value, com.google.firebase.encoders.FieldDescriptor.Builder builder) {
        com.google.android.gms.internal.mlkit_common.zzay tagBuilder = new com.google.android.gms.internal.mlkit_common.zzay();
        tagBuilder.zza(value);
        return builder.withProperty(tagBuilder.zzb()).build();
    }

    /**
     * Only mutates the builder; the built descriptor is dropped.
     */
    public static void applyTagProperty(int value, com.google.firebase.encoders.FieldDescriptor.Builder builder) {
        com.google.android.gms.internal.mlkit_vision_barcode.zzfa tagBuilder = new com.google.android.gms.internal.mlkit_vision_barcode.zzfa();
        tagBuilder.zza(value);
        builder.withProperty(tagBuilder.zzb()).build();
    }

    /**
     * Returns the descriptor built with a zzfa property set from value.
     */
    public static com.google.firebase.encoders.FieldDescriptor buildTagProperty(int value, com.google.firebase.encoders.FieldDescriptor.Builder builder) {
        com.google.android.gms.internal.mlkit_vision_barcode.zzfa tagBuilder = new com.google.android.gms.internal.mlkit_vision_barcode.zzfa();
        tagBuilder.zza(value);
        return builder.withProperty(tagBuilder.zzb()).build();
    }

    /**
     * Same as buildTagProperty but uses a zzae property builder.
     */
    public static com.google.firebase.encoders.FieldDescriptor buildNumberProperty(int value, com.google.firebase.encoders.FieldDescriptor.Builder builder) {
        com.google.android.gms.internal.mlkit_vision_common.zzae tagBuilder = new com.google.android.gms.internal.mlkit_vision_common.zzae();
        tagBuilder.zza(value);
        return builder.withProperty(tagBuilder.zzb()).build();
    }

    @Override
    public void accept(final java.lang.Object obj) {
        // Kind 1 always throws, with Integer.MAX_VALUE formatted with locale-dependent grouping.
        // Kind 2 ignores its input. Every other kind requires an IOException and passes it to
        // Erase.rethrow, which throws it unchecked.
        switch (this.kind) {
            case 1 -> {
                final var thresholdingOutputStream = (org.apache.commons.io.output.ThresholdingOutputStream) obj;
                throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", Integer.MAX_VALUE));
            }
            case 2 -> {
            }
            default -> {
                final var ioException = (java.io.IOException) obj;
                Erase.rethrow(ioException);
            }
        }
    }

    @Override
    public java.lang.Object apply(final java.lang.Object obj) {
        // Neither branch reads its input. Kind 0 returns ProcessCameraProvider.b, and every other
        // kind returns the shared NullOutputStream.INSTANCE.
        switch (this.kind) {
            case 0 -> {
                final Void ignored = (Void) obj;
                return ProcessCameraProvider.b;
            }
            default -> {
                final var thresholdingOutputStream = (org.apache.commons.io.output.ThresholdingOutputStream) obj;
                return NullOutputStream.INSTANCE;
            }
        }
    }

    /**
     * Creates a function of kind 0.
     *
     * @param source ignored source
     */
    public MultiFunction(final FunctionSource source) {
        // The source argument is ignored, so this is the same as new MultiFunction(0).
        this.kind = 0;
    }

}
