// Stand-in for the measurement library's remote event listener, whose served versions name it
// otherwise: g0 hands one event to the listener, across a Binder on a phone.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface rd_2 {
    void g0(String name, String origin, Bundle params, long timestamp) throws RemoteException;
}
