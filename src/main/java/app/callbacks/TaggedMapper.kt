/*
 * Maps an argument to a value by an integer tag fixed at construction, so one class serves several
 * unrelated lambda sites.
 */
package app.callbacks

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.datastore.core.createSingleProcessCoordinator
import androidx.datastore.preferences.core.Preferences

import io.sentry.Integration
import io.sentry.flutter.SentryFlutterPlugin

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class TaggedMapper(
    val tag: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (tag) {
        0    -> ProcessCameraProvider.b
        1    -> emptyList<Any?>()
        2    -> createSingleProcessCoordinator(p1 as File)
        3    -> {
            val entry = p1 as Map.Entry<*, *>
            val value = entry.value
            // Byte arrays go through ArraysKt.h, because their own toString shows no contents. For
            // example, key "n" with value 3 gives "  n = 3".
            val text = if (value is ByteArray) value.h() else value.toString()
            "  " + (entry.key as Preferences.Key<*>).name + " = " + text
        }
        4    -> SentryFlutterPlugin.e(p1 as Integration)
        // These are safe casts: a p1 of any other type yields null rather than throwing.
        5    -> p1 as? CoroutineDispatcher
        6    -> p1 as? ExecutorCoroutineDispatcher
        else -> p1 as String
    }
}
