/*
 * Routes many single-method callback interfaces from CameraX, ML Kit, Flutter channels, Firebase,
 * Google transport scheduling, Sentry and Commons IO through one class. Each instance holds only a
 * target object and an integer tag. The interface method the caller invokes decides which override
 * runs, and several overrides then branch on tag. Every override casts target to the type its path
 * needs, so a mismatched target or tag surfaces as a ClassCastException or NullPointerException
 * only when the callback fires.
 */
package app.listeners

import app.dispatch.PrintJobTask
import app.jobs.CallbackDispatcher

import android.content.ClipData
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.camera.camera2.internal.Camera2PresenceSource
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.navigationevent.OnBackCompletedFallback

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions

import dev.fluttercommunity.plus.sensors.SensorsPlugin
import dev.steenbakker.mobile_scanner.b_2
import dev.steenbakker.mobile_scanner.c

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.sentry.Hint
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryOptions
import io.sentry.SentryReplayEvent
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.cache.e_2
import io.sentry.transport.d_2
import io.sentry.util.HintUtils
import io.sentry.util.LogUtils

import java.io.IOException

import kotlin.jvm.internal.Ref

import org.apache.commons.io.TaggedIOException
import org.apache.commons.io.function.IOConsumer
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.input.ProxyInputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream

/**
 * Tag is read only by attachCompleter, execute, onComplete, onSuccess, run and the two-argument
 * accept. The other overrides ignore it.
 */
class TaggedCallback(
    val target: Any?,
    val tag: Int,
) : IOFunction<Any?, Any?>, IOConsumer<Any?>, InputConnectionCompat.OnCommitContentListener, OnBackCompletedFallback, SynchronizationGuard.CriticalSection<Any?>, OnSuccessListener<Any?>, OnCompleteListener<Any?>, ZoomSuggestionOptions.ZoomCallback, CameraCharacteristicsProvider, CallbackToFutureAdapter.Resolver<Any?>, ScopeCallback, SentryOptions.BeforeSendReplayCallback, HintUtils.SentryHintFallback, Scope.IWithPropagationContext, ImageAnalysis.Analyzer, ResolutionFilter, MethodChannel.MethodCallHandler {

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat?,
        flags: Int,
        extras: Bundle?,
    ): Boolean {
        var opts = extras

        // This runs only from API 25 and only when the input method asked for a read grant. If the
        // permission request throws, the whole commit reports false.
        if ((Build.VERSION.SDK_INT >= 25) && ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0)) {
            try {
                inputContentInfo!!.requestPermission()
            }
            catch (e: Exception) {
                return false
            }
            // The unwrapped content info goes into a copy of the extras, so the caller's Bundle is
            // left unchanged; a null Bundle gets a fresh one.
            val unwrapped = inputContentInfo.unwrap() as Parcelable?
            if (opts == null) opts = Bundle() else opts = Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", unwrapped)
        }

        // The clip carries the content's description and URI, and the link URI and extras ride
        // along on the ContentInfoCompat.
        val clip = ClipData(inputContentInfo!!.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        // performReceiveContent returns whatever the view did not consume, so null means
        // everything was taken and the commit reports true.
        return ViewCompat.performReceiveContent(target as View?, payload) == null
    }

    /**
     * The IOException is handed to the stream's own handler. A null target throws
     * NullPointerException before that.
     */
    @Throws(TaggedIOException::class)
    override fun accept(t: Any?) {
        (target as ProxyInputStream?)!!.handleIOException(t as IOException?)
    }

    override fun analyze(imageProxy: ImageProxy) {
        (target as ImageAnalysis.Analyzer).analyze(imageProxy)
    }

    /**
     * Ignores its argument and always returns the target stream itself.
     */
    override fun apply(t: Any?): Any? = target as UnsynchronizedByteArrayOutputStream

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Tag 14 queries camera presence on the source's executor g, and any other tag shuts
        // CameraX down. Either way the returned string only labels the future, and the completer
        // is passed on to be completed later.
        return if (tag == 14) {
            val presenceSource = target as Camera2PresenceSource
            presenceSource.g.execute(PrintJobTask(24, presenceSource, completer))
            "FetchData for CameraAvailability"
        }
        else {
            val cameraX = target as CameraX
            // n is shut down before deinit starts. The runnable holding the completer is attached
            // to deinit's future and runs on executor d once that future finishes.
            cameraX.n.shutdown()
            val shutdownDone = e_2(5, cameraX, completer)
            cameraX.a.deinit().addListener(shutdownDone, cameraX.d)
            "CameraX shutdownInternal"
        }
    }

    fun sendSuccess(map: Map<*, *>?) {
        (target as MethodChannel.Result?)!!.success(map)
    }

    /**
     * Runs as a SynchronizationGuard critical section. Tag 5 returns the loaded client metrics and
     * tag 6 returns the cleanUp result. Tag 7 resets metrics through the uploader's i, and any
     * other tag reschedules work, both returning null.
     */
    override fun execute(): Any? {
        when (tag) {
            5    -> return (target as ClientHealthMetricsStore?)!!.loadClientMetrics()
            6    -> return (target as EventStore?)!!.cleanUp()
            7    -> {
                (target as Uploader?)!!.i.resetClientMetrics()
                return null
            }
            else -> {
                val contexts = (target as WorkInitializer?)!!.b.loadActiveContexts()
                // Each active context is passed to schedule with 1. An empty list schedules
                // nothing.
                for (context in contexts) {
                    (target as WorkInitializer?)!!.c.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Lets every replay event through unchanged.
     */
    override fun execute(event: SentryReplayEvent, hint: Hint): SentryReplayEvent = event

    override fun get(key: CameraCharacteristics.Key<*>?): Any? = (target as CameraCharacteristicsCompat?)!!.get(key)

    /**
     * Tag 11 closes the scanner whatever the task's outcome. Tag 15 and every other tag hand the
     * finished task and the target result to different plugin helpers.
     */
    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            11   -> (target as BarcodeScanner).close()
            15   -> FlutterFirebaseCorePlugin.h(target as GeneratedAndroidFirebaseCore.VoidResult?, task)
            else -> FlutterFirebaseCorePlugin.o(target as GeneratedAndroidFirebaseCore.Result<*>?, task)
        }
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        // Handle calls from the MethodChannel.
        when (call.method) {
            "setAccelerationSamplingPeriod" -> {
                (target as SensorsPlugin).run {
                    // The argument must be an Int. Anything else throws ClassCastException before
                    // success is sent, and the same holds for the four branches below.
                    accelerometerStreamHandler.setSamplingPeriod(call.arguments as Int)
                }
                result.success(null)
            }
            "setUserAccelerometerSamplingPeriod" -> {
                (target as SensorsPlugin).run {
                    userAccelStreamHandler.setSamplingPeriod(call.arguments as Int)
                }
                result.success(null)
            }
            "setGyroscopeSamplingPeriod"    -> {
                (target as SensorsPlugin).run {
                    gyroscopeStreamHandler.setSamplingPeriod(call.arguments as Int)
                }
                result.success(null)
            }
            "setMagnetometerSamplingPeriod" -> {
                (target as SensorsPlugin).run {
                    magnetometerStreamHandler.setSamplingPeriod(call.arguments as Int)
                }
                result.success(null)
            }
            "setBarometerSamplingPeriod"    -> {
                (target as SensorsPlugin).run {
                    barometerStreamHandler.setSamplingPeriod(call.arguments as Int)
                }
                result.success(null)
            }
            else                            -> {
                // Any method name not listed above is answered with notImplemented.
                result.notImplemented()
            }
        }
    }

    /**
     * Tag 9 and every other tag pass the success value to different mobile_scanner targets.
     */
    override fun onSuccess(value: Any?) {
        when (tag) {
            9    -> (target as b_2).invoke(value)
            else -> (target as c).invoke(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run(scope: IScope) {
        // Tag 17 runs the gesture listener's callback inside the scope's transaction, and tag 18
        // copies the buffer strategy's replay id into the scope. Tag 19 snapshots the breadcrumbs
        // into a new ArrayList held by the ref. Any other tag treats target as a session strategy.
        if (tag != 17) {
            if (tag != 18) {
                when (tag) {
                    19   -> {
                        (target as Ref.ObjectRef<Any?>).element = ArrayList(scope.breadcrumbs)
                    }
                    else -> {
                        val strategy = target as SessionCaptureStrategy
                        scope.setReplayId(strategy.currentReplayId)
                        var screen = scope.screen
                        // A null screen stays null; otherwise it passes through StringsKt.u with
                        // '.' before being recorded as screenAtStart.
                        if (screen != null) { screen = screen.u('.') }
                        strategy.screenAtStart = screen
                    }
                }
            }
            else {
                scope.setReplayId((target as BufferCaptureStrategy).currentReplayId)
            }
        }
        else {
            scope.withTransaction(CallbackDispatcher(4, target as SentryGestureListener, scope))
        }
    }

    /**
     * Ignores the context it receives and installs a fresh PropagationContext on the target scope.
     */
    override fun accept(t: PropagationContext?) {
        (target as IScope).setPropagationContext(PropagationContext())
    }

    /**
     * Tag 22 logs, through the target logger, that t is not an instance of u. Every other tag
     * forwards t to the target and ignores u.
     */
    override fun accept(t: Any?, u: Class<out Any?>?) {
        if (tag != 22) {
            (target as d_2).accept(t)
        }
        else {
            LogUtils.logNotInstanceOf(u, t, target as ILogger?)
        }
    }
}
