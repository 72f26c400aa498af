/*
 * Checks three helpers under Robolectric against the JVM that runs the tests. It looks up the
 * process name of the JVM's own pid, round-trips a ProcessInfo through a Parcel, and has
 * TaskScheduler run one task at once and one after a 300 ms delay.
 */
package com.valbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.valbelix.process2.ProcStatus;
import com.valbelix.process2.ProcessInfo;
import com.valbelix.task.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ValbelixTest {

    /**
     * ProcessHandle gives the pid as a long; it is narrowed to int here for the helpers.
     */
    private static int ownPid() {
        return (int) ProcessHandle.current().pid();
    }

    @Test
    public void readsTheNameOfThisProcess() throws Exception {
        String name = ProcessInfo.readProcessName(ownPid());
        // cmdline starts with the java binary that runs this JVM
        assertTrue(name, name.contains("java"));
        assertEquals("java", ProcStatus.read(ownPid()).getName());
    }

    @Test
    public void processInfoSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new ProcessInfo(ownPid()).writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote,
        // not from its end.
        parcel.setDataPosition(0);
        assertEquals(ownPid(), ProcessInfo.CREATOR.createFromParcel(parcel).pid);
        parcel.recycle();
    }

    @Test
    public void taskSchedulerRunsNowAndAfterADelay() throws Exception {
        CountDownLatch now = new CountDownLatch(1);
        CountDownLatch later = new CountDownLatch(1);
        long start = System.nanoTime();
        // A one-element array lets the lambda record its time, because a lambda can only capture
        // effectively final locals.
        long[] laterAt = new long[1];
        TaskScheduler.execute(now::countDown);
        TaskScheduler.executeDelayed(() -> { laterAt[0] = System.nanoTime(); later.countDown(); }, 300);
        assertTrue(now.await(5, TimeUnit.SECONDS));
        assertTrue(later.await(5, TimeUnit.SECONDS));
        // The start time is taken before either task is queued, so a delayed run that came too
        // early would show under 300 ms.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(laterAt[0] - start) >= 300);
    }
}
