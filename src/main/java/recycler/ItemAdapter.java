package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common parent of the app's list adapters; rows are created with the RecyclerView as parent.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public abstract ItemViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
