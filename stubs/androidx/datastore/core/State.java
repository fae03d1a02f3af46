/*
 * Stand-in for datastore-core's State of a store.
 */
package androidx.datastore.core;

public abstract class State {
}
