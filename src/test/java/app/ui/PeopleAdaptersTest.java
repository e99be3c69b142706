/*
 * Builds a row with PeopleAdapter and with PopularPeopleAdapter for each of two people and checks
 * both adapters the same way. A click on the first person must open a profile carrying that
 * person's id and no background. Rebinding the same row to the second person must leave an empty
 * title, and a click must then open nothing.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.popularPeople.Result;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import testsupport.StandIn;

/** The people rows of the popular people screen, the person search tab and the home strip. */
@RunWith(RobolectricTestRunner.class)
public class PeopleAdaptersTest {

    /** A person without known-for titles opens with no background; a row rebound to one without a picture keeps nothing of the last. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRowShowsAndOpensOnlyItsOwnPerson() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.touchPicasso(screen);
        // The first person has an id, a name and a picture but no known-for titles; the second has
        // only a name.
        List<Result> people = List.of(new Gson().fromJson("{\"id\":301,\"name\":\"Maren Holt\",\"profile_path\":\"/m1Hq.jpg\"}", Result.class),
                new Gson().fromJson("{\"name\":\"Without Picture\"}", Result.class));
        for (RecyclerView.Adapter adapter : List.of(new PeopleAdapter(screen, people), new PopularPeopleAdapter(screen, people))) {
            // A bare FrameLayout stands in for the parent RecyclerView, and both adapters are
            // asked for view type 0.
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(screen), 0);
            adapter.bindViewHolder(row, 0);
            row.itemView.performClick();
            Intent profile = shadowOf(screen).getNextStartedActivity();
            // The numeric id 301 reaches the profile extra as the string "301".
            assertEquals("301", profile.getStringExtra("profileId"));
            assertNull(profile.getStringExtra("profileBackground"));

            // Reusing the row for the second person checks that nothing bound for the first one
            // remains.
            adapter.bindViewHolder(row, 1);
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.item_title)).getText().toString());
            row.itemView.performClick();
            // No activity starts for the second person's row.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
