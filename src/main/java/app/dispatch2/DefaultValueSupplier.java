/*
 * Function0 that returns a default chosen by kind: a random int for 0, the result of
 * SharedPreferencesAsyncApi.Companion.h() for 1, or the boxed constant 33554432 for any other
 * kind.
 */
package app.dispatch2;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // nextInt(2147418112) yields 0 to 2147418111. Adding 65536 gives 65536 to
                // 2147483647, so the result is never below 65536 and the addition cannot overflow.
                return Random.Default.nextInt(2147418112) + 65536;
            case 1:
                return SharedPreferencesAsyncApi.Companion.h();
            default:
                return 33554432;
        }
    }
}
