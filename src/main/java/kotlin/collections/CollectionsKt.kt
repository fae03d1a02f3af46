/*
 * Short helpers over standard collection operations, covering conversion to primitive arrays,
 * chunking, zipping, joining, sorting and filtering. Most behave exactly like the call they wrap;
 * the comments below note edge cases that differ.
 */
@file:JvmName("CollectionsKt_2")
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import io.sentry.android.replay.`ReplayCache$Companion$fromDisk$$inlined$sortBy$1`

fun List<Long>.A(): LongArray = toLongArray()

/**
 * Partial windows are kept, so 45 elements yield chunks of 20, 20 and 5, and an empty list yields
 * no chunks.
 */
fun List<Any?>.B(): List<List<Any?>> = windowed(20, 20, true)

/**
 * Each pair takes its first value from other, and the result is as long as the shorter list.
 */
fun ArrayList<Any?>.C(other: List<Any?>): List<Pair<Any?, Any?>> = other.zip(this)

fun MutableCollection<Any?>.b(elements: Array<Any?>) {
    addAll(elements)
}

fun List<Any?>.c(collection: MutableCollection<Any?>) {
    collection.addAll(this)
}

fun d(vararg elements: Any?): ArrayList<Any?> = arrayListOf(*elements)

/**
 * Returns a live reversed view, so later changes to this list show through it.
 */
fun ArrayList<Any?>.e(): MutableList<Any?> = asReversed()

fun IntRange.f(): Sequence<Int> = asSequence()

/**
 * Returns the size for a Collection; any other Iterable gets the estimate 10.
 */
fun Iterable<Any?>.g(): Int = collectionSizeOrDefault(10)

fun Collection<Any?>.h(): List<Any?> = drop(1)

fun Set<Any?>.i(): List<Any> = filterNotNull()

/**
 * Throws NoSuchElementException when the collection is empty.
 */
fun Collection<Any?>.j(): Any? = first()

fun Set<Any?>.k(): Any? = firstOrNull()

fun ArrayList<Any?>.l(buffer: StringBuilder): Appendable = joinTo(buffer, "\n")

/**
 * Joins the elements; each set bit of [defaults] (1 separator, 2 prefix, 4 postfix, 8 limit,
 * 16 truncated, 32 transform) makes the matching argument fall back to its default value.
 */
fun Iterable<Any?>.m(
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaults: Int
): String = joinToString(
    separator = if ((defaults and 1) != 0) ", " else separator!!,
    prefix = if ((defaults and 2) != 0) "" else prefix!!,
    postfix = if ((defaults and 4) != 0) "" else postfix!!,
    limit = if ((defaults and 8) != 0) -1 else 0,
    truncated = if ((defaults and 16) != 0) "..." else throw NullPointerException(),
    transform = if ((defaults and 32) != 0) null else transform
)

fun ArrayList<Any?>.n(): Any? = lastOrNull()

/**
 * Returns null for an empty collection.
 */
fun Collection<Double>.o(): Double? = maxOrNull()

fun <T : Comparable<T>> ArrayList<T>.p(): T? = minOrNull()

/**
 * The elements of collection come first, so collection [1] with this [2, 3] gives [1, 2, 3].
 */
fun List<Any?>.q(collection: Collection<Any?>): List<Any?> = collection.plus(this)

fun MutableList<Any?>.r(predicate: (Any?) -> Boolean) {
    removeAll(predicate)
}

fun MutableSet<Any?>.s(predicate: (Any?) -> Boolean) {
    retainAll(predicate)
}

fun ArrayList<Any?>.t(): List<Any?> = shuffled()

/**
 * Sorts in place; sortWith is stable, so equal elements keep their order.
 */
fun MutableList<Any?>.u(comparator: `ReplayCache$Companion$fromDisk$$inlined$sortBy$1`) {
    sortWith(comparator as Comparator<Any?>)
}

fun <T : Comparable<T>> ArrayList<T>.v(): List<T> = sorted()

fun List<Any?>.w(comparator: Comparator<Any?>): List<Any?> = sortedWith(comparator)

/**
 * A negative n throws IllegalArgumentException, and an n larger than the list returns all of it.
 */
fun x(n: Int, list: List<Any?>): List<Any?> = list.take(n)

fun ArrayList<Byte>.y(): ByteArray = toByteArray()

fun List<Int>.z(): IntArray = toIntArray()
