/*
 * Reads the category id from the launching intent, looks that id up in the category table to title
 * the action bar with its tag name, and loads the category's quotes through SourceDatabase. If
 * SQLite reports corruption, it rebuilds the database once and retries. The quotes go to
 * QuoteAdapter in a vertical RecyclerView, together with a list of background URIs grown to be
 * longer than the quote list. The helper is opened before both queries and closed before any view
 * is set up, so the list code runs without a database connection.
 */
package com.elletor.lovelove.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;

import base.BaseActivity;

import ads.AdManager;
import com.elletor.lovelove.ui.QuoteAdapter;
import database.SourceDatabase;
import models.Quote;

import java.util.ArrayList;

/**
 * Lists the quotes of the category passed in the "category" extra, each with a background from a
 * repeating set, under a banner ad.
 */
public class QuotesActivity extends BaseActivity {
    /**
     * Set in onCreate from getQuotesByCategory; addDrawableToList reads its size, so it has to be
     * set before that call.
     */
    public ArrayList<Quote> quotes;
    /**
     * Grows by ten URIs per round in addDrawableToList and is handed to QuoteAdapter alongside
     * quotes.
     */
    public ArrayList<Uri> quotesDrawableList = new ArrayList<>();
    public int categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        SourceDatabase databaseHelper = new SourceDatabase(this, 0);
        databaseHelper.openDatabase();

        if (getIntent() != null) {
            String tag = null;
            // An intent without the "category" extra yields 0, which is then used for both the
            // title lookup and the quotes query.
            categoryId = getIntent().getIntExtra("category", 0);
            // categoryId is an int, so concatenating it gives a plain numeric literal. When no row
            // matches, moveToFirst returns false, tag stays null and the title is set to null.
            Cursor cursor = databaseHelper.database.rawQuery("SELECT  * FROM category where id = "+categoryId, null);
            try {
                if (cursor.moveToFirst()) {
                    cursor.getInt(cursor.getColumnIndex("id"));
                    tag = cursor.getString(cursor.getColumnIndex("tag_name"));
                }
            }finally{
                // The finally block closes the cursor even if reading a column throws.
                if(cursor != null && !cursor.isClosed()){
                    cursor.close();
                }
            }
            getSupportActionBar().setTitle(tag);
        }

        // On SQLiteDatabaseCorruptException, createDatabase and checkDatabase are called and the
        // query is retried once; an exception from the retry is not caught here.
        try {
            quotes = databaseHelper.getQuotesByCategory(categoryId);
        } catch (SQLiteDatabaseCorruptException e) {
            Log.d("DatabaseHelper","Database corrupted");
            databaseHelper.createDatabase();
            databaseHelper.checkDatabase();
            quotes = databaseHelper.getQuotesByCategory(categoryId);
        }
        // Closed after the last query; everything below works only on the quotes list already
        // returned.
        databaseHelper.close();

        RecyclerView mRecyclerView = findViewById(R.id.main_recycler);
        mRecyclerView.setHasFixedSize(true);


        FrameLayout adContainer = findViewById(R.id.admob_banner);
        AdManager adManager = AdManager.getInstance();
        adManager.loadBanner(this,adContainer);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Must follow the quotes assignment, since the recursion stops by comparing against
        // quotes.size().
        addDrawableToList();


        mRecyclerView.setAdapter(new QuoteAdapter(this,quotes,quotesDrawableList));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes this screen, and the item is still passed to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Repeats the background set until there are more backgrounds than quotes.
    public final void addDrawableToList() {
        // With 23 quotes the list grows 0, 10, 20, 30 and stops at 30, since 30 > 23. With no
        // quotes, one round of ten is still added, because 0 > 0 is false. Each round appends the
        // same ten URIs in the same order, so backgrounds repeat every ten positions.
        if(quotesDrawableList.size() > quotes.size()) {
            Log.d("Quotes", "adddrawbleList: ");
        }
        else {

            Uri qd1 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg45");
            Uri qd2 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg47");
            Uri qd3 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg50");
            Uri qd4 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg3");
            Uri qd5 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg14");
            Uri qd6 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg34");
            Uri qd7 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg66");
            Uri qd8 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg73");
            Uri qd9 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg75");
            Uri qd10 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg80");

            quotesDrawableList.add(qd1);
            quotesDrawableList.add(qd2);
            quotesDrawableList.add(qd3);
            quotesDrawableList.add(qd4);
            quotesDrawableList.add(qd5);
            quotesDrawableList.add(qd6);
            quotesDrawableList.add(qd7);
            quotesDrawableList.add(qd8);
            quotesDrawableList.add(qd9);
            quotesDrawableList.add(qd10);

            addDrawableToList();

        }
    }
}
