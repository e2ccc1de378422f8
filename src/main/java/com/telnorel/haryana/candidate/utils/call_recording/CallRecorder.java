package com.telnorel.haryana.candidate.utils.call_recording;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.telnorel.haryana.candidate.utils.Constants;

import java.io.File;
import java.io.IOException;

/**
 * Records one call the app places: from the phone's call state it starts a MediaRecorder into a
 * file of the app's storage when the call goes off hook, and when the call ends it keeps the
 * number, start time, duration (seconds) and file name in {@link UserPreferences}.
 */
public class CallRecorder extends PhoneStateListener {

    private static final String TAG = CallRecorder.class.getName();

    private final Context context;
    private final String number;
    private MediaRecorder recorder;
    private String fileName;
    private long startTime;
    private long startClock;

    public CallRecorder(Context context, String number) {
        this.context = context.getApplicationContext();
        this.number = number;
    }

    /**
     * Watches the call state until the call ends; without the phone state and microphone
     * permissions the call is not recorded.
     */
    public void listen() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (Constants.isDebug) Log.d(TAG, "listen: no permission to record the call to " + number);
            return;
        }
        getTelephonyManager().listen(this, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == TelephonyManager.CALL_STATE_OFFHOOK && recorder == null) {
            startTime = System.currentTimeMillis();
            startClock = SystemClock.elapsedRealtime();
            fileName = "call_" + number + "_" + startTime + ".amr";
            recorder = new MediaRecorder();
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(new File(context.getFilesDir(), fileName).getAbsolutePath());
                recorder.prepare();
                recorder.start();
            } catch (IOException | RuntimeException e) {
                if (Constants.isDebug) Log.d(TAG, "onCallStateChanged: recording not started " + e);
                recorder.release();
                recorder = null;
                getTelephonyManager().listen(this, PhoneStateListener.LISTEN_NONE);
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE && recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                if (Constants.isDebug) Log.d(TAG, "onCallStateChanged: recording not stopped " + e);
            }
            recorder.release();
            recorder = null;
            getTelephonyManager().listen(this, PhoneStateListener.LISTEN_NONE);
            long duration = (SystemClock.elapsedRealtime() - startClock) / 1000;
            UserPreferences.saveRecordedCall(number, startTime, String.valueOf(duration), fileName);
        }
    }

    private TelephonyManager getTelephonyManager() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
