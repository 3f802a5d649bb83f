/*
 * When run, posts a kind-3 task carrying itself, with its two time values, to the scheduler of the
 * holder's service.
 */
package app.task;

import java.util.Objects;

public final class TimedRunnable implements Runnable {
	public final ExecutorHolder holder;

	public final long timestamp;
	public final long deadline;

	public TimedRunnable(ExecutorHolder holder, long timestamp, long deadline) {
		this.holder = Objects.requireNonNull(holder);
		this.timestamp = timestamp;
		this.deadline = deadline;
	}

	@Override
	public final void run() {
		// The casts throw unless the holder's target is a ServiceRef wrapping a ServiceContext.
		final TaskScheduler scheduler = ((ServiceContext) ((ServiceRef) holder.target).service).scheduler;
		ServiceContext.checkComponent(scheduler);
		scheduler.post(new KindRunnable(3, this));
	}
}
