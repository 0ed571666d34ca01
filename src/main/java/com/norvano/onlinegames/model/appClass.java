/*
 * Starts the AppLovin SDK once per app process, from Application.onCreate, with MAX mediation.
 */
package com.norvano.onlinegames.model;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public class appClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AppLovinSdkInitializationConfiguration configuration = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", this)
                .setMediationProvider("max")
                .build();
        // The completion callback is empty, so no app code waits for initialization to finish or
        // reacts when it does.
        AppLovinSdk.getInstance(this).initialize(configuration, sdkConfiguration -> { });
    }
}
