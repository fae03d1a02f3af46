/*
 * Drives Flutter plugin callbacks under Robolectric through the app.dispatch, app.jobs and
 * app.listeners helpers, and collects every reply in one answers list. Method results reach the
 * list through Answers and event-channel traffic through the sink, so each test can assert the
 * whole ordered sequence of replies its calls produced. The tests cover sensor sampling periods,
 * location settings failures, channel error replies, connectivity types, audio errors, Firebase
 * start-up, throttled barcode scanning, platform view cleanup and a shared codec instance.
 */
package app

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.dispatch.ArgsRunnable
import app.dispatch.DispatchingRunnable
import app.dispatch2.DefaultValueSupplier
import app.jobs.CallbackDispatcher
import app.listeners.TaggedCallback
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.installations.FirebaseInstallations
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.lyokone.location.FlutterLocation
import com.mr.flutter.plugin.filepicker.MethodResultWrapper
import dev.fluttercommunity.plus.connectivity.Connectivity
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import dev.fluttercommunity.plus.sensors.SensorsPlugin
import dev.steenbakker.mobile_scanner.MobileScanner
import dev.steenbakker.mobile_scanner.b_2
import dev.steenbakker.mobile_scanner.c
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import xyz.luan.audioplayers.AudioplayersPlugin
import xyz.luan.audioplayers.EventHandler
import xyz.luan.audioplayers.player.WrappedPlayer

@RunWith(RobolectricTestRunner::class)
class FlutterPluginsTest {
    /**
     * One ordered list shared by the method result and the event sink. Successes are stored as
     * their value, and errors as a three-element list of code, message and details.
     */
    private val answers = mutableListOf<Any?>()
    private val result = Answers(answers)
    private val sink = object : EventChannel.EventSink {
        override fun success(event: Any?) { answers += event }
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { answers.add(listOf(errorCode, errorMessage, errorDetails)) }
    }

    @Test
    fun sensorSamplingPeriods() {
        val plugin = SensorsPlugin()
        val names = listOf("Acceleration", "UserAccelerometer", "Gyroscope", "Magnetometer", "Barometer")
        // Setter number i receives period i + 1, so the five stream handlers must end up holding 1
        // through 5 in the order of names. Each setter replies once with null.
        names.forEachIndexed { i, name -> TaggedCallback(plugin, 0).onMethodCall(MethodCall("set${name}SamplingPeriod", i + 1), result) }
        // An unhandled method name adds the sixth answer, notImplemented.
        TaggedCallback(plugin, 0).onMethodCall(MethodCall("listen", 9), result)
        // A String where an integer period is expected makes the handler throw before it replies,
        // so the answers list gets no seventh entry.
        assertTrue(runCatching { TaggedCallback(plugin, 0).onMethodCall(MethodCall("setGyroscopeSamplingPeriod", "9"), result) }.isFailure)
        assertEquals(listOf(1, 2, 3, 4, 5), with(plugin) { listOf(accelerometerStreamHandler, userAccelStreamHandler,
            gyroscopeStreamHandler, magnetometerStreamHandler, barometerStreamHandler).map { it.samplingPeriod } })
        assertEquals(List(5) { null } + "notImplemented", answers)
    }

    @Test
    fun locationSettingsFailures() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // PendingIntent requires an explicit mutability flag from Android 12 onward.
        val resolution = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        val location = FlutterLocation(activity)
        // A resolvable failure that carries a resolution is expected to start that intent sender,
        // and the shadow activity records the request code for the check below.
        CallbackDispatcher(0, location, result).onFailure(ResolvableApiException(6, resolution))
        assertEquals(4097, shadowOf(activity).lastIntentSenderRequest.requestCode)
        // From here on, starting an intent sender throws, so the first failure in the loop cannot
        // be resolved and must be reported as an error.
        shadowOf(activity).setThrowIntentSenderException(true)
        // Four failures produce only three answers in the assertion below, so one of them is
        // expected to reply nothing.
        for (failure in listOf(ResolvableApiException(6, resolution), ResolvableApiException(8502, null), ResolvableApiException(7, null), IllegalStateException())) {
            CallbackDispatcher(0, location, result).onFailure(failure)
        }
        // Each error is stored as [code, message, details], and only the first two are compared.
        assertEquals(listOf("SERVICE_STATUS_ERROR" to "Could not resolve location request", "SERVICE_STATUS_DISABLED" to "Failed to get location. Location services disabled",
            "SERVICE_STATUS_ERROR" to "Unexpected error type received"), answers.map { (it as List<*>)[0] to it[1] })
    }

    @Test
    fun channelRepliesConnectivityAndAudioErrors() {
        // The expected answer [code, message, 1] shows the wrapper passing the error on unchanged.
        ArgsRunnable(MethodResultWrapper(result), "code", "message", 1, 2).run()
        DispatchingRunnable(MethodResultWrapper(result), 10).run()
        // The call is made both through MethodResultWrapper and on the raw result, and both paths
        // must answer notImplemented.
        DispatchingRunnable(result, 14).run()
        TaggedCallback(result, 0).sendSuccess(mapOf("a" to 1))
        // The player's error reaches the sink with its null message and details kept as nulls.
        ArgsRunnable(WrappedPlayer(EventHandler(sink)), "player", null, null, 7).run()
        ArgsRunnable(AudioplayersPlugin(EventHandler(sink)), "plugin", "message", 2, 9).run()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // The active network reports both Wi-Fi and cellular, and the receiver is expected to list
        // them as wifi and then mobile.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val receiver = ConnectivityBroadcastReceiver(Connectivity(manager), sink)
        DispatchingRunnable(receiver, 18).run()
        // With no active network and no network info, the report must be the single value none.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        DispatchingRunnable(receiver, 18).run()
        assertEquals(listOf(listOf("code", "message", 1), "notImplemented", "notImplemented", mapOf("a" to 1),
            listOf("player", null, null), listOf("plugin", "message", 2), listOf("wifi", "mobile"), listOf("none")), answers)
    }

    @Test
    fun firebaseStartUp() {
        val plugin = FlutterFirebaseCorePlugin()
        val options = GeneratedAndroidFirebaseCore.CoreFirebaseOptions()
        val started = TaskCompletionSource<Void>()
        // Initialising the app registers the options under the name app and completes the start-up
        // task.
        ArgsRunnable(plugin, options, "app", started, 3).run()
        val reinitialised = TaskCompletionSource<Void>()
        DispatchingRunnable(reinitialised, 16).run()
        assertSame(options, plugin.apps["app"])
        assertTrue(started.task.isSuccessful && reinitialised.task.isSuccessful)
        val installations = FirebaseInstallations()
        DispatchingRunnable(installations, 9).run()
        // The first fetch's identifier is kept so the second fetch can be shown to return the same
        // value rather than a new one.
        val fid = installations.fid
        DispatchingRunnable(installations, 9).run()
        assertTrue(fid != null && fid == installations.fid)

        val failed = TaskCompletionSource<Any?>().apply { setException(IllegalStateException("down")) }.task
        val done = TaskCompletionSource<Any?>().apply { setResult("up") }.task
        val voidResult = object : GeneratedAndroidFirebaseCore.VoidResult {
            override fun success() { answers += "void" }
            override fun error(error: Throwable) { answers += error.message }
        }
        val valueResult = object : GeneratedAndroidFirebaseCore.Result<Any?> {
            override fun success(value: Any?) { answers += value }
            override fun error(error: Throwable) { answers += error.message }
        }
        // Each task goes through both result kinds. The successful task gives void and then its
        // value up, and the failed task gives its message down to both.
        for (task in listOf(done, failed)) {
            TaggedCallback(voidResult, 15).onComplete(task)
            TaggedCallback(valueResult, 0).onComplete(task)
        }
        assertEquals(listOf("void", "up", "down", "down"), answers)
    }

    @Test
    fun barcodeScansAndPlatformViews() {
        // A non-empty list is answered with the raw values. An empty list is answered with null.
        TaggedCallback(b_2(result), 9).onSuccess(listOf(Barcode("x"), Barcode("y")))
        TaggedCallback(b_2(result), 9).onSuccess(listOf<Barcode>())
        // The one-second idle below matches the 1000 passed here. A frame arriving within that
        // span after a delivered one is dropped, which is why skipped never shows up.
        val scanner = MobileScanner({ answers.add(it.map { b -> (b as Barcode).rawValue }) }, 1000)
        val frame = TaggedCallback(c(scanner), 0)
        // An empty frame is expected to deliver nothing, so the first scanner answer is z.
        frame.onSuccess(listOf<Barcode>())
        frame.onSuccess(listOf(Barcode("z")))
        frame.onSuccess(listOf(Barcode("skipped")))
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        frame.onSuccess(listOf(Barcode("w")))
        assertEquals(listOf(listOf("x", "y"), null, listOf("z"), listOf("w")), answers)
        val barcodeScanner = BarcodeScanner()
        // The scanner must be closed even though the task it waits on failed.
        TaggedCallback(barcodeScanner, 11).onComplete(TaskCompletionSource<Any?>().apply { setException(Exception()) }.task)
        assertTrue(barcodeScanner.closed)
        val controller = PlatformViewsController().apply { views = 2 }
        // Starting with two views, the runnable is expected to leave none.
        DispatchingRunnable(controller, 15).run()
        assertEquals(0, controller.views)
        val codec = DefaultValueSupplier(1).invoke()
        assertTrue(codec is SharedPreferencesAsyncApi.MessagesAsyncPigeonCodec)
        // Later calls must return the same codec instance rather than build a new one.
        assertSame(codec, DefaultValueSupplier(1).invoke())
    }
}
