// Stand-in for the measurement library's Parcelable zzp, whose served versions shape it otherwise:
// an app's info; a is its package name.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzp implements Parcelable {
    public static final Creator<zzp> CREATOR = new Creator<zzp>() {
        @Override
        public zzp createFromParcel(Parcel in) {
            return new zzp(in.readString());
        }

        @Override
        public zzp[] newArray(int size) {
            return new zzp[size];
        }
    };

    public final String a;

    public zzp(String a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
    }
}
