/*
 * Supplies the delimiter search used for splitting: given a char sequence and a start index, it
 * finds the earliest delimiter occurrence, with b as the ignore-case flag. A search step can be
 * repeated from just past each returned match to walk the whole sequence.
 */
package kotlin.text

/**
 * Finds the next delimiter at or after a start index: kind [a] 0 looks for any of the chars in [c],
 * any other kind for any of the strings in [c]. Yields the match's index and length, or null.
 */
@Suppress("UNCHECKED_CAST", "ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class a_2(
    @JvmField val b: Boolean,
    @JvmField val a: Int,
    @JvmField val c: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, startIndex: Any?): Any? = when (a) {
        0 -> {
            val delimiters = c as CharArray
            val sequence = receiver as CharSequence
            val intValue = startIndex as Int
            val indexOfAny = sequence.indexOfAny(delimiters, intValue, b)
            // A char delimiter always has length 1; a negative index means no match.
            if (indexOfAny < 0) null else indexOfAny to 1
        }
        else -> {
            val delimiters = c as List<String>
            val sequence = receiver as CharSequence
            val intValue = startIndex as Int
            var match: Pair<Int, String>? = null
            // A case-sensitive search for a single delimiter needs no per-index scan, so plain
            // indexOf finds it directly.
            if (!b && delimiters.size == 1) {
                val s = delimiters.single()
                val i = sequence.indexOf(s, intValue)
                if (i >= 0) {
                    match = i to s
                }
            } else {
                // The range includes length itself so an empty delimiter can match at the end, and
                // a negative start is clamped, so start -3 scans from 0.
                val progression: IntProgression = IntRange(intValue.coerceAtLeast(0), sequence.length)
                if (sequence is String) {
                    for (index in progression) {
                        // The earliest index wins; at one index the first delimiter in list order
                        // wins, so ["ab", "a"] at index 0 of "abc" matches "ab".
                        val s = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, b) }
                        if (s != null) {
                            match = index to s
                            break
                        }
                    }
                } else {
                    for (index in progression) {
                        // Non-String sequences are compared character by character through
                        // regionMatchesImpl.
                        val s = delimiters.firstOrNull { it.regionMatchesImpl(0, sequence, index, it.length, b) }
                        if (s != null) {
                            match = index to s
                            break
                        }
                    }
                }
            }
            // Replaces the matched delimiter with its length, giving null when nothing matched.
            match?.let { it.first to it.second.length }
        }
    }
}
