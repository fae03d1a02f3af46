/*
 * A Runnable that packs one rasterized page into a map and sends it under the method name
 * onPageRasterized through the b member of the job's PrintingHandler. The buffer, width and height
 * are captured at construction and read only when run executes.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.HashMap;

import net.nfet.flutter.printing.PrintingHandler;
import net.nfet.flutter.printing.PrintingJob;

/**
 * Dispatches rasterized print page data to the Flutter layer.
 */
public final class PageRasterizedTask implements Runnable {

    public final PrintingJob job;
    public final ByteBuffer buffer;
    public final int width;
    public final int height;

    /**
     * Creates a rasterized page task.
     *
     * @param job    parent printing job
     * @param buffer rasterized page payload
     * @param width  page width in pixels
     * @param height page height in pixels
     */
    public PageRasterizedTask(@NonNull final PrintingJob job, @NonNull final ByteBuffer buffer,
            final int width, final int height) {
        this.job = job;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        final PrintingJob job = this.job;
        final PrintingHandler handler = job.b;
        // array() returns the whole backing array and ignores position and limit. It throws for
        // direct or read-only buffers, which have no accessible array.
        final byte[] image = this.buffer.array();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("image", image);
        map.put("width", this.width);
        map.put("height", this.height);
        // Tags the page with the job's g value so the receiver can match it to its job.
        map.put("job", job.g);
        // Uses the map keys image, width, height and job; the receiver must read exactly these
        // names.
        handler.b.invokeMethod("onPageRasterized", map);
    }

}
