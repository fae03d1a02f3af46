/*
 * Robolectric tests run the app's upload-retry, critical-section, dispatch and listener classes
 * against one in-memory event store and a job-info scheduler over the shadowed JobScheduler. The
 * store fills three of the uploader's arguments, and one test swaps one of them for a guard that
 * always throws. Each test runs a runnable or section, then checks the store, the captured
 * callbacks and warnings, or the pending jobs through attempts().
 */
package app

import android.app.job.JobScheduler
import android.net.ConnectivityManager
import app.dispatch.ArgsRunnable
import app.dispatch.DispatchingRunnable
import app.jobs.BatchQuerySection
import app.jobs.CallbackDispatcher
import app.jobs.RecordFailureSection
import app.jobs.UploadRetryRunnable
import app.listeners.TaggedCallback
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.InMemoryEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.time.WallTimeClock
import java.util.logging.Handler
import java.util.logging.LogRecord
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = InMemoryEventStore()
    private val scheduler = JobInfoScheduler(app)
    /**
     * The lambda is a clock fixed at 10 000 ms, in the slot where the guard test passes
     * WallTimeClock; a 30 000 ms backoff recorded at that time gives the 40 000 next call time
     * checked later.
     */
    private val uploader = Uploader(app, store, scheduler, store, { 10_000L }, store)
    private val cct = TransportContext("cct")
    private val event = EventInternal("e")
    /**
     * Set by each runnable's completion callback; the retry tests assert it whether the upload ran
     * or was rescheduled.
     */
    private var ran = false

    /** The attempt numbers of the scheduled jobs, by backend. */
    private fun attempts() = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs
        .associate { it.extras.getString("backendName") to it.extras.getInt("attemptNumber") }

    @Test
    fun withoutNetworkTheNextAttemptIsScheduled() {
        // No active network: the only effect checked is one cct job whose attempt number is the
        // given 2 plus one.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)!!).setActiveNetworkInfo(null)
        UploadRetryRunnable(uploader, cct, 2) { ran = true }.run()
        assertEquals(mapOf("cct" to 3), attempts())
        assertTrue(ran)
    }

    @Test
    fun withNetworkThePendingBatchIsSentAfterCleanUp() {
        val old = TransportContext("old")
        store.persist(old, event)
        // Sixteen failures on the old event; the test then expects no active context and no job,
        // so the run must both clear the old event and send cct's batch.
        repeat(16) { store.recordFailure(listOf(event)) }
        store.persist(cct, EventInternal("new"))
        UploadRetryRunnable(uploader, TransportContext("cct"), 2) { ran = true }.run()
        assertEquals(listOf<TransportContext>(), store.loadActiveContexts())
        assertEquals(mapOf<String, Int>(), attempts())
        assertTrue(ran)
    }

    @Test
    fun aFailingGuardSchedulesDirectly() {
        // Every critical section throws, yet the test still expects attempt 2 plus one, 3, to be
        // scheduled for cct.
        val guard = object : SynchronizationGuard {
            override fun <T> runCriticalSection(section: SynchronizationGuard.CriticalSection<T>): T =
                throw SynchronizationException("locked", null)
        }
        UploadRetryRunnable(Uploader(app, store, scheduler, guard, WallTimeClock(), store), cct, 2) { ran = true }.run()
        assertEquals(mapOf("cct" to 3), attempts())
        assertTrue(ran)
    }

    @Test
    fun theStoreIsKeptUnderTheGuard() {
        store.persist(cct, event)
        // Mode 0 answers whether cct has pending events, and mode 1 returns its batch, each run in
        // the store's critical section.
        assertEquals(true, store.runCriticalSection(BatchQuerySection(uploader, cct, 0)))
        assertEquals(listOf(event), store.runCriticalSection(BatchQuerySection(uploader, cct, 1)))
        // Fifteen failures at a 30 000 ms backoff: the fixed 10 000 plus 30 000 gives a next call
        // time of 40 000, and the tag-6 count stays 0.
        repeat(15) { store.runCriticalSection(RecordFailureSection(uploader, listOf(event), cct, 30_000L)) }
        assertEquals(40_000L, store.getNextCallTime(cct))
        assertEquals(0, store.runCriticalSection(TaggedCallback(store, 6)))
        // A sixteenth failure, with no backoff, turns that count to 1 and leaves nothing pending.
        store.runCriticalSection(RecordFailureSection(uploader, listOf(event), cct, 0L))
        assertEquals(1, store.runCriticalSection(TaggedCallback(store, 6)))
        assertEquals(false, store.runCriticalSection(BatchQuerySection(uploader, cct, 0)))
        store.persist(cct, event)
        // Mode 0 of the dispatcher is expected to clear the listed events from the store.
        store.runCriticalSection(CallbackDispatcher(0, uploader, listOf(event)))
        assertFalse(store.hasPendingEventsFor(cct))
    }

    @Test
    fun droppedCountsAreRecordedLoadedAndReset() {
        // Mode 1 adds dropped counts per source, so 3 and 2 load back under tag 5 as 5L.
        store.runCriticalSection(CallbackDispatcher(1, uploader, hashMapOf("src" to 3)))
        store.runCriticalSection(CallbackDispatcher(1, uploader, hashMapOf("src" to 2)))
        assertEquals(mapOf("src" to 5L), store.runCriticalSection(TaggedCallback(store, 5)))
        // Tag 7 on the uploader resets the counts, so the next load is empty.
        store.runCriticalSection(TaggedCallback(uploader, 7))
        assertEquals(mapOf<String, Long>(), store.runCriticalSection(TaggedCallback(store, 5)))
        // Run alone, outside any guard, a null count fails with NullPointerException.
        val nullCount = runCatching { CallbackDispatcher(1, uploader, hashMapOf("src" to null)).execute() }
        assertTrue(nullCount.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun aNewEventIsDecoratedStoredAndScheduled() {
        val warnings = mutableListOf<String>()
        DefaultScheduler.f.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { warnings += record.message }
            override fun flush() {}
            override fun close() {}
        })
        val backends = mapOf("cct" to TransportBackend { EventInternal(it.transportName + "+decorated") }, "bad" to TransportBackend { error("down") })
        val defaultScheduler = DefaultScheduler(backends, store, scheduler, store)
        val told = mutableListOf<Any?>()
        val callback = object : TransportScheduleCallback { override fun onSchedule(error: Exception?) { told += error?.javaClass } }
        // cct is decorated, stored and scheduled at attempt 1 with a null error; other has no
        // backend, giving IllegalArgumentException; bad's backend throws via error, so
        // IllegalStateException is reported.
        for (name in listOf("cct", "other", "bad")) ArgsRunnable(defaultScheduler, TransportContext(name), callback, event, 1).run()
        assertEquals(listOf(null, IllegalArgumentException::class.java, IllegalStateException::class.java), told)
        assertEquals(listOf("e+decorated"), store.loadBatch(cct).map { it.transportName })
        assertEquals(listOf(cct), store.loadActiveContexts())
        assertEquals(mapOf("cct" to 1), attempts())
        // Both failures are also logged, in the loop's order.
        assertEquals(listOf("Transport backend 'other' is not registered", "Error scheduling event down"), warnings)
    }

    @Test
    fun everyActiveContextIsRescheduled() {
        val initializer = WorkInitializer(store, scheduler, store)
        // With nothing stored no context is active, so no job is scheduled.
        DispatchingRunnable(initializer, 8).run()
        assertEquals(mapOf<String, Int>(), attempts())
        store.persist(cct, event)
        store.persist(TransportContext("fll"), event)
        DispatchingRunnable(initializer, 8).run()
        assertEquals(mapOf("cct" to 1, "fll" to 1), attempts())
    }
}
