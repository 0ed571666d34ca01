// Stand-in for the measurement library's long setting, whose served versions name it otherwise:
// b() gives the setting's default value.
package com.google.android.gms.internal.measurement;

public final class xa_2 {
    public static final long DEFAULT = 10000L;

    private xa_2() {
    }

    public static long b() {
        return DEFAULT;
    }
}
