// Stand-in for the measurement library's dynamite service, whose served versions shape it
// otherwise: a is the service host whose logger its listeners use.
package com.google.android.gms.measurement.internal;

import app.measurement.service.ServiceHost;

public class AppMeasurementDynamiteService {
    public ServiceHost a;
}
