// Stand-in for the measurement library's Parcelable zzaa, whose served versions shape it otherwise:
// a conditional user property; a is its name.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaa implements Parcelable {
    public static final Creator<zzaa> CREATOR = new Creator<zzaa>() {
        @Override
        public zzaa createFromParcel(Parcel in) {
            return new zzaa(in.readString());
        }

        @Override
        public zzaa[] newArray(int size) {
            return new zzaa[size];
        }
    };

    public final String a;

    public zzaa(String a) {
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
