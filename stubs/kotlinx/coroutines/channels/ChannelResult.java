/*
 * Stand-in for kotlinx-coroutines' ChannelResult: an element, or the FAILED marker.
 */
package kotlinx.coroutines.channels;

public final class ChannelResult {
    static final Object FAILED = new Object();

    private ChannelResult() {
    }

    public static Object getOrNull_impl(Object result) {
        return result == FAILED ? null : result;
    }
}
