/*
 * Runnable whose run makes one static call picked by kind. Kind 2 runs SentryNdk.a, kind 3 runs
 * AbstractExternalProcessParser.b, and any kind above 3 runs ProcessUtils.a.
 */
package app.jobs;

import io.sentry.android.ndk.SentryNdk;

import org.apache.tika.parser.AbstractExternalProcessParser;
import org.apache.tika.utils.ProcessUtils;

public final class JobActionRunnable implements Runnable {
    public final int kind;

    public JobActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Kind 1 does nothing; CallbackDispatcher passes new JobActionRunnable(1) as the
                // second argument of processor.b.
                break;
            case 2:
                SentryNdk.a();
                break;
            case 3:
                AbstractExternalProcessParser.b();
                return;
            default:
                ProcessUtils.a();
                return;
        }
    }
}
