/*
 * Runnable that captures a time so DeferredTaskRunner.runTimeCallback can be called later with
 * that value.
 */
package app.measurement.service;

public final class TimeCallbackTask implements Runnable {

	public final DeferredTaskRunner owner;

	public final long time;

	public TimeCallbackTask(DeferredTaskRunner owner, long time) {
		this.owner = owner;
		this.time = time;
	}

	@Override
	public final void run() {
		DeferredTaskRunner.runTimeCallback(owner, time);
	}

}
