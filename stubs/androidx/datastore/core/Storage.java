/*
 * Stand-in for datastore-core's Storage: opens connections to where the data lives.
 */
package androidx.datastore.core;

public interface Storage<T> {
    StorageConnection<T> createConnection();
}
