/*
 * Keeps an ad row's FrameLayout, looked up once by id when the holder is built, so binding code
 * need not search the view again.
 */
package app.adapters;

import android.view.View;
import android.widget.FrameLayout;

import com.elletor.lovelove.R;

import recycler.ItemViewHolder;

public final class AdViewHolder extends ItemViewHolder {
    public final FrameLayout adContainer;

    public AdViewHolder(View view) {
        super(view);
        this.adContainer = (FrameLayout) view.findViewById(R.id.nativeAdContainer);
    }
}
