/*
 * Home screen: reads every row of the category table into Category objects and shows them in a
 * two-column grid through CategoryAdapter, paired with a fixed list of background URIs. A banner
 * ad is loaded into the admob_banner container through the shared AdManager. Back navigation is
 * replaced by a dialog that either opens the app's store page or sends the task to the background.
 * The options menu offers a plain-text share intent and a privacy page opened with ACTION_VIEW.
 * Everything except the two click handlers runs once in onCreate, so the grid reflects the table
 * as it was when the screen was created.
 */
package com.elletor.lovelove.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;

import base.BaseActivity;

import ads.AdManager;
import database.SourceDatabase;
import models.Category;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    public static int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app_bar_main layout must contain both main_recycler and admob_banner, which are
        // looked up by id below.
        setContentView(R.layout.app_bar_main);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.main_recycler);

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.admob_banner);
        AdManager adManager = AdManager.getInstance();
        // The banner is requested before the database is read, through the same AdManager
        // singleton that QuotesActivity uses.
        adManager.loadBanner(this,adContainer);

        // Two columns, vertical scrolling, not reversed: items fill left to right, so positions 0
        // and 1 share the first row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        SourceDatabase dbHelper = new SourceDatabase(this, 0);
        // Opened before its database field is queried on the next lines, and built with the same
        // arguments as in QuotesActivity.
        dbHelper.openDatabase();

        ArrayList<Category> catalist = new ArrayList<>();
        // Reads every category row with no WHERE or ORDER BY. Each row's id and tag_name become
        // one Category, so an empty table leaves catalist empty.
        Cursor cursor = dbHelper.database.rawQuery("SELECT  * FROM category", null);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                // The do-while is entered only after moveToFirst succeeds, so the first row is
                // read before moveToNext is tested.
                do {
                    Category cat = new Category();
                    cat.id = cursor.getInt(cursor.getColumnIndex("id"));
                    cat.name = cursor.getString(cursor.getColumnIndex("tag_name"));
                    catalist.add(cat);
                } while (cursor.moveToNext());
            }
        }finally{
            // The finally block closes the cursor even if a column read throws partway through the
            // loop.
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        // Closed before the adapter is built; the adapter receives only the in-memory catalist.
        dbHelper.close();

        // Debug log of how many categories were read.
        Log.d("ManageCatagories", "onCreate: smsss   "+catalist.size());


        // Backgrounds for the category tiles, built independently of how many categories were
        // read: 55 URIs in a fixed order. Several name the same drawable more than once; bg21, for
        // example, appears both as dra8 and as dra25.
        ArrayList<Uri> drawbleList = new ArrayList<>();
        // android.resource URIs embed the package name, so these only resolve while the package
        // stays com.elletor.lovelove.
        Uri dra1 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg36");
        Uri dra2 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg20");
        Uri dra3 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg22");
        Uri dra4 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg15");
        Uri dra5 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg12");
        Uri dra6 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg6");
        Uri dra7 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg29");
        Uri dra8 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg21");
        Uri dra9 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg39");
        Uri dra10 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg37");
        Uri dra11 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg40");
        Uri dra12 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg9");
        Uri dra13 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg31");
        Uri dra14 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg26");
        Uri dra15 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg28");
        Uri dra16 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg16");
        Uri dra17 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg5");
        Uri dra18 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg30");
        Uri dra19 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg32");
        Uri dra20 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg33");
        Uri dra21 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg18");
        Uri dra22 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg23");
        Uri dra23 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg4");
        Uri dra24 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg8");
        Uri dra25 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg21");
        Uri dra26 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg22");
        Uri dra27 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg24");
        Uri dra28 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg34");
        Uri dra29 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg13");
        Uri dra30 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg14");
        Uri dra31 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg43");
        Uri dra32 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg38");
        Uri dra33 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg39");
        Uri dra34 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg3");
        Uri dra35 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg20");
        Uri dra36 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg26");
        Uri dra37 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg11");
        Uri dra38 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg5");
        Uri dra39 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg19");
        Uri dra40 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg13");
        Uri dra41 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg6");
        Uri dra42 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg2");
        Uri dra43 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg3");
        Uri dra44 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg4");
        Uri dra45 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg5");
        Uri dra46 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg6");
        Uri dra47 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg7");
        Uri dra48 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg2");
        Uri dra49 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg3");
        Uri dra50 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg10");
        Uri dra51 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg9");
        Uri dra52 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg11");
        Uri dra53 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg16");
        Uri dra54 = Uri.parse("android.resource://com.elletor.lovelove/drawable/bg22");
        Uri dra55 = Uri.parse("android.resource://com.elletor.lovelove/drawable/g5");

        // Insertion order follows the numbering, so dra1 sits at index 0 and dra55 at index 54.
        // How those indices are matched to categories is up to CategoryAdapter.
        drawbleList.add(dra1);
        drawbleList.add(dra2);
        drawbleList.add(dra3);
        drawbleList.add(dra4);
        drawbleList.add(dra5);
        drawbleList.add(dra6);
        drawbleList.add(dra7);
        drawbleList.add(dra8);
        drawbleList.add(dra9);
        drawbleList.add(dra10);
        drawbleList.add(dra11);
        drawbleList.add(dra12);
        drawbleList.add(dra13);
        drawbleList.add(dra14);
        drawbleList.add(dra15);
        drawbleList.add(dra16);
        drawbleList.add(dra17);
        drawbleList.add(dra18);
        drawbleList.add(dra19);
        drawbleList.add(dra20);
        drawbleList.add(dra21);
        drawbleList.add(dra22);
        drawbleList.add(dra23);
        drawbleList.add(dra24);
        drawbleList.add(dra25);
        drawbleList.add(dra26);
        drawbleList.add(dra27);
        drawbleList.add(dra28);
        drawbleList.add(dra29);
        drawbleList.add(dra30);
        drawbleList.add(dra31);
        drawbleList.add(dra32);
        drawbleList.add(dra33);
        drawbleList.add(dra34);
        drawbleList.add(dra35);
        drawbleList.add(dra36);
        drawbleList.add(dra37);
        drawbleList.add(dra38);
        drawbleList.add(dra39);
        drawbleList.add(dra40);
        drawbleList.add(dra41);
        drawbleList.add(dra42);
        drawbleList.add(dra43);
        drawbleList.add(dra44);
        drawbleList.add(dra45);
        drawbleList.add(dra46);
        drawbleList.add(dra47);
        drawbleList.add(dra48);
        drawbleList.add(dra49);
        drawbleList.add(dra50);
        drawbleList.add(dra51);
        drawbleList.add(dra52);
        drawbleList.add(dra53);
        drawbleList.add(dra54);
        drawbleList.add(dra55);

        // CategoryAdapter receives the activity, the categories and the backgrounds; nothing here
        // ties the 55 backgrounds to the number of categories.
        mRecyclerView.setAdapter(new CategoryAdapter(this,catalist,drawbleList));

    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Love Messages");
        builder.setMessage("Would you like to Rate this app ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // A market: URI opens only when an installed app handles that scheme. Otherwise
                // startActivity throws ActivityNotFoundException, and the web details page for the
                // same package is opened instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                }
                // The dialog is dismissed whichever of the two pages was opened.
                arg0.dismiss();
            }
        });

        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                // Exit sends the whole task to the background with moveTaskToBack(true) rather
                // than calling finish, so this call does not destroy the activity.
                moveTaskToBack(true);
            }
        });

        builder.create();
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the drawer_main menu show; its share and privacy items are handled
        // in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.drawer_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;

        // Share builds an ACTION_SEND intent with plain text and lets the system offer a target.
        // The text names the package literally, whereas the rating dialog uses getPackageName().
        if (item.getItemId() == R.id.action_share) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.elletor.lovelove");
            intent.setType("text/plain");
        } else {
            // Any item other than share and privacy goes to the superclass and starts no intent
            // here.
            if (item.getItemId() != R.id.action_privacy) {
                return super.onOptionsItemSelected(item);
            }
            // Privacy opens the policy page with ACTION_VIEW, which the system hands to an app
            // able to view that URL.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps-policy.example/2017/02/privacy-policy.html"));
        }
        // Both handled items share this single launch and report the selection as consumed by
        // returning true.
        startActivity(intent);
        return true;
    }


}
