/*
 * Runs generated binding classes in Robolectric. The movie page's binding and its included layouts
 * must be the generated implementations, and a movie set on it must show only after the main
 * looper runs the pending rebind. A view binding given a layout missing a required view must fail
 * with the view's full resource name.
 */
package app.databinding;

import static testsupport.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * The film page binds through the app's mapper with its data-bound includes in place, and a
     * movie set on it shows after the pending rebind, the includes' own bindings run as well.
     */
    @Test
    public void moviePageBindsAndShowsTheMovie() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // The layout id comes from res.LayoutIds, and the binding is inflated straight into the
        // activity's content view.
        ActivityMovieDetailBinding binding = DataBindingUtil.setContentView(activity, res.LayoutIds.activity_movie_detail);

        // Checking the Impl types shows the app's binding mapper produced the generated classes
        // and not plain view lookups.
        assertTrue(binding instanceof ActivityMovieDetailBindingImpl);
        assertTrue(binding.trailerBodyLayout instanceof TrailerBodyBindingImpl);
        assertTrue(binding.someFactsLayout instanceof MovieSomeFactsBindingImpl);
        assertTrue(binding.recommendedBodyLayout instanceof RecommendedBodyBindingImpl);
        assertNotNull(binding.castBodyLayout.castList);
        assertNotNull(binding.plotLayout.toolbar);
        assertNotNull(binding.appBar.bottomSheet);

        binding.setMovie(new Gson().fromJson(
                "{\"id\":\"603\",\"title\":\"The Matrix\",\"overview\":\"A hacker learns the truth.\","
                        + "\"release_date\":\"1999-03-30\"}", Movie.class));
        // The rebind after setMovie waits on the main looper, so the title is still empty here.
        assertEquals("", binding.titleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // The title is shown in upper case, and the release date 1999-03-30 is shown as 30 MAR
        // 1999.
        assertEquals("THE MATRIX", binding.titleText.getText().toString());
        assertEquals("30 MAR 1999", binding.releaseDateText.getText().toString());
        // The texts are collected from the whole view tree, so they include the overview text and
        // the trailer section's "Trailers" label from the included layouts.
        List<String> texts = texts(binding.getRoot());
        assertTrue(texts.contains("A hacker learns the truth."));
        assertTrue(texts.contains("Trailers"));
    }

    @Test
    public void viewBindingNamesTheMissingView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The layout is inflated with no parent so a required view can be removed before binding.
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_icon_text, null, false);
        root.removeView(root.findViewById(R.id.item_title));

        try {
            // Binding must throw before returning, so reaching fail means the missing view went
            // unnoticed.
            ItemIconTextBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            // The message names the view as package:id/name.
            assertEquals("Missing required view with ID: com.zalvivan.hd2022:id/item_title", e.getMessage());
        }
    }
}
