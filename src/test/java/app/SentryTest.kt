/*
 * Drives Sentry SDK and Sentry Flutter callbacks under Robolectric through the dispatch helper
 * classes, and checks their effects on a Scope, SentryAndroidOptions and a Logs sink. Each test
 * gets fresh options with a DSN and release 1.0, a Scope over them and an empty Logs, and builds
 * transactions on the no-op hub so no events leave the process. The tests cover Flutter bridge
 * callbacks, gesture transaction binding, baggage filling and freezing, replay ids and screens,
 * ANR and envelope handling, window callbacks and screenshot drawing.
 */
package app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.Window
import app.callbacks.TaggedFunction
import app.callbacks.TaggedMapper
import app.dispatch.ArgsRunnable
import app.dispatch.DispatchingRunnable
import app.dispatch.PrintErrorHandler
import app.jobs.CallbackDispatcher
import app.jobs.JobActionRunnable
import app.listeners.TaggedCallback
import com.android.internal.policy.PhoneWindow
import io.sentry.Baggage
import io.sentry.Breadcrumb
import io.sentry.NoOpHub
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.SentryOptions
import io.sentry.SentryTracer
import io.sentry.ShutdownHookIntegration
import io.sentry.TransactionContext
import io.sentry.UncaughtExceptionHandlerIntegration
import io.sentry.android.core.AnrV2Integration
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.ndk.SentryNdk
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.flutter.SentryFlutter
import io.sentry.flutter.SentryFlutterPlugin
import io.sentry.flutter.a_2
import io.sentry.hints.SubmissionResult
import io.sentry.protocol.SentryId
import io.sentry.transport.d_2
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SentryTest {
    /**
     * Release 1.0 is the value the baggage test expects to be copied into a newly created baggage.
     */
    private val options = SentryAndroidOptions().apply { dsn = "https://key@sentry.invalid/1"; release = "1.0" }
    private val scope = Scope(options)
    private val logs = Logs()

    /**
     * Each call builds a distinct tracer, which lets the gesture test tell the bound transaction
     * from another one.
     */
    private fun transaction() = SentryTracer(TransactionContext("tap", "ui.action"), NoOpHub.getInstance())

    @Test
    fun flutterBridgeCallbacksReachThePlugin() {
        val ref = Ref.ObjectRef<Any?>()
        // Each of the three kinds must store the exact object it receives, not a copy.
        for ((kind, value) in listOf(0 to listOf(1), 1 to mapOf("a" to 1), 2 to listOf(2))) {
            a_2(kind, ref).invoke(value)
            assertSame(value, ref.element)
        }
        val flutter = SentryFlutter()
        val data = hashMapOf<Any?, Any?>()
        // The map handed to the callback is expected to be merged into data.
        androidx.datastore.core.d_2(flutter, options, data, 1).invoke(mapOf("k" to "v"))
        assertEquals(mapOf("k" to "v"), data)
        val plugin = SentryFlutterPlugin()
        // A DSN in the argument map must replace the one already set on the options.
        CallbackDispatcher(0, plugin, mapOf("dsn" to "https://other@sentry.invalid/2")).configure(options)
        assertEquals("https://other@sentry.invalid/2", options.dsn)
        TaggedFunction(flutter, 2).invoke(true)
        TaggedFunction(plugin, 3).invoke(false)
        assertEquals(listOf(true, false), listOf(flutter.autoPerformanceTracing, plugin.nativeCrashHandling))
        assertEquals(true, TaggedMapper(4).invoke(UncaughtExceptionHandlerIntegration()))
        assertEquals(false, TaggedMapper(4).invoke(ShutdownHookIntegration()))
        val answers = mutableListOf<Any?>()
        scope.setTag("k", "v")
        // The callback must remove the tag named k from the scope and answer with null.
        CallbackDispatcher(0, "k", Answers(answers)).run(scope)
        assertEquals(listOf<Any?>(null), answers)
        assertFalse(scope.tags.containsKey("k"))
    }

    @Test
    fun aGestureTransactionIsBoundAndCleared() {
        val listener = SentryGestureListener().apply { e = transaction() }
        // The transaction assigned to e is bound to the scope. A different transaction passed
        // while one is bound must not replace it.
        CallbackDispatcher(3, listener, listener.e).run(scope)
        assertSame(listener.e, scope.transaction)
        CallbackDispatcher(3, listener, transaction()).run(scope)
        assertSame(listener.e, scope.transaction)
        val other = Scope(options).apply { transaction = transaction() }
        // Clearing only affects a scope that holds the listener's transaction, so other keeps its
        // own, while scope ends up with none.
        TaggedCallback(listener, 17).run(other)
        assertTrue(other.transaction != null)
        TaggedCallback(listener, 17).run(scope)
        assertNull(scope.transaction)
    }

    @Test
    fun baggageIsFilledAndFrozenOnce() {
        val context = PropagationContext()
        // A context without baggage gets a new one holding the options' release, and that baggage
        // is then frozen.
        CallbackDispatcher(0, options, scope).accept(context)
        assertEquals("1.0", context.baggage!!.release)
        assertFalse(context.baggage!!.isMutable)
        val frozen = Baggage(logs).apply { freeze() }
        val other = PropagationContext().apply { baggage = frozen }
        // Baggage that is already frozen is kept as it is and not filled, so its release stays
        // null.
        CallbackDispatcher(0, options, scope).accept(other)
        assertSame(frozen, other.baggage)
        assertNull(frozen.release)
        val before = scope.propagationContext
        // Accepting a context must give the scope a new propagation context with a different trace
        // id.
        TaggedCallback(scope, 0).accept(context)
        assertNotEquals(before.traceId, scope.propagationContext.traceId)
    }

    @Test
    fun replayIdsAndScreensReachTheScope() {
        val bufferId = SentryId()
        TaggedCallback(BufferCaptureStrategy(bufferId), 18).run(scope)
        assertEquals(bufferId, scope.replayId)
        val session = SessionCaptureStrategy(SentryId())
        scope.screen = "app.ui.Main"
        // The screen name is cut to the part after its last dot, so app.ui.Main is stored as Main.
        TaggedCallback(session, 20).run(scope)
        assertEquals(listOf<Any?>(session.currentReplayId, "Main"), listOf(scope.replayId, session.screenAtStart))
        scope.screen = null
        // A null screen must leave the starting screen null.
        TaggedCallback(session, 20).run(scope)
        assertNull(session.screenAtStart)
        scope.addBreadcrumb(Breadcrumb("tap"))
        val ref = Ref.ObjectRef<Any?>()
        // The scope's breadcrumbs are handed to ref as a list.
        TaggedCallback(ref, 19).run(scope)
        assertEquals(listOf("tap"), (ref.element as List<*>).map { (it as Breadcrumb).message })
    }

    @Test
    fun anrAndEnvelopePlumbing() {
        val cache = AndroidEnvelopeCache()
        // The hint's timestamp, 123, is recorded as the last reported ANR.
        CallbackDispatcher(0, cache, options).accept(AnrV2Integration.AnrV2Hint(123L))
        assertEquals(123L, cache.lastReportedAnr)
        val integration = EnvelopeFileObserverIntegration()
        ArgsRunnable(integration, NoOpHub.getInstance(), options, "/envelopes", 4).run()
        integration.c = true
        // The second run, made after the flag is set, must leave the recorded path at /envelopes.
        ArgsRunnable(integration, NoOpHub.getInstance(), options, "/other", 4).run()
        assertEquals("/envelopes", integration.b)
        TaggedCallback(logs, 22).accept("text", Int::class.java)
        assertTrue(logs.entries.single().startsWith("DEBUG"))
        val hint = object : SubmissionResult {
            var sent = true
            override fun setResult(success: Boolean) { sent = success }
            override fun isSuccess() = sent
        }
        // Handling the hint must mark its submission as failed.
        TaggedCallback(d_2(), 0).accept(hint, SubmissionResult::class.java)
        assertFalse(hint.sent)
        val folder = Files.createTempDirectory("envelopes").toFile()
        folder.resolve("inner").mkdir()
        folder.resolve("inner/a.envelope").writeText("x")
        // The folder must be deleted even though it holds a nested directory with a file in it.
        DispatchingRunnable(folder, 17).run()
        assertFalse(folder.exists())
        val runs = SentryNdk.runs
        // The runnable is expected to raise the run count by exactly one.
        JobActionRunnable(2).run()
        assertEquals(runs + 1, SentryNdk.runs)
    }

    @Test
    fun windowsGetTheirCallbackAndDrawsAreTaken() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val callback = Activity()
        var drawn = false
        // On a window with a decor view, the callback is replaced, and the runnable fires once a
        // draw is dispatched and the looper has run.
        ArgsRunnable(window, callback, Runnable { drawn = true }, BuildInfoProvider(), 5).run()
        assertSame(callback, window.callback)
        window.decorView.viewTreeObserver.dispatchOnDraw()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(drawn)
        val bare: Window = PhoneWindow(RuntimeEnvironment.getApplication())
        // A bare PhoneWindow is expected to keep its null callback.
        ArgsRunnable(bare, callback, Runnable {}, BuildInfoProvider(), 5).run()
        assertNull(bare.callback)

        // Both screenshot runs must count the latch down, the one whose draw fails as well as the
        // one that succeeds.
        val latch = CountDownLatch(2)
        val canvas = Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        var painted = false
        val view = object : View(RuntimeEnvironment.getApplication()) {
            override fun onDraw(c: Canvas) { painted = c === canvas }
        }
        val broken = object : View(RuntimeEnvironment.getApplication()) {
            override fun draw(c: Canvas) = throw IllegalStateException("no surface")
        }
        ArgsRunnable(view, canvas, logs, latch, 6).run()
        ArgsRunnable(broken, canvas, logs, latch, 6).run()
        // The handler must log the frames-measurement error, the second expected log line.
        PrintErrorHandler(logs, 1).uncaughtException(Thread.currentThread(), IllegalStateException())
        assertTrue(painted)
        assertEquals(0L, latch.count)
        // Only the failed draw and the handler write logs, each at ERROR level.
        assertEquals(listOf("ERROR Taking screenshot failed (view.draw).", "ERROR Error during frames measurements."), logs.entries)
    }
}

