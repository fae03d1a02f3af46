/*
 * Stand-in for datastore-core's SingleProcessCoordinator: coordinates one file in one process.
 */
package androidx.datastore.core;

public final class SingleProcessCoordinator implements InterProcessCoordinator {
    public final String filePath;

    public SingleProcessCoordinator(String filePath) {
        this.filePath = filePath;
    }
}
