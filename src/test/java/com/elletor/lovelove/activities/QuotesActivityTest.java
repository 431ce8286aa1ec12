/*
 * Opens the quotes screen with the extras its callers put, then checks the action-bar title, the
 * number of rows, the editor intent a row starts and the up button. A second test starts it with
 * no extras at all.
 */
package com.elletor.lovelove.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elletor.lovelove.R;
import com.elletor.lovelove.ui.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The quotes of a category, started with the extras its callers put.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {
    private QuotesActivity open(Intent intent) {
        // Builds and resumes the activity from the given intent, so the extras are in place when
        // it reads them.
        return Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
    }

    @Test
    public void aCategoryShowsItsQuotesAndATapOpensTheEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class)
                .putExtra("title", "Romantic").putExtra("category", 1);
        QuotesActivity activity = open(intent);
        assertEquals("Romantic", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        // Idles so the list's adapter and layout have settled before rows are counted and looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // Category 1 has six quotes in the bundled database.
        assertEquals(6, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        String text = ((TextView) row.itemView.findViewById(R.id.quote_text)).getText().toString();
        // A row tap opens EditActivity with that row's text and the resource URI of its background
        // drawable.
        row.itemView.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(text, edit.getStringExtra("text"));
        assertEquals("android.resource://com.elletor.lovelove/drawable/bg47", edit.getStringExtra("uri"));

        // The home (up) item finishes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACategoryTheScreenIsEmpty() {
        // With no category extra, the list is empty rather than failing.
        QuotesActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.main_recycler)).getAdapter().getItemCount());
    }
}
