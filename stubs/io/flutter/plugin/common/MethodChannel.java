/*
 * Stand-in for the Flutter engine's MethodChannel: instead of crossing to Dart, each call is
 * handed as a MethodCall to the Dart-side handler given at construction.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    /** The answer to one method call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** Receives the method calls that arrive on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final MethodCallHandler dartSide;

    public MethodChannel(MethodCallHandler dartSide) {
        this.dartSide = dartSide;
    }

    /** Sends the call without waiting for an answer, so the handler gets no Result. */
    public void invokeMethod(String method, Object arguments) {
        dartSide.onMethodCall(new MethodCall(method, arguments), null);
    }
}
