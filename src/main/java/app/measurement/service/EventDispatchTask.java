/*
 * Runnable that holds every argument of one event so it can be handed to another thread and later
 * passed unchanged to EventController.dispatchEvent.
 */
package app.measurement.service;

import android.os.Bundle;

public final class EventDispatchTask implements Runnable {

    public final EventController target;
	
	public final boolean internal;
	public final boolean persist;
	public final boolean sendToCloud;
	
	public final long timestamp;
	
	public final String appId;
	public final Bundle params;
	public final String name;
	public final String origin;
	
	public EventDispatchTask(EventController target, String eventName,
			String origin, long timestamp, Bundle params, boolean persist,
			boolean sendToCloud, boolean internal, String appId) {

		this.target = target;
		this.name = eventName;
		this.origin = origin;
		this.timestamp = timestamp;
		this.params = params;
		this.persist = persist;
		this.sendToCloud = sendToCloud;
		this.internal = internal;
		this.appId = appId;
	}

	@Override
	public final void run() {
    		// persist, sendToCloud and internal are adjacent booleans, so a swapped order would
    		// still compile; keep this call aligned with dispatchEvent's parameters.
    		target.dispatchEvent(name, origin, timestamp, params, persist, sendToCloud, internal, appId);
	}
}
