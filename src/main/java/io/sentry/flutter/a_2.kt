/*
 * Each case casts the single argument to the type its SentryFlutter target expects, and passes the
 * shared reference b along unchanged.
 */
package io.sentry.flutter

import kotlin.jvm.internal.Ref

/** Forwards its argument to one of SentryFlutter's callbacks, chosen by [a]. */
@Suppress("UNCHECKED_CAST", "ClassName")
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Ref.ObjectRef<Any?>
) : Function1<Any?, Any?> {
    /**
     * Any selector other than 0 or 1 reaches SentryFlutter.a. A non-null argument that is not a
     * List (or, for 1, not a Map) throws ClassCastException, while null passes through.
     */
    override fun invoke(args: Any?): Any? = when (a) {
        0 -> SentryFlutter.t(b, args as List<Any?>?)
        1 -> SentryFlutter.h(b, args as Map<Any?, Any?>?)
        else -> SentryFlutter.a(b, args as List<Any?>?)
    }
}
