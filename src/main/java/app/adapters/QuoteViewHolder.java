/*
 * Caches the ten views of one quote row, each looked up once by id at construction, so binding
 * code and listeners reach them directly. The click listeners keep a reference to this holder:
 * FavoriteClickListener swaps favoriteIcon and redraws quoteImage, ShareClickListener passes
 * square to sharing, and PermissionListener saves square as an image.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elletor.lovelove.R;
import com.elletor.lovelove.utils.SquareRelativeLayout;

import recycler.ItemViewHolder;

public final class QuoteViewHolder extends ItemViewHolder {
    public final ImageView favoriteIcon;
    public final LinearLayout copyButton;
    public final LinearLayout editButton;
    public final LinearLayout likeButton;
    public final ImageView quoteImage;
    public final TextView quoteText;
    /**
     * The one view handed to both QuoteAdapter.shareQuote and QuoteUtils.saveImage.
     */
    public final SquareRelativeLayout square;
    public final LinearLayout saveButton;
    public final LinearLayout shareButton;
    public final LinearLayout whatsappButton;

    public QuoteViewHolder(View view) {
        super(view);
        this.square = (SquareRelativeLayout) view.findViewById(R.id.square);
        this.quoteImage = (ImageView) view.findViewById(R.id.img_quote);
        this.quoteText = (TextView) view.findViewById(R.id.txt_quote);
        this.favoriteIcon = (ImageView) view.findViewById(R.id.img_favorite);
        this.likeButton = (LinearLayout) view.findViewById(R.id.ll_quote_like);
        this.saveButton = (LinearLayout) view.findViewById(R.id.ll_quote_save);
        this.copyButton = (LinearLayout) view.findViewById(R.id.ll_quote_copy);
        this.shareButton = (LinearLayout) view.findViewById(R.id.ll_quote_share);
        this.editButton = (LinearLayout) view.findViewById(R.id.ll_quote_edit);
        this.whatsappButton = (LinearLayout) view.findViewById(R.id.ll_quote_whatsapp);
    }
}
