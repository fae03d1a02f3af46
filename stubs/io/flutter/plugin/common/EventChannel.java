/*
 * Stand-in for the Flutter engine's EventChannel: only its EventSink, the Dart side's receiver of
 * a stream's events, which the caller supplies.
 */
package io.flutter.plugin.common;

public final class EventChannel {
    private EventChannel() {
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
