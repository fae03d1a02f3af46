/*
 * Small replacement for ML Kit barcode's protobuf tag builder, the common one.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.android.gms.internal.mlkit_common.zzay;

public final class zzfa extends zzay {
}
