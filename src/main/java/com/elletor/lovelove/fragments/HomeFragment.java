/*
 * Builds the home screen after its layout is inflated. It loads the quote with id 24 from the
 * shared database as the featured text, looks up two categories whose ids come from preferences,
 * and fills the text views and the favourite icon from them. Each control then gets its own
 * listener: the share and copy buttons both read from the quote text view, the favourite button
 * and the text view act on the loaded Quote, the two category tiles open their category, and the
 * search field handles its editor action. onCreateView only inflates, and all lookups and wiring
 * happen in onViewCreated, once the views exist.
 */
package com.elletor.lovelove.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ViewClickListener;

import com.elletor.lovelove.AppController;

import java.util.Objects;

import app.adapters.QuoteActionListener;

import prefs.AppPreferences;

import app.listeners.OpenQuotesListener;
import app.listeners.SearchEditorListener;
import app.listeners.ShareOrCopyListener;

import models.Category;
import models.Quote;

public class HomeFragment extends Fragment {
    /**
     * Held in a field rather than a local. Its image follows quote.favorite: 0 gives the outlined
     * icon, and any other value gives the filled one.
     */
    public ImageView favoriteButton;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(com.elletor.lovelove.R.layout.fragment_home, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Quote quote = null;
        TextView quoteText = view.findViewById(com.elletor.lovelove.R.id.txt_sms_of_the_day);
        ConstraintLayout popularCategory1 = view.findViewById(com.elletor.lovelove.R.id.popularCategory1);
        ConstraintLayout popularCategory2 = view.findViewById(com.elletor.lovelove.R.id.popularCategory2);
        TextView category1Name = view.findViewById(com.elletor.lovelove.R.id.txt_category_1);
        TextView category2Name = view.findViewById(com.elletor.lovelove.R.id.txt_category_2);
        TextView seeMoreView = view.findViewById(com.elletor.lovelove.R.id.txt_see_more);
        EditText editText = view.findViewById(com.elletor.lovelove.R.id.et_search);
        ImageView shareButton = view.findViewById(com.elletor.lovelove.R.id.img_share);
        ImageView copyButton = view.findViewById(com.elletor.lovelove.R.id.img_copy);
        this.favoriteButton = view.findViewById(com.elletor.lovelove.R.id.img_favorite);
        AppPreferences preferences = AppPreferences.getInstance(getContext());
        SQLiteOpenHelper databaseHandler = AppController.sourceDatabase;
        Log.e("DataBaseHandler", "getRandomQuote24");
        SQLiteDatabase readableDatabase = databaseHandler.getReadableDatabase();
        // Only the row with id 24 is read, so the featured quote is that row on every visit, and
        // columns 3 and 4 are read but not kept.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM quote WHERE id = 24", null);
        Objects.requireNonNull(rawQuery);
        try {
            if (rawQuery.moveToFirst()) {
                quote = new Quote();
                quote.id = rawQuery.getInt(0);
                quote.text = rawQuery.getString(1);
                quote.favorite = rawQuery.getInt(2);
                rawQuery.getInt(3);
                rawQuery.getString(4);
            }
        } finally {
            rawQuery.close();
            readableDatabase.close();
        }
        // Without stored popular categories, the first two categories are shown.
        int category1Id = preferences.sharedPreferences.getInt("popular_category_1_id", 0);
        // A stored 0 or a missing key gives id 1, while a stored 5 is used as it is; the second
        // category falls back to 2 in the same way.
        if (category1Id == 0) {
            category1Id = 1;
        }
        Category category1 = AppController.sourceDatabase.getCategoryById(category1Id);
        int category2Id = preferences.sharedPreferences.getInt("popular_category_2_id", 0);
        if (category2Id == 0) {
            category2Id = 2;
        }
        Category category2 = AppController.sourceDatabase.getCategoryById(category2Id);
        // quote is still null here when no row with id 24 was found, and reading quote.text then
        // throws a NullPointerException.
        quoteText.setText(quote.text);
        quoteText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/6.ttf"));
        quoteText.setText(quote.text);
        if (quote.favorite == 0) {
            this.favoriteButton.setImageResource(com.elletor.lovelove.R.drawable.ic_favourite_outlined);
        } else {
            this.favoriteButton.setImageResource(com.elletor.lovelove.R.drawable.ic_favorite);
        }
        category1Name.setText(category1.name);
        category2Name.setText(category2.name);
        quoteText.setOnClickListener(new QuoteActionListener(quote, 1));
        seeMoreView.setOnClickListener(new ViewClickListener(2, this));
        // The share and copy listeners get the text view rather than the Quote, so they act on
        // whatever text it shows; the last argument tells the two buttons apart.
        shareButton.setOnClickListener(new ShareOrCopyListener(this, quoteText, 0));
        copyButton.setOnClickListener(new ShareOrCopyListener(this, quoteText, 1));
        this.favoriteButton.setOnClickListener(new ActionClickListener(this, 4, quote));
        // Each tile's listener carries its Category plus an index, 0 or 1, that tells the two
        // tiles apart.
        popularCategory1.setOnClickListener(new OpenQuotesListener(category1, 0));
        popularCategory2.setOnClickListener(new OpenQuotesListener(category2, 1));
        // Search runs on the keyboard's editor action, not on each keystroke.
        editText.setOnEditorActionListener(new SearchEditorListener(this, editText));
    }
}
