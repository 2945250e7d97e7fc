/*
 * Runs as a started service that refreshes the weather by launching a Downloader on a repeating
 * timer. The timer thread only posts to a Handler created with the service, so refreshList runs on
 * that thread rather than on the timer's. onDestroy cancels the timer, which stops further
 * refreshes.
 */
package com.no.bs.launcher.free.util;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class WeatherService extends Service {

    private Timer myTimer;
	public Downloader atualizaApp;
	private Handler mHandler = new Handler();
	
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public void onStart(Intent intent, int startid) {
        // Refresh the weather right away, then every two minutes, in place of any earlier timer
		if (myTimer != null)
			myTimer.cancel();
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {          
            @Override
            public void run() {
            	mHandler.post(mUpdateResults);
            }
        }, 0, 120000);
	}
	
	public void onDestroy() {
		if (myTimer != null)
			myTimer.cancel();
	}
	
	final Runnable mUpdateResults = new Runnable() {
        public void run() {
            refreshList();
        }
    };
	
	public void refreshList() {
		// A new Downloader is created on each refresh because an AsyncTask instance can only be
		// executed once.
		atualizaApp = new Downloader();
	   	atualizaApp.setContext(getApplicationContext());
	   	atualizaApp.execute();
	}

}
