/*
 * Robolectric tests that drive CameraX start-up, retry and shutdown, surface and image processors,
 * the lifecycle camera provider, camera presence and several control and use-case callbacks. Much
 * of the work is handed to queue, an executor that only records tasks. A test can therefore check
 * that a future is still pending, run drain, and then check the outcome. The direct executor runs
 * tasks inline, so futures built on it are done at once. value insists a future is already done
 * before reading it, and failure unwraps the cause of a failed future.
 */
package app

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.MultiResolutionStreamInfo
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.camera.camera2.internal.Camera2PresenceSource
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.CameraX
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProcessor
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.ProcessingException
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.core.processing.util.GLUtils.InputFormat
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.camera.lifecycle.LifecycleCameraRepository
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.a_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.callbacks.MultiFunction
import app.callbacks.TaggedFunction
import app.callbacks.TaggedMapper
import app.dispatch.DispatchingRunnable
import app.jobs.CallbackDispatcher
import app.listeners.TaggedCallback
import camera.output.OutputConfigHelper
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cameras = app.getSystemService(CameraManager::class.java)!!
    /**
     * FIFO list of tasks posted to queue, in posting order.
     */
    private val tasks = ArrayDeque<Runnable>()
    private val queue = Executor { tasks.add(it) }
    private val direct = Executor { it.run() }
    private val hdr = DynamicRange(3, 10)

    private fun addCamera(id: String) = shadowOf(cameras).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics())
    /**
     * Tasks that post more tasks are run too, because the loop keeps going until the list is
     * empty.
     */
    private fun drain() { while (tasks.isNotEmpty()) tasks.removeFirst().run() }
    /**
     * Asserting isDone first makes a pending future fail the test instead of blocking in get.
     */
    private fun value(future: ListenableFuture<*>): Any? = future.also { assertTrue(it.isDone) }.get()
    /**
     * This gives null for a successful future. For a pending one, the AssertionError from value
     * fails the cast, so that case also fails the test.
     */
    private fun failure(future: ListenableFuture<*>) = runCatching { value(future) }.exceptionOrNull()?.let { (it as ExecutionException).cause }

    @Test
    fun cameraXStartsOnItsExecutorAndShutsDown() {
        addCamera("0")
        val cameraX = CameraX(app, queue)
        val started = TaggedFunction(cameraX, 0).invoke(null) as ListenableFuture<*>
        // Start-up waits on the queued work, so the future cannot be done before drain.
        assertFalse(started.isDone)
        drain()
        assertNull(value(started))
        assertEquals(listOf("0"), cameraX.a.cameraIds)
        val stopped = CallbackToFutureAdapter.getFuture(TaggedCallback(cameraX, 0))
        // The shutdown check holds straight away, while the stop future still waits on queued
        // work.
        assertTrue(cameraX.n.isShutdown)
        assertFalse(stopped.isDone)
        drain()
        assertNull(value(stopped))
        // After stopping, no camera ids are left.
        assertEquals(listOf<String>(), cameraX.a.cameraIds)
    }

    @Test
    fun cameraXRetriesUntilItsWindowIsOver() {
        // No camera is added here, so every start-up attempt fails.
        val started = CameraX(app, queue).initializeFuture
        var attempts = 0
        // attempts is bumped only while tasks remain, because && stops early, so it counts runs
        // exactly. The cap of 20 ends a loop that keeps posting again.
        while (tasks.isNotEmpty() && attempts++ < 20) tasks.removeFirst().run()
        // With a 3000 ms window and 500 ms pauses, runs at 0, 500, … 3000 ms make seven attempts.
        // The last one is no longer inside the window, so it fails the future instead of posting
        // again.
        assertEquals(7, attempts)
        assertEquals("No camera is available", failure(started)!!.message)
    }

    @Test
    fun surfaceProcessorsSetUpAndRelease() {
        val processor = DefaultSurfaceProcessor(direct)
        // YUV input is expected only when the range is hdr and the transform flag is set. hdr
        // without the flag, and a 10-bit SDR range with it, both give DEFAULT.
        for ((range, transform, format) in listOf(Triple(hdr, true, InputFormat.YUV), Triple(hdr, false, InputFormat.DEFAULT),
                Triple(DynamicRange(DynamicRange.ENCODING_SDR, 10), true, InputFormat.DEFAULT))) {
            CallbackDispatcher(0, processor, SurfaceRequest(range)).a(SurfaceRequest.TransformationInfo(transform))
            assertEquals(format, processor.a.inputFormat)
        }
        assertNull(value(CallbackToFutureAdapter.getFuture(CallbackDispatcher(processor, hdr))))
        val dual = DualSurfaceProcessor(direct)
        assertNull(value(CallbackToFutureAdapter.getFuture(CallbackDispatcher(dual, hdr))))
        // Both processors' renderers must now hold hdr.
        assertEquals(listOf(hdr, hdr), listOf(processor.a.range, dual.a.range))
        DispatchingRunnable(processor, 24).run()
        DispatchingRunnable(dual, 26).run()
        assertTrue(processor.j && processor.a.released && dual.f && dual.a.released)
        // Once released, setting up the dual processor again fails with this message.
        assertEquals("The renderer is released", failure(CallbackToFutureAdapter.getFuture(CallbackDispatcher(dual, hdr)))!!.message)
        // An executor that refuses work leaves the completer untouched, so the future must stay
        // pending.
        val refusing = DefaultSurfaceProcessor { throw RejectedExecutionException() }
        assertFalse(CallbackToFutureAdapter.getFuture(CallbackDispatcher(refusing, hdr)).isDone)
    }

    @Test
    fun surfaceOutputsAndEdgesAreClosed() {
        val output = SurfaceOutput()
        DispatchingRunnable(output, 23).run()
        val edges = List(2) { SurfaceEdge() }
        // Each node holds one edge in its map, and running must close it.
        DispatchingRunnable(SurfaceProcessorNode().apply { c = mapOf<Any, SurfaceEdge>(1 to edges[0]) }, 25).run()
        DispatchingRunnable(DualSurfaceProcessorNode().apply { d = mapOf<Any, SurfaceEdge>(1 to edges[1]) }, 27).run()
        DispatchingRunnable(SurfaceProcessorNode(), 25).run()
        // Nodes with no map, and kind -1, must run without throwing.
        DispatchingRunnable(DualSurfaceProcessorNode(), -1).run()
        assertTrue(output.closed && edges.all { it.closed })
    }

    @Test
    fun imageProcessingAnswersOnTheProcessorsExecutor() {
        val response = object : ImageProcessor.Response {}
        val request = object : ImageProcessor.Request {}
        // The processor answers only for the exact request object and throws for any other.
        val processor = InternalImageProcessor({ if (it === request) response else throw ProcessingException("bad image") }, queue)
        val answered = CallbackToFutureAdapter.getFuture(CallbackDispatcher(14, processor, request))
        val refused = CallbackToFutureAdapter.getFuture(CallbackDispatcher(14, processor, object : ImageProcessor.Request {}))
        // Both answers travel through queue, so nothing is done until drain.
        assertFalse(answered.isDone)
        drain()
        assertSame(response, value(answered))
        // The processor's ProcessingException reaches the future with its message.
        assertEquals("bad image", failure(refused)!!.message)
    }

    @Test
    fun providerShutDownDeactivatesItsCameras() {
        val provider = LifecycleCameraProviderImpl()
        val (a, b) = List(2) { LifecycleCameraRepository.Key() }
        val (first, second) = List(2) { LifecycleCamera().apply { useCases += "preview" } }
        provider.e.b.putAll(mapOf(a to first, b to second))
        // Of these two keys, only a is in the repository. The other matches no camera.
        provider.i = setOf(a, LifecycleCameraRepository.Key())
        a_2(provider).run()
        // first is expected inactive and second still active.
        assertEquals(listOf(false, true), listOf(first.active, second.active))
        // Both cameras lose their use cases whichever way the set falls.
        assertTrue(first.useCases.isEmpty() && second.useCases.isEmpty())
        // Without a set, second is expected to be deactivated too.
        provider.i = null
        a_2(provider).run()
        assertFalse(second.active)
        assertSame(ProcessCameraProvider.b, TaggedMapper(0).invoke(null))
        // Both calls must return that exact shared instance.
        assertSame(ProcessCameraProvider.b, MultiFunction(0).apply(null))
    }

    @Test
    fun cameraPresenceAndCharacteristics() {
        addCamera("0")
        addCamera("1")
        val ids = CallbackToFutureAdapter.getFuture(TaggedCallback(Camera2PresenceSource(cameras, queue), 14))
        // The id lookup runs on queue, so the ids come only after drain, in the order the cameras
        // were added.
        assertFalse(ids.isDone)
        drain()
        assertEquals(listOf("0", "1"), value(ids))
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // A value set on the shadow characteristics must be readable through the compat wrapper.
        assertEquals(CameraCharacteristics.LENS_FACING_BACK,
            TaggedCallback(CameraCharacteristicsCompat(characteristics), 0).get(CameraCharacteristics.LENS_FACING))
    }

    @Test
    fun controlsAndUseCases() {
        val control = Camera2CameraControl()
        // The future's completer is handed to the control, and "update" only labels the future.
        val pending = CallbackToFutureAdapter.getFuture<Void> { control.g = it; "update" }
        DispatchingRunnable(control, 19).run()
        // A second run must not throw once the future is complete, and no completer may be left
        // behind.
        DispatchingRunnable(control, 19).run()
        assertTrue(pending.isDone && control.g == null)

        addCamera("0")
        var device: CameraDevice? = null
        var closed = false
        cameras.openCamera("0", object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) { device = camera }
            override fun onClosed(camera: CameraDevice) { closed = true }
            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) {}
        }, Handler(Looper.getMainLooper()))
        // Idling delivers onOpened, so device is set before it is closed.
        shadowOf(Looper.getMainLooper()).idle()
        DispatchingRunnable(device, 12).run()
        // Idling again delivers onClosed.
        shadowOf(Looper.getMainLooper()).idle()
        var cleared = false
        DispatchingRunnable(ImageCapture.ScreenFlash { cleared = true }, 13).run()
        val preview = Preview()
        DispatchingRunnable(preview, 21).run()
        // Each effect must have happened, and the preview reset exactly once.
        assertTrue(closed && cleared && preview.resets == 1)

        val image = object : ImageProxy {}
        var analyzed: ImageProxy? = null
        TaggedCallback(ImageAnalysis.Analyzer { analyzed = it }, 0).analyze(image)
        assertSame(image, analyzed)
        val ref = AtomicReference<Any?>()
        // The completer comes out through ref, and completing it with "surface" completes this
        // future.
        val recreated = CallbackToFutureAdapter.getFuture(CallbackDispatcher(11, SurfaceRequest(hdr), ref))
        (ref.get() as Completer<Any?>).set("surface")
        assertEquals("surface", value(recreated))
        val liveData = MappingRedirectableLiveData<Any?, Any?> { "mapped $it" }
        TaggedFunction(liveData, 5).invoke(4)
        // The value set must be the one mapped by the function.
        assertEquals("mapped 4", liveData.value)

        val config = OutputConfigHelper.newOutputConfiguration(ImageFormat.YUV_420_888, Size(640, 480))
        assertEquals(Size(640, 480), config.configuredSize)
        val streams = arrayListOf(MultiResolutionStreamInfo(640, 480, "0"), MultiResolutionStreamInfo(320, 240, "0"))
        // Both stream infos must turn into outputs: two in, two out.
        assertEquals(2, OutputConfigHelper.createMultiResolutionOutputs(ImageFormat.YUV_420_888, streams).size)
    }
}
