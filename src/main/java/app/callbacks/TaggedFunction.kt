/*
 * Bundles several one-argument callbacks into one class. The constructor fixes a target and an
 * integer tag, and invoke picks its behaviour by that tag. Each branch casts target and p1 to the
 * types it expects, so a wrong pairing of tag and target fails only when invoke runs.
 */
package app.callbacks

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final

import io.sentry.flutter.SentryFlutter
import io.sentry.flutter.SentryFlutterPlugin

import kotlin.collections.AbstractCollection
import kotlin.jvm.functions.Function0

class TaggedFunction(
    val target: Any?,
    val tag: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (tag) {
        0    -> (target as CameraX).initializeFuture
        1    -> {
            val store = target as DataStoreImpl<Any?>
            // A non-null Throwable is wrapped in Final and passed to tryUpdate before the close
            // check; a null error goes straight to that check.
            val error = p1 as Throwable?
            if (error != null) {
                store.h.tryUpdate(Final(error))
            }
            if (store.j.isInitialized()) {
                store.storageConnection.close()
            }
            Unit
        }
        2    -> SentryFlutter.A(target as SentryFlutter, p1 as Boolean?)
        3    -> SentryFlutterPlugin.b(target as SentryFlutterPlugin, p1 as Boolean?)
        // A p1 that is the collection itself yields the placeholder text. Anything else yields its
        // toString, so a null element gives "null".
        4    -> (target as AbstractCollection<*>?).let { if (p1 === it) "(this Collection)" else p1.toString() }
        5    -> {
            val liveData = target as MappingRedirectableLiveData<Any?, Any?>
            liveData.value = liveData.c.apply(p1)
            Unit
        }
        6    -> (target as Function0<*>).invoke()
        7    -> (target as MatchGroupCollection).get(p1 as Int)
        else -> (target as String?) + (p1 as String)
    }
}
