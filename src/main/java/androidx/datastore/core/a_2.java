/*
 * Function0 whose invoke picks its result by a. With 0 it opens a new storage connection through
 * createConnection on b's field a. With any other value it returns the coordinator of b's current
 * storage connection.
 */
package androidx.datastore.core;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final int a;
    public final DataStoreImpl b;

    public a_2(DataStoreImpl dataStoreImpl, int i) {
        this.a = i;
        this.b = dataStoreImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataStoreImpl dataStoreImpl = this.b;
        switch (this.a) {
            case 0:
                return dataStoreImpl.a.createConnection();
            default:
                return dataStoreImpl.getStorageConnection$datastore_core().getCoordinator();
        }
    }
}
