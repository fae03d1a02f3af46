/*
 * Small replacement for ML Kit vision's protobuf tag builder, the common one.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.android.gms.internal.mlkit_common.zzay;

public final class zzae extends zzay {
}
