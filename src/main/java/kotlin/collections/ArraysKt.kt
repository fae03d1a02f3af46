/*
 * Thin wrappers over the standard copyInto and joinToString for primitive and object arrays, used
 * to copy ranges between arrays and to render arrays as bracketed text.
 */
@file:JvmName("ArraysKt_2")

package kotlin.collections

import java.io.IOException

/**
 * Copies the half-open range [startIndex, endIndex) to destinationOffset; copyInto throws
 * IndexOutOfBoundsException when either range falls outside its array.
 */
fun IntArray.a(destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun LongArray.b(destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun Array<Any?>.c(destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Always copies from index 0 and returns the destination array that copyInto fills.
 */
fun ByteArray.d(destination: ByteArray, destinationOffset: Int, endIndex: Int): ByteArray =
    copyInto(destination, destinationOffset, 0, endIndex)

/**
 * Copies [0, endIndex) to the start of destination.
 */
fun IntArray.e(destination: IntArray, endIndex: Int) {
    copyInto(destination, endIndex = endIndex)
}

fun Array<Any?>.f(destination: Array<Any?>, endIndex: Int) {
    copyInto(destination, endIndex = endIndex)
}

/**
 * Yields an empty list when the array holds fewer than two elements.
 */
fun Array<Any?>.g(): List<Any?> = drop(2)

/**
 * Unlike the other renderers, this one separates with ", ", so bytes 1 and 2 give "[1, 2]" rather
 * than "[1,2]".
 */
fun ByteArray.h(): String = joinToString(", ", "[", "]")

@Throws(IOException::class)
fun DoubleArray.i(): String = joinToString(",", "[", "]")

@Throws(IOException::class)
fun FloatArray.j(): String = joinToString(",", "[", "]")

@Throws(IOException::class)
fun IntArray.k(): String = joinToString(",", "[", "]")

@Throws(IOException::class)
fun LongArray.l(): String = joinToString(",", "[", "]")

fun Array<Any?>.m(): String = joinToString(",", "[", "]")

@Throws(IOException::class)
fun ShortArray.n(): String = joinToString(",", "[", "]")
