/*
 * Small replacement for tika's ProcessUtils: the processes it started by id, which a ends.
 */
package org.apache.tika.utils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ProcessUtils {
    private static final Map<String, Process> PROCESS_MAP = new ConcurrentHashMap<>();

    private ProcessUtils() {
    }

    /** Keeps the process until a; answers its id. */
    public static String register(Process process) {
        String id = UUID.randomUUID().toString();
        PROCESS_MAP.put(id, process);
        return id;
    }

    /** Ends every registered process that still runs. */
    public static void a() {
        PROCESS_MAP.values().forEach(Process::destroyForcibly);
        PROCESS_MAP.clear();
    }
}
