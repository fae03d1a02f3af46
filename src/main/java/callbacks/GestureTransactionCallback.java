/*
 * Receives the scope's current transaction for a gesture: a scope with none gets the gesture's
 * transaction, and a scope that holds one keeps it.
 */
package callbacks;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

public final class GestureTransactionCallback implements Scope.IWithTransaction {
    public final SentryGestureListener listener;
    public final IScope scope;
    public final ITransaction transaction;

    public GestureTransactionCallback(SentryGestureListener listener, IScope scope, ITransaction transaction) {
        this.listener = listener;
        this.scope = scope;
        this.transaction = transaction;
    }

    @Override // io.sentry.Scope.IWithTransaction
    public void accept(ITransaction current) {
        if (current == null) {
            this.scope.setTransaction(this.transaction);
        }
    }
}
