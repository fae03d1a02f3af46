/*
 * Checks I/O and encoding helpers under Robolectric: per-thread buffer suppliers, byte-array
 * threshold callbacks, cleanup of external processes and draining of their output, path and
 * temp-file helpers, Protobuf tags on Firebase field descriptors, small arithmetic and text
 * helpers, reading binders from a Parcel, and resource closing. Two private helpers shape most
 * assertions. failure turns a block into the exception it throws, or null, and tag reads the
 * Protobuf tag a descriptor carries.
 */
package app

import android.os.Parcel
import app.callbacks.MultiFunction
import app.dispatch.DispatchingRunnable
import app.jobs.JobActionRunnable
import app.listeners.BufferSupplier
import app.listeners.TaggedCallback
import app.listeners.ThreadLocalBuffer
import audio.files.AudioFileHelper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.Protobuf
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.MalformedInputException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.PosixFilePermission.OWNER_READ
import java.nio.file.attribute.PosixFilePermissions
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.apache.commons.io.input.ProxyInputStream
import org.apache.commons.io.output.NullOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import org.apache.tika.parser.AbstractExternalProcessParser
import org.apache.tika.utils.ProcessUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IoEncodingTest {
    /**
     * Gives the thrown exception, or null when the block completes, so failing calls can be
     * asserted without try blocks.
     */
    private fun failure(block: () -> Unit) = runCatching(block).exceptionOrNull()
    /**
     * Null when the descriptor carries no Protobuf property.
     */
    private fun tag(descriptor: FieldDescriptor) = descriptor.getProperty(Protobuf::class.java)?.tag

    @Test
    fun perThreadBuffers() {
        // Each get is expected to allocate a fresh 8192-element array: bytes with 0 and chars with
        // 1.
        val bytes = BufferSupplier(0).get() as ByteArray
        assertEquals(8192, bytes.size)
        assertNotSame(bytes, BufferSupplier(0).get())
        assertEquals(8192, (BufferSupplier(1).get() as CharArray).size)
        // Both thread-local wrappers must give the calling thread the same array on repeated gets
        // while another thread gets a different one. The first wrapper has no supplier and must
        // still yield a ByteArray.
        for ((buffers, type) in listOf(ThreadLocalBuffer(null, 0) to ByteArray::class.java, ThreadLocalBuffer(BufferSupplier(1), 1) to CharArray::class.java)) {
            val mine = buffers.get()
            var theirs: Any? = null
            // join guarantees that the other thread's write to theirs is visible before the
            // comparison.
            thread { theirs = buffers.get() }.join()
            assertTrue(type.isInstance(mine) && mine === buffers.get() && theirs !== mine)
        }
    }

    @Test
    fun byteArrayThresholdCallbacks() {
        // %,d applies the default locale's digit grouping, for example 2,147,483,647 in an English
        // locale, so the expected text follows the same locale as the code under test.
        assertEquals("Cannot read more than %,d into a byte array".format(Int.MAX_VALUE), failure { MultiFunction(1).accept(null) }!!.message)
        // A non-null argument is expected to pass without throwing.
        MultiFunction(2).accept("ignored")
        val io = IOException("disk")
        // The same IOException instance must be rethrown, not wrapped.
        assertSame(io, failure { MultiFunction(3).accept(io) })
        assertSame(NullOutputStream.INSTANCE, MultiFunction(1).apply(null))
        val output = UnsynchronizedByteArrayOutputStream()
        assertSame(output, TaggedCallback(output, 0).apply("x"))
        // The proxy stream's handler must also rethrow the exception it receives as that same
        // instance.
        assertSame(io, failure { TaggedCallback(ProxyInputStream(ByteArrayInputStream(ByteArray(0))), 0).accept(io) })
    }

    @Test
    fun externalProcessHelpers() {
        // sleep 30 keeps both processes alive long enough that only the helper runnables can end
        // them within the 5-second waits.
        val (parserProcess, utilsProcess) = List(2) { ProcessBuilder("sleep", "30").start() }
        AbstractExternalProcessParser.register(parserProcess)
        ProcessUtils.register(utilsProcess)
        // The first runnable is expected to end only the process registered with the parser, so
        // the one registered with ProcessUtils must survive until the second runnable.
        JobActionRunnable(3).run()
        assertTrue(parserProcess.waitFor(5, TimeUnit.SECONDS) && utilsProcess.isAlive)
        JobActionRunnable(4).run()
        assertTrue(utilsProcess.waitFor(5, TimeUnit.SECONDS))
        // head writes one million bytes. If nobody read the pipe, the writer would block once the
        // pipe buffer filled, so an exit code of 0 shows the runnable drained the stream, and the
        // failed read afterwards shows the stream was closed.
        val writer = ProcessBuilder("head", "-c", "1000000", "/dev/zero").start()
        DispatchingRunnable(writer.inputStream, 22).run()
        assertTrue(writer.waitFor() == 0 && runCatching { writer.inputStream.read() }.isFailure)

        // A relative child is resolved under the base, while an absolute child replaces it, as
        // Path.resolve does.
        assertEquals(listOf(Path.of("/a/b"), Path.of("/c")), listOf("b", "/c").map { AudioFileHelper.resolveChildPath(it, Path.of("/a")) })
        val file = AudioFileHelper.createTempAttributesFile(arrayOf(PosixFilePermissions.asFileAttribute(setOf(OWNER_READ))))
        assertTrue(file.fileName.toString().startsWith("tika-external2-"))
        assertEquals(setOf(OWNER_READ), Files.getPosixFilePermissions(file))
        Files.delete(file)
        // 0xC3 opens a two-byte UTF-8 sequence but 0x28 is not a continuation byte, so a strict
        // decoder must report malformed input instead of substituting a replacement character.
        val bad = Files.createTempFile("bad", ".txt").also { Files.write(it, byteArrayOf(0xC3.toByte(), 0x28)) }
        assertTrue(failure { AudioFileHelper.openUtf8Reader(bad).use { it.readLine() } } is MalformedInputException)
        Files.delete(bad)
    }

    @Test
    fun fieldDescriptorsCarryProtobufTags() {
        val builders = List(5) { FieldDescriptor.builder("f$it") }
        // The returned builder carries the name passed in, while the tags 1 and 2 must still be
        // present on builders[0] and builders[1] in the check below.
        assertEquals("next", MultiFunction.addTaggedField(1, builders[0], "next").build().name)
        assertEquals("named", MultiFunction.addTaggedFieldNamed(2, builders[1], "named").build().name)
        MultiFunction.applyProperty(3, builders[2])
        MultiFunction.applyTagProperty(4, builders[3])
        assertEquals(listOf(1, 2, 3, 4), builders.take(4).map { tag(it.build()) })
        // builders[4] is reused because these helpers build a descriptor themselves and return it,
        // so only the returned descriptors are compared.
        assertEquals(listOf(5, 6, 7, 8), listOf(MultiFunction.addProtobufTag(5, builders[4]), MultiFunction.buildProperty(6, builders[4]),
            MultiFunction.buildTagProperty(7, builders[4]), MultiFunction.buildNumberProperty(8, builders[4])).map { tag(it) })
    }

    @Test
    fun arithmeticTextBindersAndClosing() {
        assertEquals(listOf(5, 5, 4, 13), listOf(MultiFunction.sumWithOffset(300, 1, 2), MultiFunction.sumWithOffsetLn(300, 1, 2),
            MultiFunction.sumWithOffset(127, 1, 2), MultiFunction.sumWithOffsetLn(-1, 1, 2)))
        assertEquals(11, MultiFunction.scaleAndOffset(7, 3, 2, 1))
        // A zero third argument is expected to raise ArithmeticException instead of returning a
        // value.
        assertTrue(failure { MultiFunction.scaleAndOffset(7, 3, 0, 1) } is ArithmeticException)
        // The result reads as first label, first number, second label, second number, even though
        // the second label is the last argument.
        assertEquals("w=3,h=4", MultiFunction.concatFormat("w=", 3, 4, ",h="))

        val wrapper = object : IObjectWrapper.Stub() {}
        // setDataPosition(0) rewinds the parcel, so the reads return the wrapper first and then
        // the null binder written after it.
        val parcel = Parcel.obtain().apply { writeStrongBinder(wrapper); writeStrongBinder(null); setDataPosition(0) }
        assertSame(wrapper, MultiFunction.readObjectWrapper(parcel))
        assertNull(MultiFunction.readObjectWrapper(parcel))

        var closed = false
        MultiFunction.closeResource { closed = true }
        assertTrue(closed)
        // A null resource is rejected with IllegalArgumentException rather than ignored.
        assertTrue(failure { MultiFunction.closeResource(null) } is IllegalArgumentException)
    }
}
