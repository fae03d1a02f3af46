/*
 * Runs one of several actions, picked by the integer code, on the object in _target together with
 * up to three arguments in _arg1 to _arg3, so callbacks that need extra values can share one
 * Runnable type. run() casts each slot to the type its branch expects, and the caller must fill
 * the slots in that order. The PDF branch does its heavy rendering on the calling thread, then
 * posts each finished page and a closing message to the main looper in order. Several branches
 * only forward an error code, message and details to a result or event handler. Any code above 7
 * falls into the final audio-plugin branch.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.Window
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.tasks.TaskCompletionSource
import com.mr.flutter.plugin.filepicker.MethodResultWrapper
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.sentry.IHub
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import net.nfet.flutter.printing.PrintingJob
import xyz.luan.audioplayers.AudioplayersPlugin
import xyz.luan.audioplayers.player.WrappedPlayer
import scheduling.GestureTransactionCallback

@Suppress("UNCHECKED_CAST")
class ArgsRunnable(val _target: Any?, val _arg1: Any?, val _arg2: Any?, val _arg3: Any?, val code: Int) : Runnable {

    override fun run() {
        when (code) {
            0 -> {
                val job = _target as PrintingJob
                val doc = _arg1 as ByteArray
                val pages = _arg2 as List<Int>?
                val density = _arg3 as Double

                // Declared outside printHelper so the local function can set it and the post after
                // the call can read it; it stays null when every page renders.
                var errorMsg: String? = null

                fun printHelper(job: PrintingJob, doc: ByteArray, pages: List<Int>?, density: Double) {
                    // Declared outside the try so the finally can release what a failure left open.
                    var tmpDoc: File? = null
                    var parcelStream: FileInputStream? = null
                    var descriptor: ParcelFileDescriptor? = null
                    var render: PdfRenderer? = null
                    try {
                        // The bytes go to a temp file in the cacheDir of job.a because PdfRenderer
                        // reads from a seekable ParcelFileDescriptor, not from a byte array.
                        tmpDoc = File.createTempFile("printing", null, job.a.cacheDir)
                        val stream = tmpDoc.outputStream()
                        stream.write(doc)
                        stream.close()
                        parcelStream = tmpDoc.inputStream()
                        // dup gives the renderer its own descriptor; parcelStream is still closed
                        // separately once rendering ends.
                        descriptor = ParcelFileDescriptor.dup(parcelStream.fd)
                        render = PdfRenderer(descriptor)
                        // We can ask the temp file to be deleted even though we are using it
                        tmpDoc.delete()

                        // A null pages list renders every page. Otherwise only the listed pages
                        // are rendered, in list order, and each list value is used as a zero-based
                        // page index.
                        val pageCount = when (pages) {
                            null -> render.pageCount
                            else -> pages.size
                        }
                        for (i in 0 until pageCount) {
                            val index = when (pages) {
                                null -> i
                                else -> pages[i]
                            }
                            val pdfPage = render.openPage(index)

                            // Page size is scaled by density and truncated by toInt: a 612 by 792
                            // page at density 2.0 gives a 1224 by 1584 bitmap.
                            val bmpWidth = (density * pdfPage.width).toInt()
                            val bmpHeight = (density * pdfPage.height).toInt()
                            val mat = Matrix()
                            mat.setScale(density.toFloat(), density.toFloat())
                            val rendering = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888)
                            pdfPage.render(rendering, null, mat, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pdfPage.close()
                            // ARGB_8888 uses 4 bytes per pixel, so the 1224 by 1584 example needs
                            // 1224 × 4 × 1584 = 7,755,264 bytes.
                            val bufSize = bmpWidth * 4 * bmpHeight
                            val buf = ByteBuffer.allocate(bufSize)
                            // The pixels are copied into buf before the bitmap is recycled, so buf
                            // is the only copy that gets posted.
                            rendering.copyPixelsToBuffer(buf)
                            rendering.recycle()

                            // Each page is posted as soon as it is rendered, so the main thread
                            // receives pages in render order.
                            Handler(Looper.getMainLooper()).post(PageRasterizedTask(job, buf, bmpWidth, bmpHeight))
                        }

                        // closeDoc
                        render.close()
                        render = null
                        parcelStream.close()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        errorMsg = ex.message
                    } finally {
                        tmpDoc?.delete()
                        render?.close()
                        descriptor?.close()
                        parcelStream?.close()
                    }
                }
                printHelper(job, doc, pages, density)
                // Posted after all page tasks on the same main looper, so it runs after them; a
                // null errorMsg marks success.
                Handler(Looper.getMainLooper()).post(JobMessageTask(job, errorMsg, 0))
            }

            1 -> {
                val scheduler = _target as DefaultScheduler
                val context = _arg1 as TransportContext
                val transportScheduleCallback = _arg2 as TransportScheduleCallback
                val eventInternal = _arg3 as EventInternal

                fun helper(scheduler: DefaultScheduler, context: TransportContext, transportScheduleCallback: TransportScheduleCallback,
                           eventInternal: EventInternal) {
                    try {
                        // Looks up the backend by the context's backend name in the map held in c.
                        val transportBackend = scheduler.c[context.backendName]
                        // An unregistered backend produces a warning and is handed to the
                        // callback as an IllegalArgumentException; the event is not scheduled.
                        if (transportBackend == null) {
                            val message = "Transport backend '" + context.backendName + "' is not registered"
                            DefaultScheduler.f.warning(message)
                            transportScheduleCallback.onSchedule(IllegalArgumentException(message))
                        } else {
                            // The event is decorated by its backend first, and the decorated copy
                            // is then handed to a GestureTransactionCallback inside the critical
                            // section of e.
                            val decorated = transportBackend.decorate(eventInternal)
                            scheduler.e.runCriticalSection(
                                    GestureTransactionCallback(scheduler, context, decorated)
                            )
                            transportScheduleCallback.onSchedule(null)
                        }

                    } catch (e: Exception) {
                        DefaultScheduler.f.warning("Error scheduling event " + e.message)
                        transportScheduleCallback.onSchedule(e)
                    }
                }
                helper(scheduler, context, transportScheduleCallback, eventInternal)
            }

            2 -> {
                val methodResult = _target as MethodResultWrapper
                val code = _arg1 as String?
                val message = _arg2 as String?
                val details = _arg3

                fun helper(methodResult: MethodResultWrapper, code: String?, message: String?, details: Any?) {
                    // Forwards the three values unchanged to error on a.
                    methodResult.a.error(code, message, details)
                }

                helper(methodResult, code, message, details)
            }

            3 -> {
                val plugin = _target as FlutterFirebaseCorePlugin
                val firebaseOptions = _arg1 as GeneratedAndroidFirebaseCore.CoreFirebaseOptions
                val name = _arg2 as String
                val tcs = _arg3 as TaskCompletionSource<Void>

                fun helper(plugin: FlutterFirebaseCorePlugin,
                           firebaseOptions: GeneratedAndroidFirebaseCore.CoreFirebaseOptions,
                           name: String,
                           tcs: TaskCompletionSource<Void>) {
                    // Hands all four arguments straight to FlutterFirebaseCorePlugin.k.
                    FlutterFirebaseCorePlugin.k(plugin, firebaseOptions, name, tcs)
                }

                helper(plugin, firebaseOptions, name, tcs)
            }

            4 -> {
                val integration = _target as EnvelopeFileObserverIntegration
                val hub = _arg1 as IHub
                val options = _arg2 as SentryOptions
                val envelopesPath = _arg3 as String

                fun helper(integration: EnvelopeFileObserverIntegration, hub: IHub, options: SentryOptions, envelopesPath: String) {
                    // The check of c and the call to a() both happen under one lock on d, so they
                    // cannot interleave with other code that holds that lock.
                    synchronized(integration.d) {
                        if (!integration.c) {
                            integration.a(hub, options, envelopesPath)
                        }
                    }
                }

                helper(integration, hub, options, envelopesPath)
            }

            5 -> {
                val window = _target as Window
                val callback = _arg1 as Window.Callback
                val runnable = _arg2 as Runnable
                val buildInfoProvider = _arg3 as BuildInfoProvider

                fun helper(window: Window, callback: Window.Callback, runnable: Runnable, buildInfoProvider: BuildInfoProvider?) {
                    // peekDecorView returns null while the window has no decor view yet; in that
                    // case this branch does nothing.
                    val decorView = window.peekDecorView()
                    if (decorView != null) {
                        // The window callback is replaced and the next-draw listener registered
                        // only when a decor view exists.
                        window.callback = callback
                        FirstDrawDoneListener.registerForNextDraw(decorView, runnable, buildInfoProvider)
                    }
                }
                helper(window, callback, runnable, buildInfoProvider)
            }

            6 -> {
                val view = _target as View
                val canvas = _arg1 as Canvas
                val logger = _arg2 as ILogger
                val latch = _arg3 as CountDownLatch

                fun helper(view: View, canvas: Canvas, logger: ILogger, latch: CountDownLatch) {
                    try {
                        // Draws the view into the supplied canvas on the thread running this
                        // Runnable.
                        view.draw(canvas)
                    } catch (e: Throwable) {
                        // A draw failure of any Throwable is logged at ERROR level instead of
                        // propagating.
                        logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e)
                    } finally {
                        // Counts down in finally, so a thread waiting on the latch is released
                        // whether or not the draw succeeded.
                        latch.countDown()
                    }
                }

                helper(view, canvas, logger, latch)
            }
            7 -> {
                val player = _target as WrappedPlayer
                val errorCode = _arg1 as String?
                val errorMessage = _arg2 as String?
                val errorDetails = _arg3

                fun helper(player: WrappedPlayer, errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                    // Passes the error unchanged to the player's event handler.
                    player.eventHandler.error(errorCode, errorMessage, errorDetails)
                }

                helper(player, errorCode, errorMessage, errorDetails)
            }
            else -> {
                val plugin = _target as AudioplayersPlugin
                val errorCode = _arg1 as String?
                val errorMessage = _arg2 as String?
                val errorDetails = _arg3

                fun helper(plugin: AudioplayersPlugin, errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                    // Passes the error unchanged to error on the plugin's c.
                    plugin.c.error(errorCode, errorMessage, errorDetails)
                }

                helper(plugin, errorCode, errorMessage, errorDetails)
            }
        }

    }
}
