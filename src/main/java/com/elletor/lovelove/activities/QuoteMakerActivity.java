package com.elletor.lovelove.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elletor.lovelove.R;

import app.adapters.QuoteAdapter;
import app.ui.listeners.KeyboardVisibilityListener;
import app.ui.listeners.QuoteMakerClickListener;
import base.BaseActivity;

/**
 * Styles the quote from extra "quote" over the background from extra "background", and saves or
 * shares the result. Each menu button is a QuoteMakerClickListener code, in the order of
 * MENU_BUTTONS; a picture picked in ImagePickerActivity comes back under "path".
 */
public class QuoteMakerActivity extends BaseActivity {
    /** Background index used when the caller gives none. */
    public static int DEFAULT_INDEX = 0;

    /** The buttons for QuoteMakerClickListener codes 0 to 13. */
    private static final int[] MENU_BUTTONS = {R.id.backButton, R.id.textSizeButton, R.id.imageButton,
            R.id.opacityButton, R.id.saveButton, R.id.textColorButton, R.id.alignButton, R.id.fontButton,
            R.id.paddingButton, R.id.styleButton, R.id.shadowButton, R.id.shareButton, R.id.gradientButton,
            R.id.backgroundColorButton};

    public EditText quoteEditText;
    public View captureContainer;
    public ImageView backgroundImage;
    public View quoteMakerMenu;
    public View textSizeSeekBar;
    public View imageOpacitySeekBar;
    public View textPaddingSeekBar;
    public View textFontStyleCard;
    public View textGradientView;

    public int textColor = Color.WHITE;
    public int backgroundColor = Color.BLACK;
    /** The first gradient colour. */
    public int gradientStartColor = Color.WHITE;
    /** The second gradient colour. */
    public int gradientEndColor = Color.WHITE;
    public float imageOpacity = 1f;
    /** The text size in sp (the layout's 24sp). */
    public int textSize = 24;
    /** The padding in px (the layout's 20px). */
    public int textPadding = 20;
    /** The alignment cycle's step. */
    public int textAlignment = 0;
    /** Whether the text shadow is on. */
    public boolean hasTextShadow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_maker);
        quoteEditText = findViewById(R.id.quoteEditText);
        captureContainer = findViewById(R.id.captureContainer);
        backgroundImage = findViewById(R.id.backgroundImage);
        quoteMakerMenu = findViewById(R.id.quoteMakerMenu);
        textSizeSeekBar = findViewById(R.id.textSizeSeekBar);
        imageOpacitySeekBar = findViewById(R.id.imageOpacitySeekBar);
        textPaddingSeekBar = findViewById(R.id.textPaddingSeekBar);
        textFontStyleCard = findViewById(R.id.textFontStyleCard);
        textGradientView = findViewById(R.id.textGradientView);

        quoteEditText.setText(getIntent().getStringExtra("quote"));
        QuoteAdapter.applyBackground(getIntent().getIntExtra("background", DEFAULT_INDEX), backgroundImage);
        for (int code = 0; code < MENU_BUTTONS.length; code++) {
            findViewById(MENU_BUTTONS[code]).setOnClickListener(new QuoteMakerClickListener(this, code));
        }
        View root = findViewById(R.id.quoteMakerRoot);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, root));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            backgroundImage.setImageURI((Uri) data.getParcelableExtra("path"));
            backgroundImage.setVisibility(View.VISIBLE);
        }
    }

    /** Paints the quote with a left-to-right gradient from startColor to endColor. */
    public void applyGradient(int startColor, int endColor) {
        quoteEditText.getPaint().setShader(new LinearGradient(0, 0, quoteEditText.getWidth(), 0,
                startColor, endColor, Shader.TileMode.CLAMP));
        quoteEditText.invalidate();
    }
}
