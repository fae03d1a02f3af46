package app

import android.app.job.JobScheduler
import android.net.ConnectivityManager
import app.jobs.UploadRetryRunnable
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.InMemoryEventStore
import com.google.android.datatransport.runtime.time.WallTimeClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = InMemoryEventStore()
    private val uploader = Uploader(app, store, JobInfoScheduler(app), store, WallTimeClock(), store)

    @Test
    fun withoutNetworkTheNextAttemptIsScheduled() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)!!).setActiveNetworkInfo(null)
        var ran = false
        UploadRetryRunnable(uploader, TransportContext("cct"), 2) { ran = true }.run()
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(3, job.extras.getInt("attemptNumber"))
        assertTrue(ran)
    }
}
