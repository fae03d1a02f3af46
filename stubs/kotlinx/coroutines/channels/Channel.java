/*
 * Small replacement for kotlinx-coroutines' Channel: an unbounded queue that, once closed, takes
 * nothing more but still gives up what it holds.
 */
package kotlinx.coroutines.channels;

import java.util.ArrayDeque;

public final class Channel {
    private final ArrayDeque<Object> elements = new ArrayDeque<>();
    private boolean closed;

    /** Adds the element unless the channel is closed; answers whether it was added. */
    public synchronized boolean trySend(Object element) {
        return !closed && elements.add(element);
    }

    /** Answers false when the channel was closed already. */
    public synchronized boolean close(Throwable cause) {
        boolean wasOpen = !closed;
        closed = true;
        return wasOpen;
    }

    /** The next element, or the failed ChannelResult when there is none. */
    public synchronized Object tryReceive_PtdJZtk() {
        return elements.isEmpty() ? ChannelResult.FAILED : elements.poll();
    }
}
