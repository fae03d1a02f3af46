/*
 * Stand-in for the Flutter printing plugin's PrintingHandler: sends a job's results to the Dart
 * side over its MethodChannel (b).
 */
package net.nfet.flutter.printing;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class PrintingHandler {
    public final MethodChannel b;

    public PrintingHandler(MethodChannel channel) {
        this.b = channel;
    }

    /** Reports the end of a job's page rasterisation, with the error or null. */
    public void b(PrintingJob job, String error) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("job", job.g);
        args.put("error", error);
        b.invokeMethod("onPageRasterEnd", args);
    }

    /** Reports whether a print job completed, with the error or null. */
    public void a(PrintingJob job, boolean completed, String error) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("job", job.g);
        args.put("completed", completed);
        args.put("error", error);
        b.invokeMethod("onCompleted", args);
    }
}
