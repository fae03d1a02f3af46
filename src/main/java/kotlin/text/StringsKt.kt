/*
 * String helpers wrapping standard search, split, substring and padding calls, plus
 * device-manufacturer and random-character helpers. Each function returns a new value and leaves
 * its receiver unchanged.
 */
@file:JvmName("StringsKt_2")

package kotlin.text

import android.os.Build
import kotlin.random.Random

/**
 * Matches name anywhere in the device manufacturer string, ignoring case.
 */
fun c(name: String): Boolean = Build.MANUFACTURER.contains(name, true)

fun String.d(): Boolean = contains('.')

fun String.e(other: String): Boolean = contains(other)

fun String.f(): String = dropLast(1)

fun String.g(suffix: String): Boolean = endsWith(suffix)

/**
 * Two nulls compare equal; a null and a non-null never do.
 */
fun String?.h(other: String?): Boolean {
    return equals(other, ignoreCase = true)
}

fun String.i(): Int = indexOf("/")

/**
 * Strings already at least length long are returned unchanged.
 */
fun j(length: Int, s: String): String = s.padEnd(length)

/**
 * Draws one character from the fixed alphabet using the caller's Random, so a seeded Random
 * repeats its choices.
 */
fun k(random: Random): Char = "23456789abcdefghjkmnpqrstvwxyz".random(random)

fun String.l(): String = removePrefix("file://")

fun String.m(oldValue: String, newValue: String): String = replace(oldValue, newValue)

fun String.n(delimiters: CharArray): List<String> = split(*delimiters)

/** Bit 4 of [defaults] makes [limit] fall back to its default of 0. */
fun String.o(delimiters: Array<String>, limit: Int, defaults: Int): List<String> =
    split(*delimiters, limit = if ((defaults and 4) != 0) 0 else limit)

fun String.p(prefix: String): Boolean = startsWith(prefix)

/**
 * With no hyphen in the constant, this yields the empty fallback.
 */
fun q(): String = "18.6.1".substringAfter("-", "")

/**
 * Without a '$' the whole string is returned.
 */
fun String.r(): String = substringAfter('$')

fun String.s(delimiter: String): String = substringAfter(delimiter)

/**
 * "a.b.txt" gives "txt"; with no dot the result is empty.
 */
fun String.t(): String = substringAfterLast('.', "")

fun String.u(delimiter: Char): String = substringAfterLast(delimiter)

fun String.v(delimiter: String): String = substringBefore(delimiter)

/**
 * Without a dot the whole string is returned.
 */
fun String.w(): String = substringBeforeLast(".")
