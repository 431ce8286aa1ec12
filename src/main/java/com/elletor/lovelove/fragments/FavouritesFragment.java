/*
 * Shows the quotes marked as favourites. When the view is created, it selects the quote rows with
 * status 1 and maps their id, text and favourite flag into Quote objects. These go to a
 * QuoteAdapter along with a MediaPlayer built from a raw sound resource. The player is kept in a
 * field so that onDestroyView can release it when the view goes away, and a new one is created
 * each time the view is built.
 */
package com.elletor.lovelove.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.AppController;

import java.util.ArrayList;

import app.adapters.QuoteAdapter;

import models.Quote;

public class FavouritesFragment extends Fragment {
    public MediaPlayer mediaPlayer;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(com.elletor.lovelove.R.layout.fragment_favourites, viewGroup, false);
        this.recyclerView = view.findViewById(com.elletor.lovelove.R.id.rv_favourites);
        SQLiteOpenHelper databaseHandler = AppController.sourceDatabase;
        ArrayList quotes = new ArrayList();
        SQLiteDatabase readableDatabase = databaseHandler.getReadableDatabase();
        // Only rows with status = 1 are returned.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM quote WHERE status = 1", null);
        try {
            if (rawQuery.moveToFirst()) {
                do {
                    Quote quote = new Quote();
                    quote.id = rawQuery.getInt(0);
                    quote.text = rawQuery.getString(1);
                    quote.favorite = rawQuery.getInt(2);
                    // Columns 3 and 4 are read but not kept in the Quote.
                    rawQuery.getInt(3);
                    rawQuery.getString(4);
                    quotes.add(quote);
                } while (rawQuery.moveToNext());
            }
        } finally {
            rawQuery.close();
            readableDatabase.close();
        }
        // MediaPlayer.create returns null if the resource can't be prepared, which onDestroyView's
        // null check allows for.
        this.mediaPlayer = MediaPlayer.create(getContext(), com.elletor.lovelove.R.raw.all);
        this.recyclerView.setAdapter(new QuoteAdapter(quotes, true, getActivity(), this.mediaPlayer));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null after release keeps a later call from releasing the same
        // player a second time.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }
}
