package com.velvanor.hinditextonphotos.p007deAct;

import android.os.Bundle;
import android.os.Handler;

import com.velvanor.hinditextonphotos.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.SplashDelayRunnable;
import androidx.fragment.app.FragmentActivity;

public class SplashActivity extends FragmentActivity {

    public Handler mainHandler;
    public SplashDelayRunnable mShowMainTask;

    public void scheduleMainStart() {
        mainHandler = new Handler();
        mShowMainTask = new SplashDelayRunnable(this);
        // The main screen starts after 3000 ms, unless the splash is destroyed first. Handler()
        // binds to the thread running onCreate, which is the main thread, so the task runs there.
        mainHandler.postDelayed(mShowMainTask, 3000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splashactivtiy);
        AVLoadingIndicatorView avLoadingIndicatorView = this.findViewById(R.id.avi);
        this.scheduleMainStart();
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacks(mShowMainTask);
        super.onDestroy();
    }
}
