/*
 * Stand-in for the file_picker plugin's MethodResultWrapper: the wrapped answer (a).
 */
package com.mr.flutter.plugin.filepicker;

import io.flutter.plugin.common.MethodChannel;

public class MethodResultWrapper {
    public final MethodChannel.Result a;

    public MethodResultWrapper(MethodChannel.Result result) {
        this.a = result;
    }
}
