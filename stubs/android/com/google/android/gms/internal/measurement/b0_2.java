// Stand-in for the measurement library's Binder stub base, whose served versions name and shape it
// otherwise: checks each call's interface token and hands the call to F.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b0_2 extends Binder implements IInterface {
    public b0_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return F(code, data, reply, flags);
    }

    /** Handles one call; false for a code it does not know. */
    public abstract boolean F(int code, Parcel in, Parcel out, int flags) throws RemoteException;
}
