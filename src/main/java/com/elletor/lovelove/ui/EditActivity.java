/*
 * Lets the user style a piece of text over a background image and then share the result. onCreate
 * reads a text and an image URI from the launching Intent and shows them in a TextView laid over
 * an ImageView inside a FrameLayout. It wires toolbar buttons that change that TextView's style,
 * size, color, font, alignment and position through the counter and flag fields. The add button
 * opens BgActivity for a new background, which comes back through onActivityResult and replaces
 * the ImageView's drawable. The options menu either renders the FrameLayout into a PNG in the
 * cache directory and shares it through a FileProvider, or shares the original text as plain text.
 */
package com.elletor.lovelove.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.elletor.lovelove.R;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ads.AdManager;
import colordialog.ColorResultListener;
import colordialog.PositiveClickListener;
import colorpicker.ColorPickerDialogBuilder;
import colorslider.BrightnessSlider;
import colorslider.OpacitySlider;
import colorwheel.ColorSelectedListener;
import colorwheel.ColorWheelView;
import common.ColorRenderer;
import renderer.ColorRendererFactory;

/**
 * The public fields are the state shared between the anonymous click handlers built in onCreate
 * and the menu and result callbacks, which read and write them directly.
 */
public class EditActivity extends BaseActivity {
    public TextView textView;
    /**
     * The text extra as received; the text-sharing menu action sends this value rather than
     * reading it back from the TextView.
     */
    public String text;
    /**
     * Background image view, loaded by Glide in onCreate and replaced in onActivityResult.
     */
    public ImageView imageDrawer;
    /**
     * Container of the image and the text; its drawn contents are what the image-sharing action
     * captures into a bitmap.
     */
    public FrameLayout frameLayout;
    private static final String TAG = "EditActivity";
    /**
     * Text size in sp that the size buttons step by one. It starts at 20 and stays between 14 and
     * 31, because the up check still allows one step from 30 and the down check allows none from
     * 14.
     */
    public int textSize = 20;
    /**
     * Index of the next font the font button applies, from 0 to 31, wrapping back to 0 after the
     * last branch.
     */
    public int fontIndex = 0;
    /**
     * Next vertical position the position button applies: 0 top, 1 center, 2 bottom.
     */
    public int positionIndex = 0;
    /**
     * isBold and isItalic record which styles the style buttons have applied, so each handler can
     * choose the combined style when the other flag is set.
     */
    public boolean isBold = false;
    public boolean isItalic = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        /* Set up Toolbar */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_drawer);
        // Going through the AppCompat delegate makes this toolbar the action bar, so the menu
        // inflated in onCreateOptionsMenu appears on it.
        getDelegate().setSupportActionBar(toolbar);

        // Set custom title of toolbar
        TextView title =(TextView) toolbar.findViewById(R.id.title_drawer);
        title.setText("Customize and Send");

        // My back button
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The navigation arrow only finishes the activity; no result is set for the
                // caller.
                finish();
            }
        });

        ImageView textSizeDownImageView =findViewById(R.id.img_drawer_text_size_down);
        ImageView italicImageView = findViewById(R.id.iv_italic);
        ImageView alignCenterImageView = findViewById(R.id.iv_aligncenter);
        ImageView underlineImageView = findViewById(R.id.iv_underline);
        imageDrawer = findViewById(R.id.img_drawer);
        ImageView alignLeftImageView = findViewById(R.id.iv_alignleft);
        ImageView alignRightImageView = findViewById(R.id.iv_alignright);
        ImageView bold = findViewById(R.id.iv_bold);

        ImageView textSizeUpImageView = findViewById(R.id.img_drawer_text_size);
        ImageView textColorImageView = findViewById(R.id.img_drawer_text_color);
        ImageView textFontImageView =findViewById(R.id.img_drawer_text_font);
        ImageView addImageView = findViewById(R.id.img_drawer_add);
        // textView and frameLayout are kept in fields because the click handlers and
        // onOptionsItemSelected use them after onCreate returns.
        textView = findViewById(R.id.tv_img_drawer);
        ImageView positionImageView = findViewById(R.id.img_drawer_change_position);
        frameLayout = findViewById(R.id.frame_layout_drawer);

        // Set up Ads
        FrameLayout frameLayout = findViewById(R.id.admob_banner);
        // This local frameLayout is the banner container and shadows the field only inside
        // onCreate; the field assigned above still holds the drawing frame used for sharing.
        AdManager.getInstance().loadBanner(this, frameLayout);

        /* Text and Image Preview from the values passed to this activity */
        if (getIntent() != null) {
            Intent intent = getIntent();
            // If the extra is absent this is null, and setText then shows an empty text.
            text = intent.getStringExtra("text");
            // The image URI arrives as a string extra and is parsed back here; Glide then loads it
            // asynchronously and shows the placeholder drawable until the image is ready.
            Uri imageUri = Uri.parse(getIntent().getStringExtra("uri"));

            textView.setText(text);

            /* Set Text no effect */
            textView.setTypeface(null, Typeface.NORMAL);

            /* Change src of imageview */
            Glide.with(this).load(imageUri).placeholder(R.drawable.loading_image).into(imageDrawer);
        }

        /* Default font */
        Typeface   myFont1 =  Typeface.createFromAsset(getAssets(),   "fonts/31.ttf");
        // This runs after the intent block, so the asset font replaces the plain typeface set
        // there; the font button's cycle then starts from fontIndex 0 with a different file.
        textView.setTypeface(myFont1);

        /* Bold button. */
        bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current typeface is restyled, so an asset font chosen with the font
                // button stays. The isItalic check keeps the other style that is already on.
                if (isBold) {
                    // Typeface.create derives a styled variant of the current typeface; where a
                    // font has no real bold or italic face, Android synthesizes one.
                    if (isItalic) {
                        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.ITALIC));
                    } else {
                        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                    }
                    isBold = false;
                    Log.d(TAG, "onClick: boldtv true");
                } else {
                    if (isItalic) {
                        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD_ITALIC));
                    } else {
                        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                    }
                    isBold = true;
                    Log.d(TAG, "onClick: boldtv false");
                }
            }
        });

        /* Align Center button. */
        alignCenterImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setGravity aligns the text inside the full-width TextView, while the position
                // button moves the view itself within the frame.
                textView.setGravity(Gravity.CENTER);
            }
        });

        /* Align Left button. */
        alignLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // START and END follow the layout direction, so in a right-to-left locale these
                // two buttons swap sides.
                textView.setGravity(Gravity.START);
            }
        });

        /* Align Right */
        alignRightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setGravity(Gravity.END);
            }
        });

        /* When clicked on Italic Button. */
        italicImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors the bold handler: the other flag decides between the combined and
                // the single style, on the current typeface.
                if (isItalic) {
                    if (isBold) {
                        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                    } else {
                        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                    }
                    isItalic = false;
                    Log.d(TAG, "onClick: isitalic true");
                } else {
                    if (isBold) {
                        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD_ITALIC));
                    } else {
                        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.ITALIC));
                    }
                    isItalic = true;
                    Log.d(TAG, "onClick: isitalic false");
                }
            }
        });

        /* Underline button; toggles the underline flag on the view's paint flags. */
        underlineImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // XOR flips only the underline bit and leaves antialiasing and the other paint
                // flags untouched; two presses restore the original flags.
                textView.setPaintFlags(textView.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
            }
        });

        /* When clicked on Image ChangePosition. positionIndex cycles the text through top, center and bottom. */
        positionImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutParams layoutParams;
                // The first press runs case 0, so the sequence is top, center, bottom, then top
                // again; only 0, 1 and 2 are ever stored, so some case always matches.
                switch (positionIndex) {
                    case 0:
                        /* Rules for LAYER = FRAME LAYOUT */
                        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT, Gravity.TOP);
                        // New LayoutParams replace the previous ones each time; the width stays
                        // MATCH_PARENT, so the alignment buttons keep room to act.
                        textView.setLayoutParams(layoutParams);
                        positionIndex++;
                        break;
                    case 1:
                        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                        textView.setLayoutParams(layoutParams);
                        positionIndex++;
                        break;
                    case 2:
                        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                        textView.setLayoutParams(layoutParams);
                        positionIndex = 0;
                        break;

                }


            }
        });
        /* When ImageView clicked on Text Size . */
        textSizeUpImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: at 30 the check fails and the size becomes 31; from 31 every further
                // press only logs.
                if (textSize > 30) {
                    Log.d(TAG, "onClick: ");
                } else {
                    textSize++;
                    // COMPLEX_UNIT_SP makes the size scale with the user's system font size
                    // setting.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
        });

        /* When ImageView clicked on Text Size . */
        textSizeDownImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: at 15 a press reaches 14, after which presses only log, so 14 is the
                // floor.
                if (textSize <= 14) {
                    Log.d(TAG, "onClick: ");
                } else {
                    textSize--;
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
            }
        });
        /* When Clicked on ImageView of Text Color. */
        textColorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new builder is created on every press, so the wheel settings and sliders below
                // are applied to this builder's own views.
                final ColorPickerDialogBuilder dialog = new ColorPickerDialogBuilder(EditActivity.this);
                // The dialog title and button texts are set on the builder.
                dialog.builder.setTitle("Choose color");
                ColorRenderer renderer = ColorRendererFactory.create(1);
                dialog.colorWheel.setRenderer(renderer);
                dialog.colorWheel.setDensity(12);
                ColorSelectedListener colorListener = new ColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // This listener only logs; the text color changes only through
                        // dialogResult below.
                        Log.d(TAG, "onColorSelected: " +Integer.toHexString(color));
                    }
                };
                dialog.colorWheel.colorSelectedListeners.add(colorListener);

                ColorResultListener dialogResult = new ColorResultListener() {
                    @Override
                    public void onColorResult(DialogInterface dialog, int selectedColor) {
                        // Receives the color that the positive listener hands back, so the text
                        // color changes only when the user confirms.
                        textView.setTextColor(selectedColor);
                    }
                };

                // The positive listener is given both the builder and dialogResult, which is how
                // the wheel's chosen color reaches the text view.
                PositiveClickListener positiveListener = new PositiveClickListener(dialog, dialogResult);
                dialog.builder.setPositiveButton("ok", positiveListener);
                // The cancel handler is empty, so cancelling leaves the text color as it was.
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                };
                dialog.builder.setNegativeButton("cancel", cancelListener);
                // The builder's context is used to create both sliders and to convert the slider
                // height dimension resource into pixels.
                Context context = dialog.builder.getContext();

                // Preselect the initial color in the wheel
                ColorWheelView colorView = dialog.colorWheel;
                // startOffset indexes into initialColors, so it must lie within that array. A null
                // slot falls back to opaque white. The true flag
                // passes the selection on to the wheel's listeners.
                Integer[] initialColors = dialog.selectedColors;
                int startOffset = dialog.getStartOffset(initialColors);
                colorView.initialColors = initialColors;
                colorView.colorSelection = startOffset;
                Integer startColor = initialColors[startOffset];
                colorView.setColor(startColor == null ? Color.WHITE : startColor, true);
                dialog.colorWheel.setShowBorder(true);

                LinearLayout.LayoutParams brightnessParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                // Brightness and opacity sliders are built the same way: fixed slider height,
                // added to the picker container in this order, connected to the wheel, and started
                // from the builder's start color.
                dialog.brightnessSlider = new BrightnessSlider(context);
                dialog.brightnessSlider.setLayoutParams(brightnessParams);
                dialog.pickerContainer.addView(dialog.brightnessSlider);
                dialog.colorWheel.setLightnessSlider(dialog.brightnessSlider);
                dialog.brightnessSlider.setColor(dialog.getStartColor(dialog.selectedColors));
                dialog.brightnessSlider.setShowBorder(true);

                LinearLayout.LayoutParams opacityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ColorPickerDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height));
                dialog.opacitySlider = new OpacitySlider(context);
                dialog.opacitySlider.setLayoutParams(opacityParams);
                dialog.pickerContainer.addView(dialog.opacitySlider);
                dialog.colorWheel.setAlphaSlider(dialog.opacitySlider);
                dialog.opacitySlider.setColor(dialog.getStartColor(dialog.selectedColors));
                dialog.opacitySlider.setShowBorder(true);

                // Everything above only configures the builder and its views; nothing appears on
                // screen until this call.
                dialog.builder.create().show();
            }
        });
        /* When clicked on Text Font. */
        textFontImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press loads the asset file for the current index, applies it and advances
                // the index, so 32 presses step through every branch once. Files are read from
                // assets again on every press. The new typeface replaces any bold or italic style
                // applied before, while isBold and isItalic keep their values.
                if (fontIndex == 0) { Typeface myFont2 = Typeface.createFromAsset(getAssets(),"fonts/1.ttf");
                    textView.setTypeface(myFont2); fontIndex++; } else if (fontIndex ==  1) { Typeface myFont3 =
                        Typeface.createFromAsset(getAssets(),   "fonts/2.ttf");     textView.setTypeface(myFont3); fontIndex++;     }
                 else if (fontIndex ==    2)    {       Typeface   myFont4 =       Typeface.createFromAsset(getAssets(),
                        "fonts/3.otf");     textView.setTypeface(myFont4);      fontIndex++;      }
                 else if (fontIndex   ==   3)   {   Typeface    myFont5   =     Typeface.createFromAsset(getAssets(),
                        "fonts/4.ttf");    textView.setTypeface(myFont5);     fontIndex++;    }
                 else if (fontIndex  ==  4)  {    Typeface     myFont6  =     Typeface.createFromAsset(getAssets(),
                        "fonts/5.ttf");   textView.setTypeface(myFont6);    fontIndex++;   }
                 else if (fontIndex  ==  5) {     Typeface      myFont7  =    Typeface.createFromAsset(getAssets(),
                        "fonts/6.ttf");  textView.setTypeface(myFont7);   fontIndex++;  }
                 else if (fontIndex   ==   6) {       Typeface    myFont8 =   Typeface.createFromAsset(getAssets(),
                        "fonts/7.ttf"); textView.setTypeface(myFont8); fontIndex++;  }
                 else if (fontIndex    ==    7)  {        Typeface   myFont9 =  Typeface.createFromAsset(getAssets(),
                        "fonts/8.ttf");   textView.setTypeface(myFont9);  fontIndex++;  }
                 else if (fontIndex   ==  8) {       Typeface    myFont10 = Typeface.createFromAsset(getAssets(),
                        "fonts/9.otf");  textView.setTypeface(myFont10);   fontIndex++;   }
                 else if (fontIndex   ==  9) {    Typeface    myFont11=   Typeface.createFromAsset(getAssets(),
                        "fonts/10.ttf"); textView.setTypeface(myFont11);  fontIndex++; }
                 else if (fontIndex ==    10) {      Typeface    myFont12 = Typeface.createFromAsset(getAssets(),
                        "fonts/11.ttf");  textView.setTypeface(myFont12); fontIndex++; }
                 else if (fontIndex   ==   11) {       Typeface    myFont13 =Typeface.createFromAsset(getAssets(),
                        "fonts/12.ttf"); textView.setTypeface(myFont13); fontIndex++;  }
                 else if (fontIndex == 12)    {        Typeface    myFont14 = Typeface.createFromAsset(getAssets(),
                        "fonts/13.ttf");   textView.setTypeface(myFont14);  fontIndex++; }
                 else if (fontIndex == 13)    {      Typeface      myFont15 = Typeface.createFromAsset(getAssets(),
                        "fonts/14.ttf");  textView.setTypeface(myFont15);   fontIndex++; }
                 else if (fontIndex   ==   14)   {   Typeface      myFont16=    Typeface.createFromAsset(getAssets(),
                        "fonts/15.otf");  textView.setTypeface(myFont16);  fontIndex++;  }
                 else if (fontIndex  ==   15)  {      Typeface      myFont17 =  Typeface.createFromAsset(getAssets(),
                        "fonts/16.otf");  textView.setTypeface(myFont17);   fontIndex++;  }
                 else if (fontIndex ==   16)  {   Typeface   myFont18=               Typeface.createFromAsset(getAssets(),
                        "fonts/17.otf"); textView.setTypeface(myFont18);       fontIndex++; } else if (fontIndex == 17)  { Typeface
                myFont19=   Typeface.createFromAsset(getAssets(),   "fonts/18.otf");textView.setTypeface(myFont19);  fontIndex++;
                } else if (fontIndex  ==  18) {       Typeface    myFont20 = Typeface.createFromAsset(getAssets(),
                        "fonts/19.otf");   textView.setTypeface(myFont20);      fontIndex++;   }
                 else if (fontIndex ==  19) {     Typeface    myFont21 =  Typeface.createFromAsset(getAssets(),
                        "fonts/20.otf"); textView.setTypeface(myFont21); fontIndex++; }
                 else if (fontIndex    ==   20)   {   Typeface    myFont22 =  Typeface.createFromAsset(getAssets(),
                        "fonts/21.otf");    textView.setTypeface(myFont22);       fontIndex++; }
                 else if (fontIndex  ==   21)   {     Typeface    myFont23 = Typeface.createFromAsset(getAssets(),
                        "fonts/22.otf");   textView.setTypeface(myFont23);       fontIndex++;  }
                 else if (fontIndex == 22)   {     Typeface    myFont24 =    Typeface.createFromAsset(getAssets(),
                        "fonts/23.otf");  textView.setTypeface(myFont24);  fontIndex++; }
                 else if (fontIndex == 23)   {      Typeface    myFont25= Typeface.createFromAsset(getAssets(),
                        "fonts/24.ttf");   textView.setTypeface(myFont25);   fontIndex++;  }
                 else if (fontIndex  ==   24)    {      Typeface    myFont26= Typeface.createFromAsset(getAssets(),
                        "fonts/25.otf");   textView.setTypeface(myFont26);    fontIndex++; }
                 else if (fontIndex    ==    25) {   Typeface    myFont27 =  Typeface.createFromAsset(getAssets(),
                        "fonts/26.otf");   textView.setTypeface(myFont27);   fontIndex++;  }
                 else if (fontIndex == 26) {    Typeface    myFont28 =  Typeface.createFromAsset(getAssets(),
                        "fonts/27.ttf");    textView.setTypeface(myFont28);        fontIndex++;}
                 else if (fontIndex     ==  27)  {       Typeface   myFont29=   Typeface.createFromAsset(getAssets(),
                        "fonts/28.otf");   textView.setTypeface(myFont29);    fontIndex++;        }
                 else if (fontIndex     ==   28)    {   Typeface   myFont30 =Typeface.createFromAsset(getAssets(),
                        "fonts/29.ttf");       textView.setTypeface(myFont30);   fontIndex++; }
                 else if (fontIndex   ==   29)   {   Typeface     myFont32=      Typeface.createFromAsset(getAssets(),
                        "fonts/32.ttf");      textView.setTypeface(myFont32);
                     // From index 29 the file names run backwards: 29 loads 32.ttf, 30 loads
                     // 31.ttf, the same file set as the default in onCreate, and 31 loads 30.otf
                     // and resets the index to 0.
                     fontIndex++;
                 } else if (fontIndex == 30) { Typeface      myFont31 =   Typeface.createFromAsset(getAssets(),
                    "fonts/31.ttf");   textView.setTypeface(myFont31);   fontIndex++;  }
                 else if (fontIndex    ==   31) {    Typeface     myFont33=      Typeface.createFromAsset(getAssets(),
                        "fonts/30.otf");    textView.setTypeface(myFont33);   fontIndex =    0; }
            }
        });
        /* When clicked on Image adding. */
        addImageView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // BgActivity is expected to return an Intent with a uri string extra, which
                    // onActivityResult loads as the new background.
                    Intent intent = new Intent(EditActivity.this, BgActivity.class);
                    startActivityForResult(intent, 1);
                    // The interstitial is requested right after BgActivity is launched, with this
                    // activity passed to AdManager as its host.
                    AdManager.getInstance().showInterstitial(EditActivity.this);
                }
            });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating makes the menu visible in the toolbar.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.drawer_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        /* My custom toolbar's menu item for sharing medias. */
        if (menuItem.getItemId() == R.id.action_share_drawer) {
            // create bitmap capture of the frame layout
            Bitmap frameBitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.RGB_565);
            // The bitmap takes the frame's current size, so the frame must already be laid out,
            // since createBitmap throws on zero width or height. RGB_565 has no alpha channel, so
            // the background or plain white is painted first and frameLayout.draw then paints the
            // image and text over it.
            Canvas canvas = new Canvas(frameBitmap);
            Drawable bgDrawable =frameLayout.getBackground();
            if (bgDrawable!=null) {bgDrawable.draw(canvas);}
             else {canvas.drawColor(Color.WHITE);}
            frameLayout.draw(canvas);

            // The capture always goes to images/image.png in the cache directory, overwriting the
            // previous share; mkdirs does nothing if the directory already exists.
            File file = new File(getCacheDir(), "images");
            file.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file + "/image.png")) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                File imagePath = new File(getCacheDir(), "images");
                // newFile points to the same file just written, rebuilt here for the FileProvider
                // call.
                File newFile = new File(imagePath, "image.png");
                /* When sharing frame and text on another apps */

                Uri contentUri = FileProvider.getUriForFile(EditActivity.this, "com.elletor.lovelove.provider", newFile);
                // getUriForFile works only when the authority string matches a provider declared
                // in the manifest whose configured paths cover the cache images directory;
                // otherwise it throws IllegalArgumentException instead of returning.
                if (contentUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the content URI without any
                    // access to this app's cache directory.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type is taken from the provider, which derives it from the .png
                    // extension.
                    shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                }
            } catch (IOException e) {
                // A failure opening the output file is only printed; no share starts and the menu
                // item is still reported as handled.
                e.printStackTrace();
            }

            return true;

        } else if (menuItem.getItemId() == R.id.action_sharetext_drawer) {
            // Sends the text extra from onCreate as plain text; style, color, font and image are
            // not part of this share.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            Intent shareIntent = Intent.createChooser(sendIntent, "Share Via");
            startActivity(shareIntent);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + resultCode);
        // A null data Intent, such as when BgActivity ends without setting a result, leaves the
        // background unchanged; requestCode is not examined and resultCode is only logged.
        if (data != null) {
            // The returned Intent must carry the uri extra, because its value goes straight into
            // Uri.parse.
            Uri selectedImageUri = Uri.parse(data.getStringExtra("uri"));
            try (InputStream inputStream = getContentResolver().openInputStream(selectedImageUri)) {
                // Unlike the Glide load in onCreate, this decodes the stream directly on the
                // calling thread, and try-with-resources closes the stream once decoding is done.
                imageDrawer.setImageDrawable(Drawable.createFromStream(inputStream, selectedImageUri.toString()));
                // Adjusting view bounds lets the ImageView resize to keep the new image's aspect
                // ratio.
                imageDrawer.setAdjustViewBounds(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
