/*
 * Exercises EditActivity, which lays styled text over a background picture, through its toolbar
 * buttons, share menu and background picker. Native graphics mode is on so rendering and saving
 * the shared bitmap produce real pixels. setUp starts the activity with the quote text and the
 * resource uri of a bundled drawable, after calling a helper from ImagePickerActivityTest. The
 * click helper presses a view a given number of times, which lets the size test push past both
 * limits. The colour dialog is answered with helpers shared with QuoteMakerActivityTest.
 */
package com.elletor.lovelove.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;
import com.elletor.lovelove.activities.ImagePickerActivityTest;
import com.elletor.lovelove.activities.QuoteMakerActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The older edit screen, started as ui.QuoteAdapter starts it (extras "text" and "uri"), and the
 * background list it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    private EditActivity edit;

    @Before
    public void setUp() throws Exception {
        ImagePickerActivityTest.forgetFileProviderPaths();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("text", "Come back soon.")
                .putExtra("uri", "android.resource://com.elletor.lovelove/drawable/bg3");
        // setup() brings the activity to the resumed state, so textView and imageDrawer are filled
        // from the extras before any test runs.
        edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            // The loop never idles the looper between clicks, so only effects that happen during
            // the click itself can be asserted.
            edit.findViewById(id).performClick();
        }
    }

    @Test
    public void stylesTheTextOverItsPictureSharesAndGoesBack() {
        assertEquals("Come back soon.", edit.textView.getText().toString());
        // Kept for an identity check: a font tap must install a different Typeface object.
        Typeface font = edit.textView.getTypeface();
        click(R.id.img_drawer_text_font, 1);
        assertNotSame(font, edit.textView.getTypeface());
        click(R.id.img_drawer_text_color, 1);
        // Chooses red on the dialog that the colour button opened and presses its positive button,
        // whose listener hands the chosen colour to the text.
        QuoteMakerActivityTest.press(QuoteMakerActivityTest.pick(Color.RED), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, edit.textView.getCurrentTextColor());

        ShadowActivity shadow = shadowOf(edit);
        // The picture share wraps a send intent in a chooser: its stream is a content uri under
        // the app's provider authority, and the png written under the cache's images folder must
        // not be empty.
        shadow.clickMenuItem(R.id.action_share_drawer);
        Intent picture = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = picture.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elletor.lovelove.provider", stream.getAuthority());
        assertTrue(new File(edit.getCacheDir(), "images/image.png").length() > 0);
        // The text share sends only the quote text, with no picture.
        shadow.clickMenuItem(R.id.action_sharetext_drawer);
        Intent text = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Come back soon.", text.getStringExtra(Intent.EXTRA_TEXT));

        // The toolbar's navigation button is found by type rather than by id; clicking every
        // ImageButton child must finish the activity.
        ViewGroup toolbar = edit.findViewById(R.id.toolbar_drawer);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(edit.isFinishing());
    }

    @Test
    public void sizeStaysWithin14And31Sp() {
        // Each run has more taps than there are steps between the bounds, so the size must stop at
        // 31 sp going up and at 14 sp going down.
        click(R.id.img_drawer_text_size, 15);
        assertEquals(QuoteMakerActivityTest.sp(31), edit.textView.getTextSize(), 0.01f);
        click(R.id.img_drawer_text_size_down, 20);
        assertEquals(QuoteMakerActivityTest.sp(14), edit.textView.getTextSize(), 0.01f);
    }

    @Test
    public void boldAndItalicCombineOnTheChosenFontAndUnderlineAlignmentAndPositionApply() {
        // A non-default font is chosen first, so the style checks can tell whether that font is
        // kept.
        click(R.id.img_drawer_text_font, 1);
        Typeface font = edit.textView.getTypeface();
        // The flags before underlining, used to show that underline toggles only its own bit.
        int flags = edit.textView.getPaintFlags();
        click(R.id.iv_bold, 1);
        // Bold is compared by equals with Typeface.create on the chosen font, not with the default
        // bold typeface.
        assertEquals(Typeface.create(font, Typeface.BOLD), edit.textView.getTypeface());
        // Each row is a button and the style expected after pressing it: BOLD, then BOLD_ITALIC,
        // ITALIC and NORMAL, so bold and italic toggle independently.
        int[][] steps = {{R.id.iv_italic, Typeface.BOLD_ITALIC},
                {R.id.iv_bold, Typeface.ITALIC}, {R.id.iv_italic, Typeface.NORMAL}};
        for (int[] step : steps) {
            click(step[0], 1);
            assertEquals(step[1], edit.textView.getTypefaceStyle());
            // Not the default family's typeface of that style: the chosen font stays.
            assertNotSame(Typeface.defaultFromStyle(step[1]), edit.textView.getTypeface());
        }
        click(R.id.iv_underline, 1);
        // One tap adds only the underline bit; the second tap restores the original flags exactly.
        assertEquals(flags | Paint.UNDERLINE_TEXT_FLAG, edit.textView.getPaintFlags());
        click(R.id.iv_underline, 1);
        assertEquals(flags, edit.textView.getPaintFlags());

        int[][] alignments = {{R.id.iv_alignleft, Gravity.START},
                {R.id.iv_aligncenter, Gravity.CENTER_HORIZONTAL}, {R.id.iv_alignright, Gravity.END}};
        for (int[] alignment : alignments) {
            click(alignment[0], 1);
            // The mask keeps the horizontal bits and the relative START/END flag and drops the
            // vertical part, so START and END can be compared directly.
            assertEquals(alignment[1], edit.textView.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
        // Each position tap moves the layout gravity to the next of TOP, CENTER and BOTTOM, then
        // wraps back to TOP.
        for (int gravity : new int[]{Gravity.TOP, Gravity.CENTER, Gravity.BOTTOM, Gravity.TOP}) {
            click(R.id.img_drawer_change_position, 1);
            assertEquals(gravity, ((FrameLayout.LayoutParams) edit.textView.getLayoutParams()).gravity);
        }
    }

    @Test
    public void aTappedBackgroundReplacesThePicture() {
        Drawable before = edit.imageDrawer.getDrawable();
        click(R.id.img_drawer_add, 1);
        // The add button starts BgActivity for a result; its request intent is reused to build
        // BgActivity here.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        BgActivity backgrounds = Robolectric.buildActivity(BgActivity.class, request.intent).setup().get();
        // Drains the looper so the recycler lays out its rows and a view holder exists at position
        // 0.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = backgrounds.findViewById(R.id.bg_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(backgrounds.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(backgrounds).getResultCode());
        Intent result = shadowOf(backgrounds).getResultIntent();
        // The first background in the list is bg45, returned as a resource uri in the "uri" extra.
        assertEquals("android.resource://com.elletor.lovelove/drawable/bg45", result.getStringExtra("uri"));

        // Hands the result to EditActivity as if BgActivity had returned, which must load a
        // different drawable.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertNotSame(before, edit.imageDrawer.getDrawable());
    }
}
