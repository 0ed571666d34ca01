/*
 * Runnable that, when run, has the ServiceController's manager prepare itself and then clear the
 * given app's data; prepare always runs first.
 */
package app.measurement.service;

import com.google.android.gms.measurement.internal.zzp;

public final class ServiceClearTask implements Runnable {

	public final ServiceController service;

	public final zzp appInfo;

	public ServiceClearTask(ServiceController service, zzp appInfo) {
		this.service = service;
		this.appInfo = appInfo;
	}

	@Override
	public final void run() {
		ServiceController.getManager(service).prepare();
		ServiceController.getManager(service).clearApp(appInfo);
	}

}
