/*
 * Small replacement for ML Kit's protobuf tag builder: hands on to firebase-encoders' AtProtobuf.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public class zzay {
    private final AtProtobuf builder = AtProtobuf.builder();

    public zzay zza(int tag) {
        builder.tag(tag);
        return this;
    }

    public Protobuf zzb() {
        return builder.build();
    }
}
