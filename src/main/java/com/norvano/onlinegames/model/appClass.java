package com.norvano.onlinegames.model;

import android.app.Application;

import com.applovin.sdk.a_2;

public class appClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Runs once per process, after super.onCreate and before any activity starts.
        a_2.a("YOUR_APPLOVIN_SDK_KEY", this)
                .setMediationProvider("max")
                .build();
    }
}
