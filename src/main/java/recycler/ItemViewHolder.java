package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common parent of the app's list row holders.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
