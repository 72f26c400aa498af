/*
 * Reads a process's /proc stat file whole and keeps its single line with the surrounding
 * whitespace trimmed.
 */
package com.valbelix.process2;

import java.io.IOException;

/**
 * The line of /proc/[pid]/stat.
 */
public class ProcStat {
    private final String line;

    private ProcStat(String line) {
        this.line = line;
    }

    public static ProcStat read(int pid) throws IOException {
        return new ProcStat(IoUtils.readFile(String.format("/proc/%d/stat", pid)).trim());
    }
}
