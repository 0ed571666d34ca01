/*
 * Server-side binder stub for the measurement service interface: F receives a transaction code
 * with request and reply Parcels, reads the arguments in the order the proxy wrote them, calls the
 * matching abstract MeasurementService method that a subclass implements, and writes any result to
 * the reply. Handled codes return true and unknown codes return false.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkg;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public abstract class MeasurementServiceStub extends b0_2 implements MeasurementService {

	public MeasurementServiceStub() {
		super("com.google.android.gms.measurement.internal.IMeasurementService");
	}

	/**
	 * Each handled case writes the no-exception marker before any result data; a RemoteException
	 * thrown by an implementation leaves F without writing it.
	 */
	@Override
	public final boolean F(int code, Parcel in,
			Parcel out, int flags) throws RemoteException {

		switch (code) {

		case 1: {
			// Nested parcelables are read with c1_2.c and each type's CREATOR in write order;
			// reading out of order would misparse every field after it.
			zzas event = c1_2.c(in, zzas.CREATOR);
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			logEvent(event, appInfo);
			out.writeNoException();
			break;
		}

		case 2: {
			zzkg property = c1_2.c(in, zzkg.CREATOR);
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			setUserProperty(property, appInfo);
			out.writeNoException();
			break;
		}

		case 4: {
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			registerApp(appInfo);
			out.writeNoException();
			break;
		}

		// Code 5 reads an event and two strings; codes 3 and 8 have no case and fall through to
		// default.
		case 5: {
			zzas event = c1_2.c(in, zzas.CREATOR);
			String appName = in.readString();
			String origin = in.readString();
			logEventWithOrigin(event, appName, origin);
			out.writeNoException();
			break;
		}

		case 6: {
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			disconnectApp(appInfo);
			out.writeNoException();
			break;
		}

		case 7: {
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			// Booleans are read with c1_2.a, mirroring the proxy's c1_2.b.
			boolean booleanData = c1_2.a(in);
			List userProperties = getUserProperties(appInfo, booleanData);
			out.writeNoException();
			// List results are written as typed lists, which the proxy rebuilds with
			// createTypedArrayList and the element type's CREATOR.
			out.writeTypedList(userProperties);
			break;
		}

		case 9: {
			zzas event = c1_2.c(in, zzas.CREATOR);
			String appName = in.readString();
			byte[] eventBytes = getEventBytes(event, appName);
			out.writeNoException();
			// The byte array is written after the no-exception marker, and the proxy reads it with
			// createByteArray.
			out.writeByteArray(eventBytes);
			break;
		}

		case 10: {
			long longData = in.readLong();
			String appName = in.readString();
			String origin = in.readString();
			String appId = in.readString();
			recordEvent(longData, appName, origin, appId);
			out.writeNoException();
			break;
		}

		case 11: {
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			String appInstanceId = getAppInstanceId(appInfo);
			out.writeNoException();
			out.writeString(appInstanceId);
			break;
		}

		case 12: {
			zzaa conditionalProperty = c1_2.c(in, zzaa.CREATOR);
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			setConditionalUserProperty(conditionalProperty, appInfo);
			out.writeNoException();
			break;
		}

		case 13: {
			zzaa conditionalProperty = c1_2.c(in, zzaa.CREATOR);
			clearConditionalUserProperty(conditionalProperty);
			out.writeNoException();
			break;
		}

		case 14: {
			String appId = in.readString();
			String origin = in.readString();
			boolean booleanData = c1_2.a(in);
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			List queryUserProperties = queryUserProperties(appId, origin,
					booleanData, appInfo);
			out.writeNoException();
			out.writeTypedList(queryUserProperties);
			break;
		}

		case 15: {
			// For code 15 the proxy writes null in this slot; the slot is still read so that the
			// later fields line up.
			String appId = in.readString();
			String origin = in.readString();
			String name = in.readString();
			boolean booleanData = c1_2.a(in);
			List filteredUserProperties = getFilteredUserProperties(appId,
					origin, name, booleanData);
			out.writeNoException();
			out.writeTypedList(filteredUserProperties);
			break;
		}

		case 16: {
			String appId = in.readString();
			String origin = in.readString();
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			List conditionalUserProperties = getConditionalUserProperties(
					appId, origin, appInfo);
			out.writeNoException();
			out.writeTypedList(conditionalUserProperties);
			break;
		}

		case 17: {
			// The same applies to code 17: the first string slot is read even though the proxy
			// fills it with null.
			String appId = in.readString();
			String origin = in.readString();
			String name = in.readString();
			List filteredConditionalUserProperties = getFilteredConditionalUserProperties(
					appId, origin, name);
			out.writeNoException();
			out.writeTypedList(filteredConditionalUserProperties);
			break;
		}

		case 18: {
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			resetAnalyticsData(appInfo);
			out.writeNoException();
			break;
		}

		case 19: {
			Bundle bundle = c1_2.c(in, Bundle.CREATOR);
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			setDefaultEventParameters(bundle, appInfo);
			out.writeNoException();
			break;
		}

		case 20: {
			zzp appInfo = c1_2.c(in, zzp.CREATOR);
			performUpload(appInfo);
			out.writeNoException();
			break;
		}

		// Unknown codes, including 3 and 8, return false without writing to out.
		default:
			return false;
		}

		return true;
	}
}
