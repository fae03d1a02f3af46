/*
 * Checks a file-backed DataStoreImpl built on a temporary preferences file through the tagged
 * helper callbacks. The tests cover opening storage connections, reading the coordinator,
 * completing the store, draining a finished SimpleActor and formatting preference entries as text.
 * JUnit creates a new instance for each test method, so every test gets its own file and store and
 * no state carries over between tests.
 */
package app

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.FileStorage
import androidx.datastore.core.Final
import androidx.datastore.core.SimpleActor
import androidx.datastore.core.SingleProcessCoordinator
import androidx.datastore.core.a_2
import androidx.datastore.core.d_2
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.callbacks.TaggedFunction
import app.callbacks.TaggedMapper
import java.io.File
import org.junit.Assert.*
import org.junit.Test

class DataStoreTest {
    /**
     * deleteOnExit removes the file only when the JVM exits, so each test instance leaves its file
     * in place until then.
     */
    private val file = File.createTempFile("settings", ".preferences_pb").apply { deleteOnExit() }
    private val store = DataStoreImpl<Any?>(FileStorage(file))

    @Test
    fun connectionsAndCoordinators() {
        // With 0 the helper is expected to open a new connection on every call, which is why the
        // second call must not return the same object.
        val opened = a_2(store, 0).invoke() as FileStorage.Connection<*>
        assertNotSame(opened, a_2(store, 0).invoke())
        assertSame(store.storageConnection.coordinator, a_2(store, 1).invoke())
        // The coordinator is expected to record the canonical form of the path rather than the
        // path exactly as given.
        assertEquals(file.canonicalPath, (TaggedMapper(2).invoke(file) as SingleProcessCoordinator).filePath)
    }

    @Test
    fun completionClosesTheStore() {
        TaggedFunction(store, 1).invoke(null)
        assertFalse(store.j.isInitialized())
        // The connection is read between the two completion calls so the test holds the instance
        // that the second call must close.
        val connection = store.storageConnection as FileStorage.Connection<*>
        TaggedFunction(store, 1).invoke(null)
        assertTrue(connection.closed)
        // A null cause leaves the current state null, while the non-null cause below must be
        // carried into a Final state unchanged.
        assertNull(store.h.currentState)
        val error = IllegalStateException("done")
        TaggedFunction(store, 1).invoke(error)
        assertSame(error, (store.h.currentState as Final).finalException)
    }

    @Test
    fun aFinishedActorHandsOnItsMessages() {
        val actor = SimpleActor()
        // Both messages are queued before the drain so that it has two pending items to hand on.
        listOf("a", "b").forEach { actor.c.trySend(it) }
        val seen = mutableListOf<Any?>()
        val cause = IllegalStateException("closed")
        val drain = d_2({ t: Throwable? -> seen += t }, actor, { m: Any?, t: Throwable? -> seen.add(listOf(m, t)) }, 0)
        drain.invoke(cause)
        // The completion callback runs first with the cause, and then each queued message goes to
        // the handler with that same cause, in send order.
        assertEquals(listOf(cause, listOf("a", cause), listOf("b", cause)), seen)
        // Once drained, the actor refuses any new message.
        assertFalse(actor.c.trySend("c"))
        seen.clear()
        // An actor with nothing queued passes no messages to the handler.
        d_2({ _: Throwable? -> }, SimpleActor(), { m: Any?, _: Throwable? -> seen += m }, 0).invoke(cause)
        assertEquals(listOf<Any?>(), seen)
    }

    @Test
    fun aPreferenceEntryAsText() {
        // An entry is rendered as two spaces, the key name, " = " and the value, and a byte array
        // is shown as its contents, for example [1, 2].
        assertEquals("  n = 3", TaggedMapper(3).invoke(mapOf(Pair(intPreferencesKey("n"), 3)).entries.single()))
        assertEquals("  b = [1, 2]", TaggedMapper(3).invoke(mapOf(Pair(byteArrayPreferencesKey("b"), byteArrayOf(1, 2))).entries.single()))
    }
}
