/*
 * Sends conditional user properties to a MeasurementService and logs a failed remote call instead
 * of throwing it. The static helpers expose the connected service and stamp the time of the last
 * send from the host clock.
 */
package app.measurement.service;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzp;

/**
 * Sends conditional user properties to the connected measurement service.
 */
public class ConditionalPropertyHandler extends ComponentBase {
    public MeasurementService service;
    public long lastSendTime;

    public ConditionalPropertyHandler(ServiceHost app) {
        super(app);
    }

    /** The connected service, or null. */
    public static MeasurementService getService(ConditionalPropertyHandler handler) {
        return handler.service;
    }

    public static void onDataSent(ConditionalPropertyHandler handler) {
        // The time is in milliseconds from the host's Clock.
        handler.lastSendTime = handler.app.getClock().now();
    }

    public void sendConditionalUserProperty(MeasurementService service, zzaa property, zzp appInfo) {
        try {
            service.setConditionalUserProperty(property, appInfo);
        } catch (RemoteException e) {
            // The RemoteException is logged at error level and swallowed, so the caller does not
            // learn that the send failed.
            app.getLogger().error().log("Failed to send conditional user property to service", e);
        }
    }

    @Override
    public boolean isMeasurementEnabled() {
        return false;
    }
}
