/*
 * Function1 for the barcodes found in a camera frame: unless the scanner is in its timeout (m),
 * found barcodes go to the scanner's callback and start the timeout, which DispatchingRunnable 11
 * ends on the main looper once the scanner's timeout has passed.
 */
package dev.steenbakker.mobile_scanner;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchingRunnable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c implements Function1 {
    public final MobileScanner a;

    public c(MobileScanner scanner) {
        this.a = scanner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        List<?> barcodes = (List<?>) value;
        MobileScanner scanner = this.a;
        if (!scanner.m && !barcodes.isEmpty()) {
            scanner.b.invoke(barcodes);
            scanner.m = true;
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchingRunnable(scanner, 11), scanner.timeoutMs);
        }
        return Unit.INSTANCE;
    }
}
