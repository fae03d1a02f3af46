/*
 * Stand-in for datastore-core's in-memory cache of the store's state; a Final state stays.
 */
package androidx.datastore.core;

public final class DataStoreInMemoryCache {
    private State currentState;

    public synchronized State tryUpdate(State newState) {
        if (!(currentState instanceof Final)) {
            currentState = newState;
        }
        return currentState;
    }

    public synchronized State getCurrentState() {
        return currentState;
    }
}
