/*
 * Runs one of several unrelated click actions, chosen by the mode given at construction, with
 * target and extra cast to the types that mode expects. The actions are: closing the app from a
 * dialog, opening a category's quotes behind an occasional ad, requesting camera and storage
 * permissions for a quote row, opening the quote maker behind an ad, toggling a favorite, and
 * running a wrapped click before dismissing a revealer.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.elletor.lovelove.AppController;
import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.MainActivity;
import com.elletor.lovelove.activities.QuoteMakerActivity;
import com.elletor.lovelove.fragments.HomeFragment;
import com.karumi.dexter.Dexter;

import views.ViewRevealer;
import ads.ActivityUtils;
import app.adapters.CategoryAdapter;
import app.adapters.ContinuationCallback;
import app.adapters.QuoteViewHolder;
import app.adapters.PermissionListener;
import app.adapters.QuoteAdapter;
import models.Category;
import models.Quote;

public final class ActionClickListener implements View.OnClickListener {
    public final Object extra;
    public final Object target;

    public final int mode;

    public ActionClickListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                ((AlertDialog) this.extra).dismiss();
                ((MainActivity) this.target).finishAffinity();
                return;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) target;
                Category category = (Category) extra;
                // The counter lives on the adapter, so all of its category rows share it, and an
                // ad is tried only on odd counts. The first click makes it 1 and tries an ad; the
                // second makes it 2 and opens the quotes directly.
                categoryAdapter.clickCount++;
                if (categoryAdapter.clickCount % 2 != 0) {
                    ActivityUtils.prepareAd(view.getContext());
                    // A true result means the ad is showing and the ContinuationCallback holds the
                    // rest of the navigation, so nothing more happens here; otherwise the quotes
                    // open at once.
                    if (ActivityUtils.showAd(view.getContext(), new ContinuationCallback(categoryAdapter, view, category, 0))) {
                        return;
                    }
                }
                CategoryAdapter.openQuotes(category.id, view.getContext(), category.name);
                return;
            case 2:
                QuoteViewHolder holder = (QuoteViewHolder) extra;
                // From API level 31 only the camera is requested; older versions also request the
                // storage read and write permissions.
                String[] permissions = Build.VERSION.SDK_INT >= 31 ? new String[]{"android.permission.CAMERA"}
                        : new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"};
                Dexter.withContext(view.getContext()).withPermissions(permissions)
                        .withListener(new PermissionListener(holder)).check();
                return;
            case 3:
                QuoteAdapter quoteAdapter = (QuoteAdapter) target;
                Quote quote = (Quote) extra;
                ActivityUtils.prepareAd(view.getContext());
                // Every click tries an ad first. The quote maker opens here only when no ad is
                // shown, with the quote's likes value under the key background and its text under
                // quote.
                if (!ActivityUtils.showAd(view.getContext(), new ContinuationCallback(quoteAdapter, view, quote, 1))) {

                    Context context = view.getContext();
                    Intent intent = new Intent(view.getContext(), QuoteMakerActivity.class);
                    intent.putExtra("background", quote.likes);
                    intent.putExtra("quote", quote.text);
                    context.startActivity(intent);
                }
                return;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                Quote quote2 = (Quote) extra;
                // Only 0 counts as not favorite: 0 becomes 1, while 1 or any other value becomes
                // 0. The icon, database and toast all follow the new value.
                quote2.favorite = quote2.favorite == 0 ? 1 : 0;
                if (quote2.favorite == 0) {
                    homeFragment.favoriteButton.setImageResource(R.drawable.ic_favourite_outlined);
                } else {
                    homeFragment.favoriteButton.setImageResource(R.drawable.ic_favorite);
                }
                AppController.sourceDatabase.setFavorite(quote2.id, quote2.favorite);
                // The message tells whether the quote was added or removed.
                Toast.makeText(homeFragment.getContext(), quote2.favorite == 0 ? "Removed from Favorites" : "Added to Favorites", Toast.LENGTH_SHORT).show();
                return;
            // The wrapped listener receives the same view and runs first; dismiss(1) on the
            // revealer follows it.
            default:
                ((View.OnClickListener) extra).onClick(view);
                ((ViewRevealer) target).dismiss(1);
                return;
        }
    }
}
