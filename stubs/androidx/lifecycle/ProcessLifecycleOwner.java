/*
 * Stand-in for androidx.lifecycle's ProcessLifecycleOwner: counts the started and resumed
 * activities and records the process events it dispatches.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public final List<String> events = new ArrayList<>();

    /** Pauses the process once no activity is resumed. */
    public void dispatchPauseIfNeeded() {
        if (resumedCounter == 0) {
            pauseSent = true;
            events.add("ON_PAUSE");
        }
    }

    /** Stops the process once no activity is started and the pause was sent. */
    public void dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent) {
            events.add("ON_STOP");
        }
    }
}
