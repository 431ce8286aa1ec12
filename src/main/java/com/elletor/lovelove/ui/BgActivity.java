/*
 * Shows the ten backgrounds through an inline adapter, one cropped image per row, and closes with
 * a result when a row is tapped.
 */
package com.elletor.lovelove.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;

import base.BaseActivity;

/**
 * Lists the backgrounds EditActivity can put under its text. A tap returns RESULT_OK with the
 * background's android.resource:// Uri, as a string, under "uri".
 */
public class BgActivity extends BaseActivity {
    public static final String[] BACKGROUNDS = {"bg45", "bg47", "bg50", "bg3", "bg14", "bg34", "bg66", "bg73", "bg75", "bg80"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg);

        RecyclerView recyclerView = findViewById(R.id.bg_recycler);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(BgActivity.this);
                // The row height is 150 dp converted to pixels, so at a display density of 2.0 a
                // row is 300 px tall.
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (150 * getResources().getDisplayMetrics().density)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // image view.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The Uri is built on each bind and captured by this row's click listener, so a
                // recycled row returns the background it now shows.
                Uri uri = Uri.parse("android.resource://com.elletor.lovelove/drawable/" + BACKGROUNDS[position]);
                ((ImageView) holder.itemView).setImageURI(uri);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The Uri is sent as a string, so the receiver must parse it back.
                        setResult(RESULT_OK, new Intent().putExtra("uri", uri.toString()));
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return BACKGROUNDS.length;
            }
        });
    }
}
