/*
 * Stand-in for datastore-core's InterProcessCoordinator; the callers only hand it on.
 */
package androidx.datastore.core;

public interface InterProcessCoordinator {
}
