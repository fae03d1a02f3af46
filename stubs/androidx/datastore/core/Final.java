/*
 * Stand-in for datastore-core's Final state: the store is closed, for the given reason.
 */
package androidx.datastore.core;

public final class Final extends State {
    private final Throwable finalException;

    public Final(Throwable finalException) {
        this.finalException = finalException;
    }

    public Throwable getFinalException() {
        return finalException;
    }
}
