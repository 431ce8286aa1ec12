/*
 * Drives the quote maker, started with the extras its callers put: quote text and background 2.
 * The tests click its buttons and check the result on quoteEditText, backgroundImage and
 * captureContainer, or on the intent that was started. Each tool panel replaces quoteMakerMenu
 * while it is open. The static helpers pick, wheel and press work a colour dialog: pick finds the
 * wheel in the newest dialog and moves it, and press clicks a dialog button and then runs the
 * posted work.
 */
package com.elletor.lovelove.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elletor.lovelove.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import colorwheel.ColorWheelView;

/**
 * The quote maker, started as the quote actions start it (extras "quote" and "background"). Its
 * picture from the camera or gallery: ImagePickerActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteMakerActivityTest {
    private QuoteMakerActivity maker;

    /**
     * Runs before every test, so each test starts from a freshly built activity holding the same
     * quote and background.
     */
    @Before
    public void setUp() throws Exception {
        ImagePickerActivityTest.forgetFileProviderPaths();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteMakerActivity.class)
                .putExtra("quote", "Come back soon.").putExtra("background", 2);
        maker = Robolectric.buildActivity(QuoteMakerActivity.class, intent).setup().get();
    }

    /**
     * Idles after the click so that work the handler posts has run before the test asserts.
     */
    private void click(int id) {
        maker.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Converts sp to pixels with the app's display metrics, the same conversion a TextView applies
     * to sizes set in sp; with a scaled density of 1, sp(30) is 30 px.
     */
    public static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void stylesTheQuoteOverItsBackgroundSharesItAndCloses() {
        // The extras arrive: the quote fills the editor, and background 2 gives the image a
        // drawable.
        assertEquals("Come back soon.", maker.quoteEditText.getText().toString());
        assertNotNull(maker.backgroundImage.getDrawable());

        click(R.id.textSizeButton);
        ((SeekBar) maker.textSizeSeekBar.findViewById(R.id.seekBar)).setProgress(30);
        assertEquals(sp(30), maker.quoteEditText.getTextSize(), 0.01f);
        click(R.id.fontButton);
        TextView font = maker.findViewById(R.id.fontButton5);
        font.performClick();
        // The quote takes the exact typeface that font button 5 is drawn in.
        assertEquals(font.getTypeface(), maker.quoteEditText.getTypeface());

        click(R.id.shareButton);
        // Share goes through a chooser; the ACTION_SEND intent inside it must carry a stream
        // extra, the picture.
        Intent chooser = shadowOf(maker).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        click(R.id.backButton);
        assertTrue(maker.isFinishing());
    }

    @Test
    public void eachPanelOpensInPlaceOfTheMenuAndItsExitBringsTheMenuBack() {
        // Each row lists the button that opens the panel, the panel, and the view inside it that
        // closes it. The font panel has its own close id, and the others use img_exit.
        int[][] panels = {{R.id.textSizeButton, R.id.textSizeSeekBar, R.id.img_exit},
                {R.id.opacityButton, R.id.imageOpacitySeekBar, R.id.img_exit},
                {R.id.fontButton, R.id.textFontStyleCard, R.id.font_exit},
                {R.id.paddingButton, R.id.textPaddingSeekBar, R.id.img_exit},
                {R.id.gradientButton, R.id.textGradientView, R.id.img_exit}};
        // For every panel, opening it hides the menu, and its close control hides the panel and
        // shows the menu again.
        for (int[] panel : panels) {
            View view = maker.findViewById(panel[1]);
            click(panel[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(View.GONE, maker.quoteMakerMenu.getVisibility());
            view.findViewById(panel[2]).performClick();
            assertEquals(View.GONE, view.getVisibility());
            assertEquals(View.VISIBLE, maker.quoteMakerMenu.getVisibility());
        }
    }

    @Test
    public void paddingAndOpacitySlidersApplyAndReopenWhereTheyWereLeft() {
        SeekBar padding = maker.textPaddingSeekBar.findViewById(R.id.seekBar);
        click(R.id.paddingButton);
        padding.setProgress(15);
        // Progress 15 gives a left padding of 30, which is twice the progress under these display
        // metrics.
        assertEquals(30, maker.quoteEditText.getPaddingLeft());
        maker.textPaddingSeekBar.findViewById(R.id.img_exit).performClick();
        click(R.id.paddingButton);
        // Reopening the panel keeps progress 15, so closing the panel does not reset its bar.
        assertEquals(15, padding.getProgress());

        SeekBar opacity = maker.imageOpacitySeekBar.findViewById(R.id.seekBar);
        click(R.id.opacityButton);
        opacity.setProgress(35);
        // The image alpha is progress / 100: 35 gives 0.35.
        assertEquals(0.35f, maker.backgroundImage.getAlpha(), 0.001f);
        maker.imageOpacitySeekBar.findViewById(R.id.img_exit).performClick();
        click(R.id.opacityButton);
        assertEquals(35, opacity.getProgress());
    }

    /** Moves the open colour dialog's wheel to the colour, as a finger does. */
    public static AlertDialog pick(int color) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Searches the dialog's whole decor view, since the wheel sits inside the custom content
        // rather than at a known id.
        wheel(dialog.getWindow().getDecorView()).setColor(color, true);
        return dialog;
    }

    /**
     * A depth-first search that returns the first ColorWheelView it meets, or null if there is
     * none. The instanceof check in the loop condition ends the loop at once for leaf views.
     */
    private static ColorWheelView wheel(View view) {
        if (view instanceof ColorWheelView) {
            return (ColorWheelView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorWheelView found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Idles after the button click so that dismiss listeners and posted updates have run before
     * the caller asserts.
     */
    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int containerColor() {
        // Assumes the container background is a ColorDrawable; any other background makes the cast
        // throw.
        return ((ColorDrawable) maker.captureContainer.getBackground()).getColor();
    }

    @Test
    public void colourDialogsPreviewLiveOkKeepsCancelRestoresAndOpacityThenRefuses() {
        click(R.id.textColorButton);
        press(pick(Color.RED), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, maker.quoteEditText.getCurrentTextColor());
        click(R.id.textColorButton);
        // While the dialog is open, the wheel colour shows on the text at once, but the committed
        // textColor field stays red until OK is pressed.
        AlertDialog text = pick(Color.GREEN);
        assertEquals(Color.GREEN, maker.quoteEditText.getCurrentTextColor());
        assertEquals(Color.RED, maker.textColor);
        // Cancel puts back the committed red, not the last previewed green.
        press(text, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.RED, maker.quoteEditText.getCurrentTextColor());

        click(R.id.backgroundColorButton);
        AlertDialog dialog = pick(Color.BLUE);
        // Previewing a background colour hides the image and paints the container; cancel restores
        // the image and the earlier black container.
        assertEquals(View.GONE, maker.backgroundImage.getVisibility());
        assertEquals(Color.BLUE, containerColor());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, maker.backgroundImage.getVisibility());
        assertEquals(Color.BLACK, containerColor());

        click(R.id.backgroundColorButton);
        // OK keeps the colour: the image stays hidden and the container stays blue.
        press(pick(Color.BLUE), DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, maker.backgroundImage.getVisibility());
        assertEquals(Color.BLUE, containerColor());

        // With the image replaced by a colour, opacity refuses with a toast, and the menu stays in
        // place of the panel.
        click(R.id.opacityButton);
        assertEquals("Please select an image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, maker.imageOpacitySeekBar.getVisibility());
        assertEquals(View.VISIBLE, maker.quoteMakerMenu.getVisibility());
    }

    @Test
    public void gradientColoursPreviewLiveOkKeepsAndCancelRestores() {
        click(R.id.gradientButton);
        TextView one = maker.findViewById(R.id.txt_one);
        TextView two = maker.findViewById(R.id.txt_two);
        // Tapping the first gradient swatch opens a colour dialog whose preview tints the swatch
        // live.
        one.performClick();
        AlertDialog dialog = pick(Color.RED);
        assertEquals(Color.RED, one.getBackgroundTintList().getDefaultColor());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Cancel restores the swatch's white tint.
        assertEquals(Color.WHITE, one.getBackgroundTintList().getDefaultColor());

        two.performClick();
        press(pick(Color.BLUE), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, two.getBackgroundTintList().getDefaultColor());
        // OK on the second swatch keeps blue and gives the quote's paint a gradient shader.
        assertNotNull(maker.quoteEditText.getPaint().getShader());
    }

    @Test
    public void alignmentAndShadowCycle() {
        // Three clicks walk through start, end and centre, each vertically centred except the
        // plain centre.
        int[] gravities = {Gravity.START | Gravity.CENTER_VERTICAL, Gravity.END | Gravity.CENTER_VERTICAL,
                Gravity.CENTER};
        for (int gravity : gravities) {
            click(R.id.alignButton);
            assertEquals(gravity, maker.quoteEditText.getGravity());
        }
        click(R.id.shadowButton);
        // The shadow button toggles the radius between 6.5 and 0.
        assertEquals(6.5f, maker.quoteEditText.getShadowRadius(), 0f);
        click(R.id.shadowButton);
        assertEquals(0f, maker.quoteEditText.getShadowRadius(), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void styleCyclesRegularItalicBold() {
        for (int style : new int[]{Typeface.ITALIC, Typeface.BOLD, Typeface.NORMAL}) {
            click(R.id.styleButton);
            assertEquals(style, maker.quoteEditText.getTypeface().getStyle());
        }
    }

    @Test
    public void menuHidesWhileTheKeyboardIsOpen() {
        View root = maker.findViewById(R.id.quoteMakerRoot);
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        // A root laid out 300 px taller than the visible display frame reads as an open keyboard,
        // and the global-layout dispatch runs the activity's listener.
        root.layout(0, 0, root.getWidth(), frame.bottom + 300);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, maker.quoteMakerMenu.getVisibility());
        // Back at the frame's height, the keyboard reads as closed and the menu returns.
        root.layout(0, 0, root.getWidth(), frame.bottom);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, maker.quoteMakerMenu.getVisibility());
    }

    @Test
    public void saveWritesThePictureAfterThePermissions() {
        // Only the camera permission is granted before save is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.saveButton);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Image saved to "));
        // The toast carries the saved file's path after its fixed prefix, and that file must be
        // non-empty.
        assertTrue(new File(toast.substring("Image saved to ".length())).length() > 0);
    }
}
