/*
 * Reads a process's /proc status file once and looks up values in the stored text.
 */
package com.valbelix.process2;

import java.io.IOException;

/**
 * The "Key:\tvalue" lines of /proc/[pid]/status.
 */
public class ProcStatus {
    private final String content;

    private ProcStatus(String content) {
        this.content = content;
    }

    public static ProcStatus read(int pid) throws IOException {
        return new ProcStatus(IoUtils.readFile(String.format("/proc/%d/status", pid)));
    }

    public String getName() {
        // Returns the first Name line, trimmed: "Name:\tworker" gives "worker"; null if no line
        // starts with "Name:".
        for (String line : content.split("\n")) {
            if (line.startsWith("Name:")) {
                return line.substring("Name:".length()).trim();
            }
        }
        return null;
    }
}
