/*
 * Shows a splash layout and starts loading the candidate profile and survey candidate id. After a
 * 3000 ms delay it opens one of three home screens, chosen by comparing package-name constants
 * with a fixed name. The delayed launch is posted in onStart and removed in onStop, so leaving
 * early cancels it and returning schedules it again with the full delay.
 */
package com.telnorel.haryana.candidate.ui_pack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telnorel.haryana.candidate.candidate_records.CandidateEventCreate;
import com.telnorel.haryana.candidate.ui_pack.farmer.FarmerActivity;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

public class SplashActivity extends AppCompatActivity {
    private static final int SPLASH_DELAY = 3000;
    private final Handler mHandler = new Handler();
    private final Launcher mLauncher = new Launcher();
    @Override
    protected void onStart() {
        super.onStart();
        //Schedule launch after the splash delay
        mHandler.postDelayed(mLauncher, SPLASH_DELAY);

        //Prepare Candidate profile
        if(!"com.nextcm.voterplus".equalsIgnoreCase(Constants.FARMER_APP_PACKAGE_NAME)&&
                !"com.nextcm.voterplus".equalsIgnoreCase(Constants.EMPLOYEE_APP_PACKAGE_NAME)&&
                !"com.nextcm.voterplus".equalsIgnoreCase(Constants.DUMMY_APP_PACKAGE_NAME))
        CandidateConfig.getInstance().getCandidateProfile(null);

        // The survey candidate id is requested on every start. The profile above is skipped when
        // the farmer, employee or dummy package constant matches the fixed name.
        CandidateConfig.getInstance().getSurveyCandidateId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        Log.d("appame",CandidateEventCreate.class.getName());
    }

    @Override
    protected void onStop() {
        // Remove the pending launch from the message queue.
        mHandler.removeCallbacks(mLauncher);
        super.onStop();
    }

    /**
     * The isFinishing check keeps a home screen from opening once the splash is already closing.
     * Employee is checked before farmer, anything else opens HomeActivity, and finish removes the
     * splash from the back stack.
     */
    private void launch() { //Launch Home screen
        if (!isFinishing()) {
            if("com.nextcm.voterplus".equalsIgnoreCase(Constants.EMPLOYEE_APP_PACKAGE_NAME))
                startActivity(new Intent(this, EmployeeActivity.class));
            else if("com.nextcm.voterplus".equalsIgnoreCase(Constants.FARMER_APP_PACKAGE_NAME))
                startActivity(new Intent(this, FarmerActivity.class));
            else
                startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(R.anim.app_fade_in, R.anim.app_zoom_in);
            finish();
        }
    }

    /**
     * A single instance is kept so that removeCallbacks in onStop matches the exact Runnable
     * posted in onStart.
     */
    private class Launcher implements Runnable {
        @Override
        public void run() { //Launch Apps Home screen
            launch();
        }
    }
}
