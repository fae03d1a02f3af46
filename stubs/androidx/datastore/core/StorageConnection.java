/*
 * Stand-in for datastore-core's StorageConnection.
 */
package androidx.datastore.core;

public interface StorageConnection<T> {
    InterProcessCoordinator getCoordinator();

    void close();
}
