package com.telnorel.haryana.candidate;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

public
class CandidateApp extends Application {


    @Override
    public
    void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        if(Constants.IS_REMOVE_NW_LISTENER)
            InternetAvailabilityChecker.init(this);

        SessionStorage.createInstance(this);
        CandidateConfig.getInstance().initCandidate(getPackageName());

        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                        .build()
        );
    }

    @Override
    protected
    void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run after super.attachBaseContext has attached the base context,
        // and before onCreate, so classes from secondary dex files can load.
        MultiDex.install(this);

    }

    @Override
    public
    void onLowMemory() {
        super.onLowMemory();
        // Uses the same flag as in onCreate, so getInstance is only reached when init ran.
        if(Constants.IS_REMOVE_NW_LISTENER)
            InternetAvailabilityChecker.getInstance()
                .removeAllInternetConnectivityChangeListeners();
    }
}
