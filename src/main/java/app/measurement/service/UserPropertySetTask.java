/*
 * Runnable that captures one user property write, made up of name, origin, value and timestamp,
 * and replays it through EventController.setUserProperty when run.
 */
package app.measurement.service;

public final class UserPropertySetTask implements Runnable {

	public final EventController owner;
	
	public final Object value;
	
	public final String origin;
	public final String name;
	
	public final long timestamp;

	public UserPropertySetTask(EventController eventController,
			String name, String origin, Object value, long timestamp) {
		owner = eventController;
		this.name = name;
		this.origin = origin;
		this.value = value;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		// Name comes before origin in both the constructor and this call; the value is passed on
		// as the stored Object without conversion.
		owner.setUserProperty(name, origin, value, timestamp);
	}
}
