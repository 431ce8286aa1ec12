package adinit;

import android.util.Log;

import adclient.InitCompleteListener;

/**
 * The app's listener for the end of ads initialisation; nothing waits on it, so it only logs.
 */
public final class InitListener implements InitCompleteListener {

    @Override
    public void onInitComplete() {
        Log.d("InitListener", "Ads initialised");
    }
}
