/*
 * Fixes by example the results expected from short-named array, collection and string extensions
 * and from kotlin.text.a_2, with inputs small enough to trace by hand. Each assertion compares one
 * call against a literal expected value, so any change in behaviour shows up as a single failing
 * line.
 */
package app

import io.sentry.android.replay.ReplayFrame
import kotlin.random.Random
import kotlin.text.a_2
import org.junit.Assert.*
import org.junit.Test

class KotlinHelpersTest {
    @Test
    fun arrays() {
        val ints = IntArray(4)
        // Only slots 1 and 2 change, taking 2 and 3 from the source. Slots 0 and 3 keep their
        // zeros.
        intArrayOf(1, 2, 3).a(ints, 1, 1, 3)
        assertArrayEquals(intArrayOf(0, 2, 3, 0), ints)
        intArrayOf(7, 8).e(ints, 1)
        assertEquals(7, ints[0])
        // Bytes 5 and 6 land at indices 1 and 2, the 9 is not copied, and index 0 stays zero.
        assertArrayEquals(byteArrayOf(0, 5, 6), byteArrayOf(5, 6, 9).d(ByteArray(3), 1, 2))
        assertEquals(listOf<Any?>(3), arrayOf<Any?>(1, 2, 3).g())
        assertEquals(listOf<Any?>(), arrayOf<Any?>(1).g())
        // Byte arrays are expected with ", " separators, while the other three renderings have no
        // spaces.
        assertEquals(listOf("[1, 2]", "[1,2]", "[1.5]", "[x,null]"),
            listOf(byteArrayOf(1, 2).h(), intArrayOf(1, 2).k(), doubleArrayOf(1.5).i(), arrayOf<Any?>("x", null).m()))
        // This call is expected to throw rather than clip the range to the one-element
        // destination.
        assertTrue(runCatching { longArrayOf(1).b(LongArray(1), 1, 0, 1) }.exceptionOrNull() is IndexOutOfBoundsException)
    }

    @Test
    fun collections() {
        // 45 elements make two chunks of 20 and a last chunk of 5 holding the remainder.
        assertEquals(listOf(20, 20, 5), List<Any?>(45) { it }.B().map { it.size })
        // The one-element list limits the result to a single pair, with the argument's element
        // first.
        assertEquals(listOf("a" to 1), arrayListOf<Any?>(1, 2).C(listOf("a")))
        assertEquals(listOf<Any?>(1, 2, 3), listOf<Any?>(2, 3).q(listOf(1)))
        // A plain Iterable is expected to give 10, while a list gives its real size of 2.
        assertEquals(listOf(10, 2), listOf(sequenceOf(1).asIterable(), listOf(1, 2)).map { (it as Iterable<Any?>).g() })
        assertNull(listOf<Double>().o())
        assertEquals(listOf<Any?>(1, 2), x(2, listOf(1, 2, 3)))
        // A count larger than the list returns all three elements, and a negative count is
        // rejected.
        assertEquals(3, x(9, listOf(1, 2, 3)).size)
        assertTrue(runCatching { x(-1, listOf()) }.exceptionOrNull() is IllegalArgumentException)
        val items = listOf<Any?>(1, 2)
        assertEquals("1, 2", items.m(null, null, null, null, 63))
        assertEquals("<x1-x2>", items.m("-", "<", ">", { "x$it" }, 8 or 16))
        assertEquals("<...>", items.m("-", "<", ">", null, 16 or 32))
        assertTrue(runCatching { items.m("-", "<", ">", null, 8) }.exceptionOrNull() is NullPointerException)
        val reversed = arrayListOf<Any?>(1, 2)
        val view = reversed.e()
        reversed += 3
        // The view reflects the later addition of 3, so it is a live reversed view, not a copy.
        assertEquals(listOf<Any?>(3, 2, 1), view)
        val frames = mutableListOf<Any?>(ReplayFrame(2), ReplayFrame(1))
        frames.u(io.sentry.android.replay.`ReplayCache$Companion$fromDisk$$inlined$sortBy$1`())
        // After sorting, the frames are ordered by ascending timestamp.
        assertEquals(listOf(1L, 2L), frames.map { (it as ReplayFrame).timestamp })
    }

    @Test
    fun strings() {
        assertEquals(listOf("txt", ""), listOf("a.b.txt".t(), "ab".t()))
        assertEquals(listOf("b.txt", "ab"), listOf("a.b.txt".s("."), "ab".w()))
        assertEquals(listOf("c", "b", "ab"), listOf("a\$b.c".u('.'), "a\$b".r(), "ab".r()))
        // Two nulls count as equal, letters match regardless of case, and null never equals a
        // non-null string.
        assertTrue(null.h(null) && "A".h("a") && !"a".h(null))
        assertEquals("", q())
        assertEquals("ab  ", j(4, "ab"))
        // A string already longer than the width is returned unchanged.
        assertEquals("abc", j(2, "abc"))
        assertEquals(listOf("a", "b,c"), "a;b,c".o(arrayOf(";"), 0, 0))
        assertEquals(listOf("a", "b", "c"), "a;b;c".o(arrayOf(";"), 2, 4))
        // The same seed must produce the same result.
        assertEquals(k(Random(1)), k(Random(1)))
        assertEquals("path", "file://path".l())
    }

    @Test
    fun delimiterSearch() {
        // Each result pairs the start index with the match length. The boolean turns on
        // case-insensitive matching, which is why B is found only when it is true.
        assertEquals(1 to 1, a_2(false, 0, charArrayOf(',', ';')).invoke("a;b,c", 0))
        assertEquals(1 to 1, a_2(true, 0, charArrayOf('B')).invoke("abc", 0))
        assertNull(a_2(false, 0, charArrayOf('B')).invoke("abc", 0))
        // Searching from 1 skips the first ab, so the match is the one at index 3 with length 2.
        assertEquals(3 to 2, a_2(false, 1, listOf("ab")).invoke("abcab", 1))
        // A negative start is treated as 0. Of the candidates, ab wins over a here, with length 2.
        assertEquals(0 to 2, a_2(false, 1, listOf("ab", "a")).invoke("abc", -3))
        assertEquals(1 to 2, a_2(true, 1, listOf("BC")).invoke("abc", 0))
        // An empty candidate matches at the start position with length 0.
        assertEquals(3 to 0, a_2(false, 1, listOf("x", "")).invoke("abc", 3))
        assertEquals(1 to 2, a_2(true, 1, listOf("ab")).invoke(StringBuilder("xAby"), 0))
        assertNull(a_2(false, 1, listOf("z", "y")).invoke(StringBuilder("abc"), 0))
    }
}
