/*
 * Client-side binder proxy for the measurement service interface: each method writes its arguments
 * in a fixed order into a request Parcel obtained from F() and sends it with a numeric transaction
 * code. Methods that return a result use P, read the reply and recycle it; the others use L and
 * read no reply. The code and write order of each call must match the case with the same code in
 * MeasurementServiceStub, which reads the fields back in that order.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.a_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkg;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends a_2 implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // MeasurementServiceStub passes the same descriptor string to its superclass, so both
        // sides name one interface.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List<zzaa> getConditionalUserProperties(String appId, String origin, zzp appInfo) throws RemoteException {
        Parcel data = F();
        data.writeString(appId);
        data.writeString(origin);
        // Parcelables are written through c1_2.d; the stub reads them back with c1_2.c and each
        // type's CREATOR.
        c1_2.d(data, appInfo);
        Parcel reply = P(16, data);
        // The reply is read fully into a list before recycle, because a recycled Parcel must not
        // be read again.
        ArrayList<zzaa> properties = reply.createTypedArrayList(zzaa.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final String getAppInstanceId(zzp appInfo) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, appInfo);
        Parcel reply = P(11, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final byte[] getEventBytes(zzas event, String appId) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, event);
        data.writeString(appId);
        Parcel reply = P(9, data);
        // The byte array is copied out of the reply before it is recycled.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final List<zzkg> getFilteredUserProperties(String appId, String origin, String name, boolean flag) throws RemoteException {
        Parcel data = F();
        // The first argument is not sent; null is written in its place.
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        // Booleans are written with c1_2.b after the strings; case 15 in the stub reads them with
        // c1_2.a in the same place.
        c1_2.b(data, flag);
        Parcel reply = P(15, data);
        ArrayList<zzkg> properties = reply.createTypedArrayList(zzkg.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final List<zzkg> getUserProperties(zzp appInfo, boolean flag) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, appInfo);
        c1_2.b(data, flag);
        Parcel reply = P(7, data);
        ArrayList<zzkg> properties = reply.createTypedArrayList(zzkg.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final List<zzaa> getFilteredConditionalUserProperties(String appId, String origin, String name) throws RemoteException {
        Parcel data = F();
        // The first argument is not sent; null is written in its place.
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = P(17, data);
        ArrayList<zzaa> properties = reply.createTypedArrayList(zzaa.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final void recordEvent(long timestamp, String name, String origin, String appId) throws RemoteException {
        Parcel data = F();
        // The long timestamp goes first, followed by name, origin and appId; case 10 reads the
        // fields in this order.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        L(10, data);
    }

    @Override
    public final void logEventWithOrigin(zzas event, String appId, String origin) throws RemoteException {
        throw null;
    }

    @Override
    public final void setConditionalUserProperty(zzaa conditionalProperty, zzp appInfo) throws RemoteException {
        Parcel data = F();
        // The conditional property goes first and the app info second, matching case 12's read
        // order.
        c1_2.d(data, conditionalProperty);
        c1_2.d(data, appInfo);
        L(12, data);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, zzp appInfo) throws RemoteException {
        Parcel data = F();
        // The bundle goes before the app info, matching case 19.
        c1_2.d(data, bundle);
        c1_2.d(data, appInfo);
        L(19, data);
    }

    @Override
    public final List<zzkg> queryUserProperties(String appId, String origin, boolean flag, zzp appInfo) throws RemoteException {
        Parcel data = F();
        data.writeString(appId);
        data.writeString(origin);
        // Here the boolean comes between the strings and appInfo, unlike getUserProperties, where
        // it follows appInfo; case 14 reads this same layout.
        c1_2.b(data, flag);
        c1_2.d(data, appInfo);
        Parcel reply = P(14, data);
        ArrayList<zzkg> properties = reply.createTypedArrayList(zzkg.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override
    public final void setUserProperty(zzkg property, zzp appInfo) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, property);
        c1_2.d(data, appInfo);
        // Property first, then app info; code 2 in the stub reads them in that order.
        L(2, data);
    }

    @Override
    public final void clearConditionalUserProperty(zzaa conditionalProperty) throws RemoteException {
        throw null;
    }

    @Override
    public final void logEvent(zzas event, zzp appInfo) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, event);
        c1_2.d(data, appInfo);
        L(1, data);
    }

    @Override
    public final void disconnectApp(zzp appInfo) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, appInfo);
        L(6, data);
    }

    @Override
    public final void resetAnalyticsData(zzp appInfo) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, appInfo);
        L(18, data);
    }

    @Override
    public final void registerApp(zzp appInfo) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, appInfo);
        L(4, data);
    }

    @Override
    public final void performUpload(zzp appInfo) throws RemoteException {
        Parcel data = F();
        c1_2.d(data, appInfo);
        L(20, data);
    }
}
