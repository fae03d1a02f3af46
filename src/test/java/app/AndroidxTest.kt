/*
 * Robolectric tests that build real framework objects (a view, dialog, fragment, lifecycle owner,
 * audio manager, insets and font builders), hand them to small runnables, functions, mappers,
 * suppliers and callbacks that take an integer, and then check the visible state of those objects.
 * Each test only asserts on what the framework object shows afterwards, such as visibility,
 * events, extras or a written file. Work that is posted with a delay is reached by moving the main
 * looper's clock forward explicitly. Expected throws are turned into values with failure so they
 * can be compared inline.
 */
package app

import android.content.ClipDescription
import android.graphics.Insets
import android.graphics.fonts.Font
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.ComponentDialog
import androidx.core.util.Consumer
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.layout.WindowLayoutInfo
import app.callbacks.MultiFunction
import app.callbacks.TaggedFunction
import app.callbacks.TaggedMapper
import app.dispatch.DispatchingRunnable
import app.dispatch2.DefaultValueSupplier
import app.jobs.JobActionRunnable
import app.listeners.TaggedCallback
import audio.files.AudioFileHelper
import graphics.insets.WindowInsetsHelper
import java.io.File
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidxTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Returns the exception the block threw, or null when it finished normally.
     */
    private fun failure(block: () -> Unit) = runCatching(block).exceptionOrNull()

    @Test
    fun committedContentReachesTheView() {
        val received = mutableListOf<ContentInfo>()
        var takeAll = true
        // Every payload the view receives is recorded. Returning null means the listener took all
        // the content, and returning the payload hands it back as not taken, depending on takeAll.
        val view = View(app).apply { setOnReceiveContentListener(arrayOf("image/*")) { _, p -> received += p; if (takeAll) null else p } }
        val uri = Uri.parse("content://images/1")
        val info = InputContentInfoCompat(uri, ClipDescription("cat", arrayOf("image/png")), Uri.parse("https://link"))
        val extras = Bundle().apply { putString("k", "v") }
        // The grant flag asks for read permission on the uri first, and a listener that takes
        // everything makes the commit report true.
        assertTrue(TaggedCallback(view, 0).onCommitContent(info, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, extras))
        with(received.single()) {
            assertEquals(listOf<Any?>("cat", uri, "https://link", "v", ContentInfo.SOURCE_INPUT_METHOD),
                listOf(clip.description.label, clip.getItemAt(0).uri, linkUri.toString(), this.extras!!.getString("k"), source))
            // The same framework content info instance must come back from the payload's extras,
            // not an equal copy.
            assertSame(info.unwrap(), this.extras!!.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", InputContentInfo::class.java))
        }
        // The caller's bundle still holds only "k", so the content info was put into a separate
        // bundle on the payload.
        assertEquals(setOf("k"), extras.keySet())
        takeAll = false
        // Now the listener hands the payload back, so the commit reports false.
        assertFalse(TaggedCallback(view, 0).onCommitContent(info, 0, null))
        // With no grant flag and null extras, the payload carries no extras at all.
        assertNull(received.last().extras)
        val refusing = object : InputContentInfoCompat(uri, ClipDescription("cat", arrayOf("image/png")), null) {
            // Asking for permission fails here.
            override fun requestPermission() = throw SecurityException()
        }
        assertFalse(TaggedCallback(view, 0).onCommitContent(refusing, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null))
        // The third commit never reached the listener, so the recorded list stays at two payloads.
        assertEquals(2, received.size)
    }

    @Test
    fun theProfileIsWrittenAfterTheFirstFrame() {
        val profile = File(app.codeCacheDir, "profileinstaller_profile.prof")
        androidx.profileinstaller.a_2(ProfileInstallerInitializer(), app).doFrame(0L)
        // After 4999 ms the profile must not exist yet. After 1000 ms more (5999 ms in total) it
        // must hold the package name, so the write happens in that one-second span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999))
        assertFalse(profile.exists())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(app.packageName, profile.readText())
    }

    @Test
    fun fragmentAndActivityCallbacks() {
        val violation = Violation("late")
        // Running it must rethrow the very violation it was given.
        assertSame(violation, failure { DispatchingRunnable("issue", violation).run() })
        var layout: WindowLayoutInfo? = null
        DispatchingRunnable(Consumer<WindowLayoutInfo> { layout = it }, 2).run()
        // The consumer must receive a layout with no display features.
        assertEquals(listOf<Any>(), layout!!.displayFeatures)
        val dialog = ComponentDialog(app).apply { show() }
        DispatchingRunnable(dialog, 3).run()
        assertFalse(dialog.isShowing)
        val views = arrayListOf(View(app), View(app))
        DispatchingRunnable(views, 5).run()
        assertTrue(views.all { it.visibility == View.INVISIBLE })
        val fragment = Fragment().apply { enterTransitionPostponed = true }
        DispatchingRunnable(fragment, 6).run()
        assertFalse(fragment.enterTransitionPostponed)
        assertEquals("<$fragment>", MultiFunction.concatFragment("<", fragment, ">"))
        val owner = ProcessLifecycleOwner()
        DispatchingRunnable(owner, 7).run()
        // The state is changed between runs, and across the three runs only ON_PAUSE and then
        // ON_STOP may be recorded.
        owner.apply { resumedCounter = 1; startedCounter = 1 }
        DispatchingRunnable(owner, 7).run()
        owner.apply { pauseSent = false; startedCounter = 0 }
        DispatchingRunnable(owner, 7).run()
        assertEquals(listOf("ON_PAUSE", "ON_STOP"), owner.events)
    }

    @Test
    fun smallRunnablesAndSuppliers() {
        var calls = 0
        // One runnable holds a lambda that counts calls. The next holds nothing and must not
        // throw.
        DispatchingRunnable(Ref.ObjectRef<Any?>().apply { element = { calls++ } }, 4).run()
        DispatchingRunnable(Ref.ObjectRef<Any?>(), 4).run()
        DispatchingRunnable(Runnable { calls += Process.getThreadPriority(Process.myTid()) }, 20).run()
        // One counted call plus the priority read inside the runnable gives 1 - 3, so that
        // priority must be -3.
        assertEquals(1 - 3, calls)
        val empty = object : AbstractCollection<Any?>() {
            override val size = 0
            override fun iterator() = emptyList<Any?>().iterator()
        }
        val groups = Regex("(a)(b)").find("ab")!!.groups
        // Kind 4 renders an element that is its own collection as "(this Collection)" and null as
        // "null". Kind 6 invokes the function, kind 7 picks group 2 ("b"), and kind 8 joins "x"
        // and "y".
        assertEquals(listOf("(this Collection)", "null", 1, "b", "xy"), listOf(TaggedFunction(empty, 4).invoke(empty),
            TaggedFunction(empty, 4).invoke(null), TaggedFunction({ 1 }, 6).invoke(null), (TaggedFunction(groups, 7).invoke(2) as MatchGroup).value,
            TaggedFunction("x", 8).invoke("y")))
        val executorDispatcher = object : ExecutorCoroutineDispatcher() {}
        val plainDispatcher = object : CoroutineDispatcher() {}
        // Kind 1 maps null to an empty list. Kind 6 keeps only executor dispatchers, kind 5 keeps
        // only plain dispatchers, and kind 7 passes a string through.
        assertEquals(listOf(listOf<Any?>(), executorDispatcher, null, null, plainDispatcher, "s"), listOf(TaggedMapper(1).invoke(null),
            TaggedMapper(6).invoke(executorDispatcher), TaggedMapper(6).invoke(plainDispatcher), TaggedMapper(5).invoke("s"),
            TaggedMapper(5).invoke(plainDispatcher), TaggedMapper(7).invoke("s")))
        assertTrue(failure { TaggedMapper(7).invoke(1) } is ClassCastException)
        // Fifty draws are taken so that one lucky value cannot pass the bound check.
        assertTrue(List(50) { DefaultValueSupplier(0).invoke() as Int }.all { it >= 65536 })
        assertEquals(33554432, DefaultValueSupplier(2).invoke())
        // There are no assertions here: these runs pass only if neither throws.
        JobActionRunnable(0).run()
        JobActionRunnable(1).run()
    }

    @Test
    fun audioFocusInsetsAndTypefaces() {
        val request = AudioFileHelper.newAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN).build()
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, request.focusGain)
        // 42 is not an audio focus gain, so building must be refused.
        assertTrue(failure { AudioFileHelper.newAudioFocusRequestBuilder(42) } is IllegalArgumentException)
        val audio = app.getSystemService(AudioManager::class.java)!!
        AudioFileHelper.abandonAudioFocus(audio, request)
        // The manager must be given the same request object.
        assertSame(request, shadowOf(audio).lastAbandonedAudioFocusRequest)

        val builder = WindowInsetsHelper.newWindowInsetsBuilder()
        WindowInsetsHelper.setStableInsets(builder, Insets.of(1, 2, 3, 4))
        WindowInsetsHelper.setSystemWindowInsets(builder, Insets.of(5, 6, 7, 8))
        // The copy, built from the finished insets, must keep both inset kinds.
        val copy = WindowInsetsHelper.newWindowInsetsBuilderFrom(builder.build()).build()
        assertEquals(listOf(Insets.of(1, 2, 3, 4), Insets.of(5, 6, 7, 8)), listOf(copy.stableInsets, copy.systemWindowInsets))

        // This reads a font file from the host machine, so the test needs that file to exist.
        val font = Font.Builder(File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")).build()
        val typeface = WindowInsetsHelper.newCustomFallbackBuilder(WindowInsetsHelper.newFontFamilyBuilder(font).build())
        WindowInsetsHelper.addCustomFallbackFamily(typeface, WindowInsetsHelper.newFontFamilyBuilder(font).build())
        WindowInsetsHelper.setSystemFallbackName(typeface, "sans-serif")
        assertTrue(typeface.build() != null)
    }
}
