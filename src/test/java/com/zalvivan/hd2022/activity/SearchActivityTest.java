/*
 * Types into SearchActivity's search field and reads the results page by page. page() moves the
 * pager and reaches the grid through the CategoryDetailFragment tagged f plus the position;
 * position 0 holds films and 2 holds people. Results arrive asynchronously, so each read waits for
 * the adapter to fill and idles the main looper so the rows bind.
 */
package com.zalvivan.hd2022.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.detail.CategoryDetailFragment;
import app.ui.PeopleAdapter;
import app.ui.MovieAdapter;
import testsupport.StandIn;

/** Typing in the search field lists the matching films, series and people on their tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aWordListsTheMatchingFilmsAndPeople() {
        SearchActivity search = StandIn.launch(SearchActivity.class, new Intent());
        // Setting the text is enough to start the query; there is no submit step.
        search.binding.search.setText("ar");

        RecyclerView films = page(search, 0);
        StandIn.waitFor(() -> films.getAdapter().getItemCount() > 0);
        // The idle lets the grid bind its rows, since findViewHolderForAdapterPosition returns
        // null for rows not yet laid out.
        shadowOf(getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < films.getAdapter().getItemCount(); i++) {
            titles.add(((MovieAdapter.MovieViewHolder) films.findViewHolderForAdapterPosition(i)).getTitleText().getText().toString());
        }
        assertEquals(List.of("The Silent Harbor", "Return to the Silent Harbor"), titles);

        RecyclerView people = page(search, 2);
        StandIn.waitFor(() -> people.getAdapter().getItemCount() > 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, people.getAdapter().getItemCount());
        PeopleAdapter.PersonViewHolder person = (PeopleAdapter.PersonViewHolder) people.findViewHolderForAdapterPosition(0);
        assertEquals("Maren Holt", person.getNameView().getText().toString());
        person.itemView.performClick();
        // The person's tap opens the profile with the id as a string extra.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("303", started.getStringExtra("profileId"));
    }

    @Test
    public void noMatchLeavesTheGridEmptyWithoutAnErrorDialog() throws Exception {
        SearchActivity search = StandIn.launch(SearchActivity.class, new Intent());
        search.binding.search.setText("zzz");
        RecyclerView films = page(search, 0);
        // Let the answer arrive: nothing is listed and no dialog opens.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(0, films.getAdapter().getItemCount());
        // Rules out an error dialog on an empty result.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Shows the tab at position and returns its grid. */
    private static RecyclerView page(SearchActivity search, int position) {
        // Without animation the tab switch is done after one idle, and the page's fragment exists
        // by the time it is looked up.
        search.binding.pager.setCurrentItem(position, false);
        shadowOf(getMainLooper()).idle();
        return ((CategoryDetailFragment) search.getSupportFragmentManager().findFragmentByTag("f" + position)).getBinding().recyclerView;
    }
}
