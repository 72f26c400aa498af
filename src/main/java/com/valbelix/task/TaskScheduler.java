/*
 * Runs tasks on one shared pool of six threads created at class load; immediate runs use a zero
 * delay.
 */
package com.valbelix.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
		private static ScheduledExecutorService executor = Executors.newScheduledThreadPool(6);

		public static void execute(Runnable task) {
			executeNow(task, false);
		}

		public static void executeDelayed(Runnable task, long delayMillis) {
			schedule(task, delayMillis);
		}

		public static void executeNow(Runnable task, boolean forced) {
			executor.schedule(task, 0L, TimeUnit.MILLISECONDS);
		}

		/**
		 * The returned future is discarded, so a task's exception is never reported to the caller.
		 */
		public static void schedule(Runnable task, long delayMillis) {
			executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
		}
}
