package app.measurement.service;

/**
 * Defers one setUserProperty call. Name, origin, value and timestamp are fixed at construction.
 */
public final class UserPropertySetTask implements Runnable {

	public final EventController owner;
	
	public final Object value;
	
	public final String origin;
	public final String name;
	
	public final long timestamp;

	public UserPropertySetTask(EventController eventController,
			String appId, String origin, Object value, long timestamp) {
		owner = eventController;
		// The constructor's appId parameter is stored as name and passed as the first argument of
		// setUserProperty.
		name = appId;
		this.origin = origin;
		this.value = value;
		this.timestamp = timestamp;
	}

	@Override
	public final void run() {
		owner.setUserProperty(name, origin, value, timestamp);
	}
}
