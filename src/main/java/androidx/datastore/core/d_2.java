/*
 * Function1 that branches on a. Case 0 finishes a SimpleActor with a cause and drains its channel;
 * any other value forwards b, c, d and the argument to SentryFlutter.b. The three Object fields
 * are cast differently per case, so what they hold depends on a.
 */
package androidx.datastore.core;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.flutter.SentryFlutter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ChannelResult;

public final class d_2 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public d_2(Object first, Object second, Object third, int i) {
        this.a = i;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0:
                Function1 function1 = (Function1) this.b;
                SimpleActor simpleActor = (SimpleActor) this.c;
                Function2 function2 = (Function2) this.d;
                Throwable cause = (Throwable) value;
                function1.invoke(cause);
                // The channel is closed before the drain starts, so no further element can arrive
                // and the loop below is bound to reach an end.
                simpleActor.c.close(cause);
                while (true) {
                    // tryReceive never suspends, and getOrNull yields null once the channel is
                    // empty or closed, which ends the drain. Every element still buffered is
                    // passed to function2 together with the same cause.
                    Object orNull = ChannelResult.getOrNull_impl(simpleActor.c.tryReceive_PtdJZtk());
                    if (orNull == null) {
                        return Unit.INSTANCE;
                    }
                    function2.invoke(orNull, cause);
                }
            default:
                return SentryFlutter.b((SentryFlutter) this.b, (SentryAndroidOptions) this.c, (Map) this.d, (Map) value);
        }
    }
}
