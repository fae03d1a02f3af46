/*
 * Stand-in for shared_preferences' SharedPreferencesAsyncApi: only the codec of its channel, made
 * once.
 */
package io.flutter.plugins.sharedpreferences;

/**
 * Lazily builds one codec, empty here, unlike the plugin's generated StandardMessageCodec
 * subclass.
 */
public final class SharedPreferencesAsyncApi {
    public static final Companion Companion = new Companion();

    private SharedPreferencesAsyncApi() {
    }

    public static final class Companion {
        private MessagesAsyncPigeonCodec codec;

        private Companion() {
        }

        public synchronized MessagesAsyncPigeonCodec h() {
            if (codec == null) {
                codec = new MessagesAsyncPigeonCodec();
            }
            return codec;
        }
    }

    public static final class MessagesAsyncPigeonCodec {
    }
}
