/*
 * Hint consumer that marks an envelope's submission as not sent.
 */
package io.sentry.transport;

import io.sentry.hints.SubmissionResult;
import io.sentry.util.HintUtils;

public final class d_2 implements HintUtils.SentryConsumer {
    @Override // io.sentry.util.HintUtils.SentryConsumer
    public final void accept(Object hint) {
        ((SubmissionResult) hint).setResult(false);
    }
}
