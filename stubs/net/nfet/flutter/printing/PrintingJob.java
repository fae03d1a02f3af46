/*
 * Stand-in for the Flutter printing plugin's PrintingJob: one print or raster job, with its
 * context (a), the handler that reports to Dart (b), the platform print job (c) and its index (g).
 */
package net.nfet.flutter.printing;

import android.content.Context;
import android.print.PrintJob;

public class PrintingJob {
    public final Context a;
    public final PrintingHandler b;
    public PrintJob c;
    public final int g;

    public PrintingJob(Context context, PrintingHandler handler, int index) {
        this.a = context;
        this.b = handler;
        this.g = index;
    }
}
