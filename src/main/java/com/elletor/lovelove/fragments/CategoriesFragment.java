/*
 * Builds the category list screen. When the view is created, it reads every row of the category
 * table through the shared database helper and turns each row into a Category with an id and a
 * name. It hands that list to a CategoryAdapter on the RecyclerView. It then applies the search
 * text left in MainActivity.pendingText through a SearchFilter and clears that text, so a query
 * typed on another screen is applied once when this one opens.
 */
package com.elletor.lovelove.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.AppController;
import com.elletor.lovelove.activities.MainActivity;

import java.util.ArrayList;

import app.adapters.CategoryAdapter;

import models.Category;

import filters.SearchFilter;

public class CategoriesFragment extends Fragment {
    public RecyclerView categoryRecyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(com.elletor.lovelove.R.layout.fragment_categories, viewGroup, false);
        this.categoryRecyclerView = view.findViewById(com.elletor.lovelove.R.id.categoryRV);
        SQLiteOpenHelper databaseHandler = AppController.sourceDatabase;
        ArrayList categories = new ArrayList();
        SQLiteDatabase readableDatabase = databaseHandler.getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM category", null);
        try {
            if (rawQuery.moveToFirst()) {
                do {
                    Category category = new Category();
                    category.id = rawQuery.getInt(0);
                    category.name = rawQuery.getString(1);
                    // Column 2 is read but its value is not stored; only columns 0 and 1 fill the
                    // Category.
                    rawQuery.getString(2);
                    categories.add(category);
                } while (rawQuery.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor and the database even if reading a row
            // throws.
            rawQuery.close();
            readableDatabase.close();
        }
        CategoryAdapter categoryAdapter = new CategoryAdapter(categories);
        this.categoryRecyclerView.setAdapter(categoryAdapter);
        new SearchFilter(categoryAdapter).filter(MainActivity.pendingText);
        // After clearing, reopening the screen shows the full list unless new text has been set
        // first.
        MainActivity.pendingText = "";
        return view;
    }
}
