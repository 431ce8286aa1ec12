/*
 * Home screen: sends quote maker taps to MainClickListener mode 1, sends bottom navigation
 * selections to BottomNavListener, and schedules a DelayedBannerTask after creation. Pressing back
 * never leaves the screen directly; it opens a custom exit dialog. The dialog's three buttons are
 * given to listener classes, and two of them receive the dialog itself.
 */
package com.elletor.lovelove.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.elletor.lovelove.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.ViewClickListener;

import navigation.BottomNavListener;

public class MainActivity extends BaseActivity {
    public static String pendingText = "";

    public BottomNavigationView bottomNavigation;

    public FrameLayout quoteMakerButton;
    public FrameLayout bannerAdContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        quoteMakerButton = findViewById(R.id.btn_quote_maker);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);

        bottomNavigation = findViewById(R.id.bottom_navigation_view);

        quoteMakerButton.setOnClickListener(new MainClickListener(this, 1));
        bottomNavigation.setOnItemSelectedListener(new BottomNavListener(this));

        Handler handler = new Handler();
        // new Handler() binds to the looper of the thread running onCreate, which is the main
        // thread, so the task runs there 10000 ms later.
        handler.postDelayed(new DelayedBannerTask(4, this), 10000);

    }

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.diaog_exit_app, null);
        builder.setView(dialogView);

        final Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves the inflated layout as the dialog's only visible
        // background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // The width is 70% of the screen width, so a 1080 px wide screen gives 756 px; the height
        // wraps the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView btnRate = dialogView.findViewById(R.id.btnRate);
        TextView btnNo = dialogView.findViewById(R.id.btnNo);
        TextView btnExit = dialogView.findViewById(R.id.btnExit);

        btnRate.setOnClickListener(new MainClickListener(this, 0));
        btnNo.setOnClickListener(new ViewClickListener(0, dialog));
        btnExit.setOnClickListener(new ActionClickListener(this, 0, dialog));
    }
}
