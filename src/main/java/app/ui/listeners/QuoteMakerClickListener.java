/*
 * Dispatches the quote editor's buttons on the action number fixed at construction: panel openers,
 * dialogs, toggles and closers. Opening a panel hides quoteMakerMenu, shows the panel and wires
 * its exit icon to a new instance with action 14–18, whose branch shows the menu again and hides
 * that panel. Settings live in the activity's public fields, which the slider, color and font
 * listeners read and write, so a panel reopened later starts from the last value. Color dialogs
 * preview through ColorSelectListener and settle through their OK and Cancel listeners.
 */
package app.ui.listeners;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import helpers.QuoteUtils;
import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.QuoteMakerActivity;
import com.karumi.dexter.Dexter;

import renderer.ColorRendererFactory;

public final class QuoteMakerClickListener implements View.OnClickListener {
    public final int action;
    public final QuoteMakerActivity activity;
    public QuoteMakerClickListener(QuoteMakerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Actions 0–17 have their own branch; 18 and every other value reach default, which closes
        // the gradient panel.
        switch (action) {
            case 0 -> {
                // Only finish is called here; this branch saves no field first.
                this.activity.finish();
            }
            case 1 -> {
                activity.quoteMakerMenu.setVisibility(View.GONE);
                activity.textSizeSeekBar.setVisibility(View.VISIBLE);
                // The size, opacity and padding panels share the child ids seekBar, txt_tittle and
                // img_exit, so each lookup is scoped to its own panel rather than to the activity.
                SeekBar seekBar = activity.textSizeSeekBar.findViewById(R.id.seekBar);
                TextView title = activity.textSizeSeekBar.findViewById(R.id.txt_tittle);
                ImageView exit = activity.textSizeSeekBar.findViewById(R.id.img_exit);
                title.setText("Text Size");
                // Slider and text both start from activity.textSize, which
                // SettingsSeekBarListener's default branch also writes. setTextSize reads the
                // value as sp.
                seekBar.setProgress(activity.textSize);
                activity.quoteEditText.setTextSize(activity.textSize);
                // Each opening replaces the earlier listener on this seek bar, so callbacks never
                // stack; action 2 reaches SettingsSeekBarListener's default branch, which stores
                // the size.
                seekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this.activity, 2));
                // Exit uses action 15, which shows the menu and hides this panel.
                exit.setOnClickListener(new QuoteMakerClickListener(this.activity, 15));
            }
            case 2 -> {
                handlers.ImageSourceHandler imageSourceHandler = new handlers.ImageSourceHandler(13, activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Select Image From");
                // The item index, 0 for Camera and 1 for Gallery, is what ImageSourceListener
                // receives, so reordering the array changes which source each row opens.
                builder.setItems(new String[]{"Camera", "Gallery"}, new ImageSourceListener(imageSourceHandler));
                builder.create().show();
            }
            case 3 -> {
                // ColorSelectListener action 0 hides the image while a background color is
                // previewed; with no visible image there is nothing to fade, so only a toast is
                // shown.
                if (activity.backgroundImage.getVisibility() == View.GONE) {
                    Toast.makeText(activity, "Please select an image", Toast.LENGTH_SHORT).show();
                } else {
                    activity.quoteMakerMenu.setVisibility(View.GONE);
                    activity.imageOpacitySeekBar.setVisibility(View.VISIBLE);
                    SeekBar seekBar = activity.imageOpacitySeekBar.findViewById(R.id.seekBar);
                    // A maximum of 100 lets progress stand for percent, which
                    // SettingsSeekBarListener action 0 divides by 100 to get the alpha.
                    seekBar.setMax(100);
                    TextView textView = activity.imageOpacitySeekBar.findViewById(R.id.txt_tittle);
                    ImageView exit = activity.imageOpacitySeekBar.findViewById(R.id.img_exit);
                    textView.setText("Image Opacity");

                    Log.e("imageOpacity", activity.imageOpacity + "");
                    // Converts the stored 0–1 alpha back to percent; the cast truncates, so 0.357f
                    // gives 35 rather than 36.
                    seekBar.setProgress((int) (activity.imageOpacity * 100));

                    seekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this.activity, 0));
                    exit.setOnClickListener(new QuoteMakerClickListener(this.activity, 14));
                }
            }
            case 4 -> {
                String[] permissions;
                // From Android R onward only the camera permission is asked for; older releases
                // also ask for both external storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                } else {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                // Dexter requests whichever of these are not yet granted and reports the outcome
                // to ImagePermissionListener with action 2.
                Dexter.withContext(activity)
                        .withPermissions(permissions)
                        .withListener(new ImagePermissionListener(activity, 2))
                        .check();
            }
            case 5 -> {
                colorpicker.ColorPickerDialogBuilder colorPickerDialogBuilder = new colorpicker.ColorPickerDialogBuilder(activity);
                androidx.appcompat.app.AlertDialog.Builder builder = colorPickerDialogBuilder.builder;
                builder.setTitle("Choose color");
                colorPickerDialogBuilder.selectedColors[0] = activity.textColor;
                common.ColorRenderer colorRenderer = ColorRendererFactory.create(1);
                colorwheel.ColorWheelView colorWheelView = colorPickerDialogBuilder.colorWheel;
                colorWheelView.setRenderer(colorRenderer);
                colorWheelView.setDensity(12);
                // Text color is previewed while the wheel moves. Cancel goes to
                // ColorCancelListener action 1, which shows the stored text color again.
                colorWheelView.colorChangeListeners.add(new ColorSelectListener(this.activity, 1));
                // OK is registered through the picker builder while Cancel is set on its inner
                // AlertDialog builder; both must be in place before create() builds the dialog.
                colorPickerDialogBuilder.setPositiveButton("Ok", new common.ColorPositiveListener(10, this.activity));
                builder.setNegativeButton("Cancel", new ColorCancelListener(this.activity, 1));
                colorPickerDialogBuilder.create().show();
            }
            case 6 -> {
                // cycles the text alignment: start, end, center
                if (activity.textAlignment == 0) {
                    // The text stays vertically centred. A textAlignment outside 0–2 matches no
                    // branch and leaves gravity as it is.
                    activity.quoteEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    // textAlignment names the alignment the next click applies, not the current
                    // one: from 0 the text goes to start and 1 is stored, so the following click
                    // gives end.
                    activity.textAlignment = 1;
                } else if (activity.textAlignment == 1) {
                    activity.quoteEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    activity.textAlignment = 2;
                } else if (activity.textAlignment == 2) {
                    activity.quoteEditText.setGravity(Gravity.CENTER);
                    // Storing 0 closes the cycle, so the fourth click from 0 applies start again.
                    activity.textAlignment = 0;
                }
            }
            case 7 -> {
                activity.quoteMakerMenu.setVisibility(View.GONE);
                activity.textFontStyleCard.setVisibility(View.VISIBLE);
                ImageView fontExit = activity.findViewById(R.id.font_exit);
                // Exit uses action 16, which hides the font card and shows the menu again.
                fontExit.setOnClickListener(new QuoteMakerClickListener(this.activity, 16));
                // Typefaces are loaded from assets again on every opening of the card;
                // createFromAsset throws a RuntimeException when a file is missing, which would
                // end this click before any button is wired.
                Typeface font1 = Typeface.createFromAsset(activity.getAssets(), "fonts/1.ttf");
                Typeface font2 = Typeface.createFromAsset(activity.getAssets(), "fonts/montserrat_bold.ttf");
                Typeface font3 = Typeface.createFromAsset(activity.getAssets(), "fonts/2.ttf");
                Typeface font4 = Typeface.createFromAsset(activity.getAssets(), "fonts/3.ttf");
                Typeface font5 = Typeface.createFromAsset(activity.getAssets(), "fonts/4.ttf");
                Typeface font6 = Typeface.createFromAsset(activity.getAssets(), "fonts/5.ttf");
                Typeface font7 = Typeface.createFromAsset(activity.getAssets(), "fonts/6.ttf");
                Typeface font8 = Typeface.createFromAsset(activity.getAssets(), "fonts/7.ttf");
                Typeface font9 = Typeface.createFromAsset(activity.getAssets(), "fonts/8.ttf");
                Typeface font10 = Typeface.createFromAsset(activity.getAssets(), "fonts/9.ttf");
                Typeface font11 = Typeface.createFromAsset(activity.getAssets(), "fonts/1.ttf");
                Typeface font12 = Typeface.createFromAsset(activity.getAssets(), "fonts/2.ttf");
                Typeface font13 = Typeface.createFromAsset(activity.getAssets(), "fonts/3.ttf");
                Typeface font14 = Typeface.createFromAsset(activity.getAssets(), "fonts/4.ttf");
                Typeface font15 = Typeface.createFromAsset(activity.getAssets(), "fonts/5.ttf");
                Typeface font16 = Typeface.createFromAsset(activity.getAssets(), "fonts/6.ttf");

                TextView text1 = activity.findViewById(R.id.fontButton1);
                TextView text2 = activity.findViewById(R.id.fontButton2);
                TextView text3 = activity.findViewById(R.id.fontButton3);
                TextView text4 = activity.findViewById(R.id.fontButton4);
                TextView text5 = activity.findViewById(R.id.fontButton5);
                TextView text6 = activity.findViewById(R.id.fontButton6);
                TextView text7 = activity.findViewById(R.id.fontButton7);
                TextView text8 = activity.findViewById(R.id.fontButton8);
                TextView text9 = activity.findViewById(R.id.fontButton9);
                TextView text10 = activity.findViewById(R.id.fontButton10);
                TextView text11 = activity.findViewById(R.id.fontButton11);
                TextView text12 = activity.findViewById(R.id.fontButton12);
                TextView text13 = activity.findViewById(R.id.fontButton13);
                TextView text14 = activity.findViewById(R.id.fontButton14);
                TextView text15 = activity.findViewById(R.id.fontButton15);
                TextView text16 = activity.findViewById(R.id.fontButton16);
                // Each button is drawn in the typeface it applies, so it previews its own font.
                text1.setTypeface(font1);
                text2.setTypeface(font2);
                text3.setTypeface(font3);
                text4.setTypeface(font4);
                text5.setTypeface(font5);
                text6.setTypeface(font6);
                text7.setTypeface(font7);
                text8.setTypeface(font8);
                text9.setTypeface(font9);
                text10.setTypeface(font10);
                text11.setTypeface(font11);
                text12.setTypeface(font12);
                text13.setTypeface(font13);
                text14.setTypeface(font14);
                text15.setTypeface(font15);
                text16.setTypeface(font16);
                // The action numbers do not follow button order, but FontSelectListener applies
                // the typeface the same way for each, so only the typeface argument matters.
                text1.setOnClickListener(new FontSelectListener(this.activity, font1, 8));
                text2.setOnClickListener(new FontSelectListener(this.activity, font2, 9));
                text3.setOnClickListener(new FontSelectListener(this.activity, font3, 10));
                text4.setOnClickListener(new FontSelectListener(this.activity, font4, 11));
                text5.setOnClickListener(new FontSelectListener(this.activity, font5, 12));
                text6.setOnClickListener(new FontSelectListener(this.activity, font6, 13));
                text7.setOnClickListener(new FontSelectListener(this.activity, font7, 14));
                text8.setOnClickListener(new FontSelectListener(this.activity, font8, 15));
                text9.setOnClickListener(new FontSelectListener(this.activity, font9, 0));
                text10.setOnClickListener(new FontSelectListener(this.activity, font10, 1));
                text11.setOnClickListener(new FontSelectListener(this.activity, font11, 2));
                text12.setOnClickListener(new FontSelectListener(this.activity, font12, 3));
                text13.setOnClickListener(new FontSelectListener(this.activity, font13, 4));
                text14.setOnClickListener(new FontSelectListener(this.activity, font14, 5));
                text15.setOnClickListener(new FontSelectListener(this.activity, font15, 6));
                text16.setOnClickListener(new FontSelectListener(this.activity, font16, 7));

            }
            case 8 -> {
                activity.quoteMakerMenu.setVisibility(View.GONE);
                activity.textPaddingSeekBar.setVisibility(View.VISIBLE);
                SeekBar seekBar = activity.textPaddingSeekBar.findViewById(R.id.seekBar);
                TextView title = activity.textPaddingSeekBar.findViewById(R.id.txt_tittle);
                ImageView exit = activity.textPaddingSeekBar.findViewById(R.id.img_exit);
                title.setText("Text Padding");
                // The slider holds half the padding, since SettingsSeekBarListener doubles it.
                seekBar.setProgress(activity.textPadding / 2);
                // Padding is in pixels and goes equally on all four sides from activity.textPadding.
                activity.quoteEditText.setPadding(activity.textPadding, activity.textPadding, activity.textPadding, activity.textPadding);
                // Action 1 stores double the slider value: progress 12 gives 24 px on each side.
                seekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this.activity, 1));
                // Exit uses action 17, which hides the padding panel and shows the menu.
                exit.setOnClickListener(new QuoteMakerClickListener(this.activity, 17));
            }
            case 9 -> {
                // Cycles plain, italic, bold, plain: a bold face goes to DEFAULT, an italic one to
                // DEFAULT_BOLD, anything else to italic. Bold is tested first, so a bold italic
                // face also returns to DEFAULT. Each branch sets a default family, dropping any
                // font picked in the font card.
                if (activity.quoteEditText.getTypeface().isBold()) {
                    activity.quoteEditText.setTypeface(Typeface.DEFAULT);
                } else if (activity.quoteEditText.getTypeface().isItalic()) {
                    activity.quoteEditText.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    activity.quoteEditText.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                }
            }
            case 10 -> {
                // toggles the text shadow
                if (activity.hasTextShadow) {
                    // A zero radius removes the shadow layer.
                    activity.quoteEditText.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
                    activity.hasTextShadow = false;
                } else {
                    // Radius 6.5, offset 8 px right and 6 px up, since a negative y moves the
                    // shadow upward.
                    activity.quoteEditText.setShadowLayer(6.5f, 8f, -6f, Color.DKGRAY);
                    activity.hasTextShadow = true;
                }
            }
            // captureContainer is the view whose background the color previews paint; it is the
            // view handed over for capture.
            case 11 -> QuoteUtils.captureView(activity, activity.captureContainer);
            case 12 -> {
                // The toast only advises; the gradient panel opens whether or not an image is
                // visible.
                if (activity.backgroundImage.getVisibility() == View.VISIBLE) {
                    Toast.makeText(activity, "Adjust the opacity to see gradient effect on the image.", Toast.LENGTH_SHORT).show();
                }
                activity.quoteMakerMenu.setVisibility(View.GONE);
                activity.textGradientView.setVisibility(View.VISIBLE);
                TextView textOne = activity.textGradientView.findViewById(R.id.txt_one);
                TextView textTwo = activity.textGradientView.findViewById(R.id.txt_two);
                ImageView exit = activity.textGradientView.findViewById(R.id.img_exit);
                textOne.setText("Color 1");
                textTwo.setText("Color 2");
                // Action 18 has no case of its own and is handled by the default branch.
                exit.setOnClickListener(new QuoteMakerClickListener(this.activity, 18));
                // Swatch one edits the first gradient color with action 0 and swatch two the
                // second with action 1; each listener gets its own TextView to tint.
                textOne.setOnClickListener(new GradientColorClickListener(this.activity, textOne, 0));
                textTwo.setOnClickListener(new GradientColorClickListener(this.activity, textTwo, 1));
            }
            case 13 -> {
                colorpicker.ColorPickerDialogBuilder colorPickerDialogBuilder = new colorpicker.ColorPickerDialogBuilder(activity);
                androidx.appcompat.app.AlertDialog.Builder builder = colorPickerDialogBuilder.builder;
                builder.setTitle("Choose color");
                colorPickerDialogBuilder.selectedColors[0] = activity.backgroundColor;
                common.ColorRenderer colorRenderer = ColorRendererFactory.create(2);
                colorwheel.ColorWheelView colorWheelView = colorPickerDialogBuilder.colorWheel;
                colorWheelView.setRenderer(colorRenderer);
                colorWheelView.setDensity(12);
                // Built like the text color dialog of action 5, but the preview uses
                // ColorSelectListener action 0, which hides the image and paints captureContainer,
                // and Cancel action 0 restores backgroundColor and makes the image visible again.
                colorWheelView.colorChangeListeners.add(new ColorSelectListener(this.activity, 0));
                colorPickerDialogBuilder.setPositiveButton("ok", new common.ColorOkListener(this.activity));
                builder.setNegativeButton("cancel", new ColorCancelListener(this.activity, 0));
                colorPickerDialogBuilder.create().show();
            }
            case 14 -> {
                // Closers 14–17 and default each undo one opener: they show the menu and hide the
                // panel that opener showed.
                activity.quoteMakerMenu.setVisibility(View.VISIBLE);
                activity.imageOpacitySeekBar.setVisibility(View.GONE);
            }
            case 15 -> {
                activity.quoteMakerMenu.setVisibility(View.VISIBLE);
                activity.textSizeSeekBar.setVisibility(View.GONE);
            }
            case 16 -> {
                activity.textFontStyleCard.setVisibility(View.GONE);
                activity.quoteMakerMenu.setVisibility(View.VISIBLE);
            }
            case 17 -> {
                activity.quoteMakerMenu.setVisibility(View.VISIBLE);
                activity.textPaddingSeekBar.setVisibility(View.GONE);
            }
            default -> {
                activity.quoteMakerMenu.setVisibility(View.VISIBLE);
                activity.textGradientView.setVisibility(View.GONE);
            }
        }
    }
}
