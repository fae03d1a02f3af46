/*
 * Runs the printing plugin's PrintingJob under Robolectric with PdfRenderer replaced by shadows
 * that take page sizes from the PDF text, and records each method call the job sends over a fake
 * MethodChannel. Rasterising, waiting on a print job and reporting a crashed thread all reach the
 * channel only after the main looper runs, so each test idles it before reading calls. The shadows
 * share state: ShadowPdfRenderer parses the boxes, and ShadowPdfPage looks up its own size from
 * them by page index.
 */
package app

import android.graphics.pdf.PdfRenderer
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PrintJob
import android.print.PrintJobInfo
import android.print.PrintManager
import app.dispatch.ArgsRunnable
import app.dispatch.DispatchingRunnable
import app.dispatch.PrintErrorHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.FileInputStream
import java.io.IOException
import kotlin.concurrent.thread
import net.nfet.flutter.printing.PrintingHandler
import net.nfet.flutter.printing.PrintingJob
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

/** PdfRenderer needs pdfium: this one reads each page's /MediaBox and draws nothing. */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    /**
     * Robolectric injects the real renderer this shadow stands behind, and openPage needs it to
     * build real Page objects.
     */
    @RealObject
    lateinit var realRenderer: PdfRenderer
    /**
     * Width and height for each page, in file order. Its size is the page count.
     */
    var sizes = listOf<List<Int>>()

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps every byte to one char, so binary PDF content always decodes and the
        // regex sees the bytes as written.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // The same message is what the failing-render test expects as its error.
        if (!text.startsWith("%PDF")) throw IOException("file not in PDF format or corrupted")
        // Only boxes written exactly as [0 0 w h] with integer sizes are found. For the test PDF
        // this yields [[612, 792], [100, 50]].
        sizes = Regex("/MediaBox \\[0 0 (\\d+) (\\d+)]").findAll(text).map { m -> m.groupValues.drop(1).map { it.toInt() } }.toList()
    }

    @Implementation
    fun getPageCount() = sizes.size

    /**
     * Page's constructor is not public, so it is called reflectively, and Robolectric routes the
     * call to ShadowPdfPage.__constructor__.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = PdfRenderer.Page::class.java
        .getDeclaredConstructor(PdfRenderer::class.java, Int::class.java).apply { isAccessible = true }.newInstance(realRenderer, index)

    @Implementation
    fun close() {}
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    private var size = listOf(0, 0)

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        // An index past the parsed boxes throws IndexOutOfBoundsException.
        size = Shadow.extract<ShadowPdfRenderer>(renderer).sizes[index]
    }

    @Implementation fun getWidth() = size[0]
    @Implementation fun getHeight() = size[1]
    @Implementation fun render(bitmap: android.graphics.Bitmap, clip: android.graphics.Rect?, m: android.graphics.Matrix?, mode: Int) {}
    @Implementation fun close() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class PrintingTest {
    private val calls = mutableListOf<MethodCall>()
    /**
     * Job id 7 appears as the job argument of every call. The channel only records calls and never
     * replies.
     */
    private val job = PrintingJob(RuntimeEnvironment.getApplication(), PrintingHandler(MethodChannel { c, _ -> calls += c }), 7)
    private val pdf = "%PDF-1.4\n<< /MediaBox [0 0 612 792] >>\n<< /MediaBox [0 0 100 50] >>\n%%EOF".toByteArray()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun arg(call: MethodCall, key: String) = (call.arguments as Map<*, *>)[key]

    @Test
    fun rastersTheListedPagesThenEnds() {
        // Pages 1 and 0 are rendered in that order at scale 0.5, so page 1 (100 x 50) becomes 50 x
        // 25 and page 0's width of 612 becomes 306.
        thread { ArgsRunnable(job, pdf, listOf(1, 0), 0.5, 0).run() }.join()
        idle()
        assertEquals(listOf("onPageRasterized", "onPageRasterized", "onPageRasterEnd"), calls.map { it.method })
        assertEquals(listOf(50, 25, 7), listOf("width", "height", "job").map { arg(calls[0], it) })
        // Four bytes per pixel: 50 * 4 * 25 = 5000.
        assertEquals(50 * 4 * 25, (arg(calls[0], "image") as ByteArray).size)
        assertEquals(306, arg(calls[1], "width"))
        assertNull(arg(calls[2], "error"))
    }

    @Test
    fun rastersAllPagesOrEndsWithTheError() {
        // A null page list renders every page. Bytes without the %PDF header make the shadow
        // throw, and its message becomes the error of the last call.
        ArgsRunnable(job, pdf, null, 1.0, 0).run()
        ArgsRunnable(job, "no pdf".toByteArray(), null, 1.0, 0).run()
        idle()
        assertEquals(listOf(612, 100), calls.take(2).map { arg(it, "width") })
        assertEquals("file not in PDF format or corrupted", arg(calls.last(), "error"))
    }

    @Test
    fun waitsForThePrintJobAndReportsItOnce() {
        val info = PrintJobInfo().apply { state = PrintJobInfo.STATE_COMPLETED }
        // PrintJob has no public constructor, so a completed job is built reflectively.
        job.c = PrintJob::class.java.getDeclaredConstructor(PrintJobInfo::class.java, PrintManager::class.java)
            .apply { isAccessible = true }.newInstance(info, null)
        // The waiting runnable runs on a daemon thread while the main looper is idled until the
        // thread ends or five seconds pass, so its posted replies run and a hang cannot keep the
        // JVM alive.
        val worker = thread(isDaemon = true) { DispatchingRunnable(job, 0).run() }
        val end = System.currentTimeMillis() + 5000
        while (worker.isAlive && System.currentTimeMillis() < end) idle()
        idle()
        assertEquals(listOf(true, null), listOf("completed", "error").map { arg(calls.single(), it) })
        assertNull(job.c)
    }

    @Test
    fun aFailedWaitReportsNotCompletedWithTheMessage() {
        // With the interrupt pending, the first sleep throws InterruptedException at once and
        // clears the flag, and its message is reported as the error.
        Thread.currentThread().interrupt()
        DispatchingRunnable(job, 0).run()
        idle()
        assertEquals(listOf(false, "sleep interrupted"), listOf("completed", "error").map { arg(calls.single(), it) })
        assertNull(job.c)
    }

    @Test
    fun aRasterThreadsCrashReachesFlutter() {
        for (message in listOf("boom", null)) {
            // The threads are created unstarted so the handler is installed before they throw. A
            // null message is reported as a null error.
            thread(start = false) { throw IllegalStateException(message) }
                .apply { uncaughtExceptionHandler = PrintErrorHandler(job, 0); start(); join() }
        }
        idle()
        assertEquals(listOf("boom", null), calls.map { arg(it, "error") })
    }
}
