/*
 * Function1 for the barcodes found in a picked image: answers the result with their raw values,
 * or with null when none was found.
 */
package dev.steenbakker.mobile_scanner;

import com.google.mlkit.vision.barcode.common.Barcode;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    public final MethodChannel.Result a;

    public b_2(MethodChannel.Result result) {
        this.a = result;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        List<String> rawValues = new ArrayList<>();
        for (Object barcode : (List<?>) value) {
            rawValues.add(((Barcode) barcode).getRawValue());
        }
        this.a.success(rawValues.isEmpty() ? null : rawValues);
        return Unit.INSTANCE;
    }
}
