/*
 * Small replacement for datastore-core's FileStorage: each connection is to the one file, with a
 * single-process coordinator, and remembers whether it was closed.
 */
package androidx.datastore.core;

import java.io.File;

public final class FileStorage<T> implements Storage<T> {
    private final File file;

    public FileStorage(File file) {
        this.file = file;
    }

    @Override
    public StorageConnection<T> createConnection() {
        InterProcessCoordinator coordinator = SingleProcessCoordinatorKt.createSingleProcessCoordinator(file);
        return new Connection<>(coordinator);
    }

    public static final class Connection<T> implements StorageConnection<T> {
        private final InterProcessCoordinator coordinator;
        public boolean closed;

        Connection(InterProcessCoordinator coordinator) {
            this.coordinator = coordinator;
        }

        @Override
        public InterProcessCoordinator getCoordinator() {
            return coordinator;
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
