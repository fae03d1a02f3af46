/*
 * Stand-in for audioplayers' EventHandler: hands errors to the Dart side's event sink.
 */
package xyz.luan.audioplayers;

import io.flutter.plugin.common.EventChannel;

public class EventHandler {
    private final EventChannel.EventSink sink;

    public EventHandler(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    public void error(String errorCode, String errorMessage, Object errorDetails) {
        sink.error(errorCode, errorMessage, errorDetails);
    }
}
