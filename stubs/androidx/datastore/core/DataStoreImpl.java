/*
 * Stand-in for datastore-core's DataStoreImpl: its storage (a), in-memory cache (h) and the
 * lazily opened storage connection (j), opened by the project's a_2.
 */
package androidx.datastore.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataStoreImpl<T> {
    public final Storage<T> a;
    public final DataStoreInMemoryCache h = new DataStoreInMemoryCache();
    @SuppressWarnings("unchecked")
    public final Lazy<StorageConnection<T>> j = LazyKt.lazy(new a_2(this, 0));

    public DataStoreImpl(Storage<T> storage) {
        this.a = storage;
    }

    public StorageConnection<T> getStorageConnection() {
        return j.getValue();
    }

    public StorageConnection<T> getStorageConnection$datastore_core() {
        return getStorageConnection();
    }
}
