/*
 * Wraps a process id so it can be passed through an Android Parcel, and reads that process's
 * details from /proc on demand. Only the pid is parcelled; stat and status are re-read on each
 * call, so they reflect the process at that moment.
 */
package com.valbelix.process2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.IOException;

public class ProcessInfo implements Parcelable {
    public final int pid;

    /**
     * Only the status fallback can throw, since a failed cmdline read is caught and turned into
     * null.
     */
    public static String readProcessName(int pid) throws IOException {
        String out;
        try {
            // trim() also drops trailing NUL characters, because it removes every char up to
            // U+0020.
            out = IoUtils.readFile(String.format("/proc/%d/cmdline",pid)).trim();
        }
        catch(IOException ex) {out = null;}
        // Fall back to the status file when cmdline is unreadable or empty
        return TextUtils.isEmpty(out) ? ProcStatus.read(pid).getName() : out;
    }


    public ProcessInfo(int pid) {
        this.pid = pid;
    }

    public ProcStat getStat() throws IOException {
        return ProcStat.read(pid);
    }

    public ProcStatus getStatus() throws IOException {
        return ProcStatus.read(pid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor must read fields in this same order.
        dest.writeInt(this.pid);
    }

    protected ProcessInfo(Parcel in) {
        this.pid = in.readInt();
    }

    public static final Parcelable.Creator<ProcessInfo> CREATOR = new Parcelable.Creator<ProcessInfo>() {
        @Override
        public ProcessInfo createFromParcel(Parcel source) {
            return new ProcessInfo(source);
        }

        @Override
        public ProcessInfo[] newArray(int size) {
            return new ProcessInfo[size];
        }
    };
}
