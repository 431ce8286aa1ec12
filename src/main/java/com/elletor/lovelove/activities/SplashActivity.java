/*
 * Shows the splash layout, asks the shared AdManager to load an interstitial, then starts a
 * SplashTimer built with the values 5000 and 1000.
 */
package com.elletor.lovelove.activities;

import android.os.Bundle;

import com.elletor.lovelove.R;

import base.BaseActivity;

import ads.AdManager;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AdManager adManager = AdManager.getInstance();
        adManager.loadInterstitial(this);
        new SplashTimer(this,5000L, 1000L).start();
    }

}
