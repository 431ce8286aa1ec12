/*
 * Opens the quotes screen for one category when a view is clicked. The listener holds the category
 * and a mode. It builds an explicit intent carrying the category's name as "title" and its id as
 * "category", then starts it from the clicked view's context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.elletor.lovelove.activities.QuotesActivity;

import models.Category;

public final class OpenQuotesListener implements View.OnClickListener {
    public final Category item;
    public final int mode;

    public OpenQuotesListener(Category item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // Mode 0 and every other mode take identical steps, so the mode value does not change the
        // result.
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(it.getContext(), QuotesActivity.class);
                intent.putExtra("title", this.item.name);
                intent.putExtra("category", this.item.id);
                it.getContext().startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(it.getContext(), QuotesActivity.class);
                intent.putExtra("title", this.item.name);
                intent.putExtra("category", this.item.id);
                it.getContext().startActivity(intent);
                return;
            }
        }
    }
}
