/*
 * Stand-in for datastore-core's SimpleActor: the channel of its messages (c).
 */
package androidx.datastore.core;

import kotlinx.coroutines.channels.Channel;

public final class SimpleActor {
    public final Channel c = new Channel();
}
