/*
 * A ThreadLocal whose first get on each thread creates a buffer: a byte array from IOUtils for
 * kind 0, or whatever the wrapped BufferSupplier returns otherwise. Each thread then reuses its
 * own buffer until remove is called.
 */
package app.listeners;

/**
 * Helper class to create a thread local buffer.
 */
public final class ThreadLocalBuffer extends ThreadLocal {

    public final java.util.function.Supplier supplier;
    public final int kind;

    /**
     * Creates a new buffer.
     *
     * @param supplier buffer supplier
     * @param kind     buffer type
     */
    public ThreadLocalBuffer(final java.util.function.Supplier supplier, final int kind) {
        super();
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public final java.lang.Object initialValue() {
        switch (this.kind) {
            case 0 -> {
                return org.apache.commons.io.IOUtils.byteArray();
            }
            default -> {
                final BufferSupplier bufferSupplier = (BufferSupplier) this.supplier;
                return bufferSupplier.get();
            }
        }
    }

}
