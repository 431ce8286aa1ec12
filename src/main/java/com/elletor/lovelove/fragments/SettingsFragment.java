/*
 * Shows the settings screen and gives each of its four rows (share, rate, privacy policy and
 * consent) a SettingsClickListener. Each listener carries this fragment and an index from 0 to 3,
 * and the index is the only thing that tells the rows apart. Adding a row therefore means passing
 * a new index that the listener handles.
 */
package com.elletor.lovelove.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.listeners.SettingsClickListener;

public class SettingsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(com.elletor.lovelove.R.layout.fragment_settings, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The rows are looked up in onViewCreated because the layout exists only after
        // onCreateView has returned it.
        LinearLayout shareRow = view.findViewById(com.elletor.lovelove.R.id.linearLayoutShare);
        LinearLayout rateRow = view.findViewById(com.elletor.lovelove.R.id.linearLayoutRateUs);
        LinearLayout privacyPolicyRow = view.findViewById(com.elletor.lovelove.R.id.linearLayoutPolicyPrivacy);
        LinearLayout consentRow = view.findViewById(com.elletor.lovelove.R.id.linearLayoutConsent);
        shareRow.setOnClickListener(new SettingsClickListener(this, 0));
        rateRow.setOnClickListener(new SettingsClickListener(this, 1));
        privacyPolicyRow.setOnClickListener(new SettingsClickListener(this, 2));
        consentRow.setOnClickListener(new SettingsClickListener(this, 3));
    }
}
