/*
 * Runnable that captures a name and a time so DeferredTaskRunner.runNamedCallback can be called
 * later with exactly those values, on whichever thread runs the task.
 */
package app.measurement.service;

public final class DeferredCallbackTask implements Runnable {

	public final DeferredTaskRunner owner;

	public final long time;

	public final String name;

	public DeferredCallbackTask(DeferredTaskRunner owner,
			String name, long time) {
		this.owner = owner;
		this.name = name;
		this.time = time;
	}

	@Override
	public final void run() {
		DeferredTaskRunner.runNamedCallback(owner, name, time);
	}
}
