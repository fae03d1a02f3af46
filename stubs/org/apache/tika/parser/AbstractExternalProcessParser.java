/*
 * Small replacement for tika's AbstractExternalProcessParser: the external processes its parsers
 * started, which b ends.
 */
package org.apache.tika.parser;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractExternalProcessParser {
    private static final Set<Process> PROCESSES = ConcurrentHashMap.newKeySet();

    public static void register(Process process) {
        PROCESSES.add(process);
    }

    /** Ends every registered process that still runs. */
    public static void b() {
        PROCESSES.forEach(Process::destroyForcibly);
        PROCESSES.clear();
    }
}
