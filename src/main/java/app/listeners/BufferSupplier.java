/*
 * Supplies a freshly allocated buffer on every get: a byte array from IOUtils.byteArray for kind 0
 * and an 8192-char array for any other kind. ThreadLocalBuffer uses it to fill per-thread char
 * buffers.
 */
package app.listeners;

/**
 * A {@link java.util.function.Supplier} of new byte or char buffers, selected by its kind.
 */
public final class BufferSupplier implements java.util.function.Supplier {

    public final int kind;

    /**
     * Creates a new buffer supplier.
     *
     * @param kind buffer type
     */
    public BufferSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public java.lang.Object get() {
        // Nothing is cached, so each call allocates a new array and callers may keep it without
        // sharing.
        switch (this.kind) {
            case 0 -> {
                return org.apache.commons.io.IOUtils.byteArray();
            }
            default -> {
                return new char[org.apache.commons.io.IOUtils.DEFAULT_BUFFER_SIZE];
            }
        }
    }

}
