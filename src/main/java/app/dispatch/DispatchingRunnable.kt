/*
 * Runs one of many small actions, picked by the integer code, on the single object held in
 * _target, so one Runnable class can be posted to handlers and executors for unrelated jobs. run()
 * casts _target to the type its code expects and calls a local helper on it. No field changes
 * after construction, and nothing carries over from one run to the next. The caller must pair each
 * code with a target of the matching type: a mismatch fails with ClassCastException only when
 * run() executes. Any code without its own branch, including negative numbers and values above 26,
 * falls into the last branch.
 */
package app.dispatch

import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.activity.ComponentDialog
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.window.layout.WindowLayoutInfo
import app.listeners.TaggedCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.installations.FirebaseInstallations
import com.mr.flutter.plugin.filepicker.MethodResultWrapper
import dev.fluttercommunity.plus.connectivity.Connectivity
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import dev.steenbakker.mobile_scanner.MobileScanner
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.sentry.util.FileUtils
import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Ref
import net.nfet.flutter.printing.PrintingJob
import org.apache.tika.parser.external.ExternalParser

@Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class DispatchingRunnable(val _target: Any?, val code: Int) : Runnable {
    /**
     * Always sets code to 1, the branch that throws the given violation; issue is not stored
     * anywhere.
     */
    constructor (issue: String, strictModeViolation: Violation) : this(strictModeViolation, 1)

    override fun run() {
        // Each branch casts _target once and hands it to a local helper, so the target type a code
        // needs is the type named in its first cast.
        when (code) {
            0 -> {
                val me = _target as PrintingJob

                // Polls the job state on the main thread until it is done or the wait times out
                fun printHelper(me: PrintingJob) {
                    try {
                        // A one-element array lets a PrintJobTask running on the main thread write
                        // false back into a value that this loop reads on every pass.
                        val running = booleanArrayOf(true)
                        // Bounds the wait by pass count rather than by clock time: 3000 passes
                        // with a 200 ms sleep between them gives at most about 600 seconds.
                        var remaining = 3000
                        while (running[0]) {
                            // A fresh PrintJobTask is posted on every pass, so this must run off
                            // the main looper thread; otherwise the posted tasks could not run
                            // until this loop ended by timeout.
                            Handler(Looper.getMainLooper()).post(PrintJobTask(0, me, running))
                            if (--remaining <= 0) {
                                throw Exception("Timeout waiting for the job to finish")
                            }
                            // Skips the final sleep once a task has reported the job done.
                            if (running[0]) {
                                Thread.sleep(200L)
                            }
                        }
                    } catch (e: Exception) {
                        // Both the timeout and any other exception reach the main thread as a
                        // PrintJobTask built with code 1 and the caught exception.
                        Handler(Looper.getMainLooper()).post(PrintJobTask(1, me, e))
                    }
                    // Runs after success and after failure alike, because the catch above swallows
                    // every Exception.
                    me.c = null
                }

                printHelper(me)
            }

            1 -> {
                val violation = _target as Violation

                fun helper(violation: Violation) {
                    // Throws the violation out of run(), so it reaches whatever thread or executor
                    // runs this Runnable.
                    throw violation
                }

                helper(violation)
            }

            2 -> {
                val consumer = _target as Consumer<WindowLayoutInfo>

                fun helper(consumer: Consumer<WindowLayoutInfo>) {
                    // Delivers layout info with an empty feature list.
                    consumer.accept(WindowLayoutInfo(listOf()))
                }

                helper(consumer)
            }

            3 -> {
                val componentDialog = _target as ComponentDialog

                fun helper(componentDialog: ComponentDialog) {
                    ComponentDialog.a(componentDialog)
                }

                helper(componentDialog)
            }

            4 -> {
                val ref = _target as Ref.ObjectRef<*>

                fun helper(ref: Ref.ObjectRef<*>) {
                    (ref.element as (() -> Any)?)?.invoke()
                }

                helper(ref)
            }

            5 -> {
                val transitioningViews = _target as ArrayList<View>

                fun helper(transitioningViews: ArrayList<View>) {
                    // Every view in the list is set to INVISIBLE in one call.
                    FragmentTransition.setViewVisibility(transitioningViews, View.INVISIBLE)
                }

                helper(transitioningViews)
            }

            6 -> {
                val fragment = _target as Fragment

                fun helper(fragment: Fragment) {
                    Fragment.a(fragment)
                }

                helper(fragment)
            }

            7 -> {
                val owner = _target as ProcessLifecycleOwner

                fun helper(owner: ProcessLifecycleOwner) {
                    // The process-level pause is dispatched before the stop, each only if its own
                    // condition holds.
                    owner.dispatchPauseIfNeeded()
                    owner.dispatchStopIfNeeded()
                }

                helper(owner)
            }

            8 -> {
                val initializer = _target as WorkInitializer

                fun helper(initializer: WorkInitializer) {
                    // The real work is wrapped in a TaggedCallback with code 8 and run inside the
                    // critical section of initializer.d.
                    initializer.d.runCriticalSection(TaggedCallback(initializer, 8))
                }

                helper(initializer)
            }

            9 -> {
                val firebaseInstallations = _target as FirebaseInstallations

                fun helper(firebaseInstallations: FirebaseInstallations) {
                    FirebaseInstallations.d(firebaseInstallations)
                }

                helper(firebaseInstallations)
            }

            10 -> {
                val methodResult = _target as MethodResultWrapper

                fun helper(methodResult: MethodResultWrapper) {
                    // Replies to the call held in a with notImplemented.
                    methodResult.a.notImplemented()
                }

                helper(methodResult)
            }

            11 -> {
                val scanner = _target as MobileScanner

                fun helper(scanner: MobileScanner) {
                    scanner.m = false
                }

                helper(scanner)
            }

            12 -> {
                val camera = _target as CameraDevice

                fun helper(camera: CameraDevice) {
                    // Closes the camera device directly on whatever thread runs this.
                    camera.close()
                }

                helper(camera)
            }

            13 -> {
                val flash: ImageCapture.ScreenFlash = _target as ImageCapture.ScreenFlash
                // The only branch that calls its target without a local helper.
                flash.clear()
            }

            14 -> {
                val result : MethodChannel.Result = _target as MethodChannel.Result

                fun helper(result: MethodChannel.Result) {
                    result.notImplemented()
                }

                helper(result)
            }

            15 -> {
                val controller : PlatformViewsController = _target as PlatformViewsController

                fun helper(controller: PlatformViewsController) {
                    PlatformViewsController.b(controller)
                }

                helper(controller)
            }

            16 -> {
                val tcs : TaskCompletionSource<Void> = _target as TaskCompletionSource<Void>

                fun helper(tcs: TaskCompletionSource<Void>) {
                    FlutterFirebasePluginRegistry.a(tcs)
                }

                helper(tcs)
            }

            17 -> {
                val file : File = _target as File

                fun helper(file: File) {
                    FileUtils.deleteRecursively(file)
                }

                helper(file)
            }

            18 -> {
                val broadcastReceiver : ConnectivityBroadcastReceiver = _target as ConnectivityBroadcastReceiver

                fun helper(broadcastReceiver: ConnectivityBroadcastReceiver) {
                    // Reads the capabilities of the currently active network, converts them with
                    // Connectivity.a, and sends the result through success on b.
                    broadcastReceiver.b.success(
                            Connectivity.a(
                                    broadcastReceiver.a.a.getNetworkCapabilities(
                                            broadcastReceiver.a.a.activeNetwork
                                    )
                            )
                    )
                }
                helper(broadcastReceiver)
            }
            19 -> {
                val control: Camera2CameraControl = _target as Camera2CameraControl

                fun helper(control: Camera2CameraControl) {
                    // When g is set, it is completed with a null value and then cleared, so
                    // running this again finds nothing to complete.
                    control.g?.set(null)
                    control.g = null
                }

                helper(control)
            }
            20 -> {
                val runnable : Runnable = _target as Runnable

                fun helper(runnable: Runnable) {
                    // Changes the priority of the thread that runs this Runnable before the
                    // wrapped runnable starts; the new priority stays on that thread after run()
                    // returns.
                    Process.setThreadPriority(-3)
                    runnable.run()
                }

                helper(runnable)
            }

            21 -> {
                val preview : Preview = _target as Preview

                fun helper(preview: Preview) {
                    // Calls notifyReset on the preview.
                    preview.notifyReset()
                }

                helper(preview)
            }

            22 -> {
                val stream : InputStream = _target as InputStream

                fun helper(stream: InputStream) {
                    ExternalParser.b(stream)
                }

                helper(stream)
            }

            23 -> {
                val surfaceOutput : SurfaceOutput = _target as SurfaceOutput

                fun helper(surfaceOutput: SurfaceOutput) {
                    // Closes the surface output handed in as the target.
                    surfaceOutput.close()
                }

                helper(surfaceOutput)
            }
            24 -> {
                val surfaceProcessor : DefaultSurfaceProcessor = _target as DefaultSurfaceProcessor

                fun helper(surfaceProcessor: DefaultSurfaceProcessor) {
                    // Sets j before calling a(), so a() already sees the flag set.
                    surfaceProcessor.j = true
                    surfaceProcessor.a()
                }

                helper(surfaceProcessor)
            }

            25 -> {
                val node : SurfaceProcessorNode = _target as SurfaceProcessorNode

                fun helper(node: SurfaceProcessorNode) {
                    // A null output map is skipped; otherwise every SurfaceEdge among its values
                    // is closed.
                    val outputs = node.c
                    if (outputs != null) {
                        for (edge in outputs.values as Collection<SurfaceEdge>) {
                            edge.close()
                        }
                    }
                }

                helper(node)
            }

            26 -> {
                val surfaceProcessor : DualSurfaceProcessor = _target as DualSurfaceProcessor

                fun helper(surfaceProcessor: DualSurfaceProcessor) {
                    // Sets f before calling a(), the same order as the single-processor branch
                    // above.
                    surfaceProcessor.f = true
                    surfaceProcessor.a()
                }

                helper(surfaceProcessor)
            }

            else -> {
                // Catch-all branch: any code outside 0 to 26 ends here and needs a
                // DualSurfaceProcessorNode target.
                val node : DualSurfaceProcessorNode = _target as DualSurfaceProcessorNode

                fun helper(node: DualSurfaceProcessorNode) {
                    // Skips a null d; otherwise closes every SurfaceEdge in its values.
                    val outputs = node.d
                    if (outputs != null) {
                        for (edge in outputs.values as Collection<SurfaceEdge>) {
                            edge.close()
                        }
                    }
                }

                helper(node)
            }
        }
    }
}
