// Stand-in for the measurement library's Parcelable zzkg, whose served versions shape it otherwise:
// a user property; a is its name.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzkg implements Parcelable {
    public static final Creator<zzkg> CREATOR = new Creator<zzkg>() {
        @Override
        public zzkg createFromParcel(Parcel in) {
            return new zzkg(in.readString());
        }

        @Override
        public zzkg[] newArray(int size) {
            return new zzkg[size];
        }
    };

    public final String a;

    public zzkg(String a) {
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
