/*
 * Runnable that sends one conditional user property to the connected measurement service, then
 * tells its handler that data was sent. If no service is connected, it logs that the data is
 * discarded and drops it.
 */
package app.measurement.service;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzp;

import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalPropertyTask implements Runnable {

	public final ConditionalPropertyHandler owner;

	public final boolean flag;
	
	public final zzaa oldProperty;
	public final zzaa property;
	public final zzp appInfo;

	public ConditionalPropertyTask(ConditionalPropertyHandler owner,
			boolean initialFlag, zzp appInfo, boolean flag,
			zzaa property, zzaa oldProperty) {

		this.owner = owner;
		this.appInfo = appInfo;
		this.flag = flag;
		this.property = property;
		this.oldProperty = oldProperty;
	}

	@Override
	public final void run() {
		MeasurementService measurementService = ConditionalPropertyHandler.getService(owner);
		// Returning here skips onDataSent, so the owner is not notified for discarded data.
		if (measurementService == null) {
			owner.app.getLogger().error().log("Discarding data. Failed to send conditional user property to service");
			return;
		}

		Preconditions.checkNotNull(appInfo);
		// When flag is true, null is sent in place of the stored property.
		owner.sendConditionalUserProperty(measurementService, this.flag ? null: property, appInfo);
		ConditionalPropertyHandler.onDataSent(owner);
	}
}
