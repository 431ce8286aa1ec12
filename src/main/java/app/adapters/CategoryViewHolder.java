/*
 * Holds a category row's text view and root layout, both looked up once by id at construction;
 * CategoryAdapter sets the name on the first and the background on the second.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elletor.lovelove.R;

import recycler.ItemViewHolder;

public final class CategoryViewHolder extends ItemViewHolder {
    public final TextView categoryText;
    public final ConstraintLayout rootLayout;

    public CategoryViewHolder(View view) {
        super(view);
        this.categoryText = (TextView) view.findViewById(R.id.txt_category_1);
        this.rootLayout = (ConstraintLayout) view.findViewById(R.id.root_category);
    }

}
