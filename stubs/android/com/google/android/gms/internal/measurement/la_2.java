// Stand-in for the measurement library's Handler, whose served versions name it otherwise: a
// Handler on the given Looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class la_2 extends Handler {
    public la_2(Looper looper) {
        super(looper);
    }
}
