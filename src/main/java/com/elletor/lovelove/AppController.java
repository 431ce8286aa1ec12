/*
 * Application start-up: starts the ads SDK initialization through MobileAdsManager, then creates
 * and initializes the shared SourceDatabase. Under the manager's lock, this call either queues its
 * listener, notifies listeners, or claims initialization for itself. The claimed setup then runs
 * under settingsLock after the first lock has been released. A database initialization failure
 * aborts start-up with a RuntimeException.
 */
package com.elletor.lovelove;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import adclient.AdsSettings;
import adclient.InitTask;
import adclient.InitializationListener;
import adclient.MobileAdsManager;
import adclient.RequestConfigurationWrapper;

import adconfig.AdRequestSettings;

import adinit.InitListener;

import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.zl;

import database.SourceDatabase;

import java.io.IOException;

import logging.Logger;

public class AppController extends Application {
    /**
     * Set in onCreate before SourceDatabase.initialize runs, and null before that, so code reading
     * it must run after Application.onCreate.
     */
    public static SourceDatabase sourceDatabase;

    @Override
    public final void onCreate() {
        super.onCreate();
        InitListener initListener = new InitListener();
        final MobileAdsManager manager = MobileAdsManager.getInstance();
        boolean startInitialization = false;
        // Three cases. If initialization is already running, this listener is queued. If it has
        // finished, notifyListeners is called. Otherwise this call sets initializing, queues the
        // listener and performs the setup below.
        synchronized (manager.lock) {
            if (manager.initializing) {
                manager.listeners.add(initListener);
            } else if (manager.initialized) {
                manager.notifyListeners();
            } else {
                manager.initializing = true;
                manager.listeners.add(initListener);
                startInitialization = true;
            }
        }
        // Initialization runs after the listener lock has been released
        if (startInitialization) {
            synchronized (manager.settingsLock) {
                Context context = this;
                try {
                    manager.setContext(this);
                    manager.service.registerInitListener(new InitializationListener(manager));
                    manager.service.setAdsSettings(new zl());
                    AdRequestSettings config = manager.requestConfiguration;
                    // The request configuration is pushed only when at least one of its two values
                    // differs from -1.
                    if (config.primaryValue != -1 || config.secondaryValue != -1) {
                        try {
                            manager.service.setRequestConfiguration(new RequestConfigurationWrapper(config));
                        } catch (RemoteException e) {
                            Logger.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    Logger.error("MobileAdsSettingManager initialization failed", e);
                }
                gf.a(context);
                AdsSettings settings = AdsSettings.settings;
                // When fg.a.m() and the gf.w9 flag are both true, an InitTask with mode 0 goes to
                // ps.a. Otherwise, when fg.b.m() and gf.w9 are true, mode 1 goes to ps.b.
                // Otherwise initialization runs synchronously inside onCreate.
                if (((Boolean) fg.a.m()).booleanValue() && ((Boolean) settings.flags.get(gf.w9)).booleanValue()) {
                    Logger.debug("Initializing on bg thread");
                    ps.a.execute(new InitTask(manager, context, 0));
                } else if (((Boolean) fg.b.m()).booleanValue() && ((Boolean) settings.flags.get(gf.w9)).booleanValue()) {
                    ps.b.execute(new InitTask(manager, context, 1));
                } else {
                    Logger.debug("Initializing on calling thread");
                    manager.initializeOnCallingThread(context);
                }
            }
        }
        AppController.sourceDatabase = new SourceDatabase(this, 0);
        try {
            SourceDatabase.initialize();
        } catch (IOException e) {
            throw new RuntimeException("Error creating source database", e);
        }
    }
}
