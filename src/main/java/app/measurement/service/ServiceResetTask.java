/*
 * Runnable that, when run, has the ServiceController's manager prepare itself and then reset the
 * given app; prepare always runs before resetApp.
 */
package app.measurement.service;

import com.google.android.gms.measurement.internal.zzp;

public final class ServiceResetTask implements Runnable {

	public final ServiceController service;
    public final zzp appInfo;

	public ServiceResetTask(ServiceController service, zzp appInfo) {
		this.service = service;
		this.appInfo = appInfo;
	}

	@Override
	public final void run() {
		ServiceController.getManager(service).prepare();
		ServiceController.getManager(service).resetApp(appInfo);
	}
}
