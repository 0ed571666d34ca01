/*
 * Forwards each event callback to a remote listener through a binder call, turning a
 * RemoteException into a warning log instead of letting it propagate to the caller.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.rd_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements EventCallback {

	public final AppMeasurementDynamiteService service;

    public final rd_2 listener;

    public EventListenerAdapter(
			AppMeasurementDynamiteService service, rd_2 listener) {
		this.service = service;
		this.listener = listener;
	}

	@Override
	public final void onEvent(String name, String origin, Bundle params, long timestamp) {
		try {
			listener.g0(name, origin, params, timestamp);
		} catch (RemoteException e) {
			// When the service's field a is null, the failure is dropped without logging.
			if (this.service.a != null) {
				this.service.a.getLogger().warn().log("Event listener threw exception", e);
			}
		}
	}
}
