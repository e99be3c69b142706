/*
 * Checks that the id fields in the holder classes of the res package (string, colour, array,
 * integer, animation, font and drawable ids) point at real resources in the app's resource apk. It
 * reads the values through Resources and AndroidX helpers and compares them with expected texts,
 * lengths and values. Two different spellings of one string must give the same text.
 */
package res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** The holders' fields resolve in the resource apk, and aliased spellings reach one resource. */
    @Test
    public void holdersResolveInTheResourceApk() {
        Application app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();

        assertEquals("Movies & Series", resources.getString(StringIds.appName));
        // The camel-case and underscore spellings are separate fields, and both must resolve to
        // the same text.
        assertEquals(resources.getString(StringIds.not_available), resources.getString(StringIds.notAvailable));
        // As an ARGB int, 0xFFFFFFFF is fully opaque white.
        assertEquals(0xFFFFFFFF, resources.getColor(ColorIds.colorWhite));
        // HomeFragment pairs genre names with ids by index and reads up to index 16.
        assertEquals(19, resources.getStringArray(ArrayRes.movieGenreNames).length);
        assertEquals("10749", resources.getStringArray(ArrayRes.genreIds)[13]);
        // Equal lengths make every index valid in both arrays.
        assertEquals(resources.getStringArray(ArrayRes.seriesGenreNames).length, resources.getStringArray(ArrayRes.tvGenres).length);
        assertEquals(3, resources.getStringArray(ArrayRes.profileTabTitles).length);
        // Read as an integer resource, so the grid's span count can differ between resource
        // qualifiers.
        assertEquals(3, resources.getInteger(IntegerRes.grid_span_count));
        assertNotNull(AnimationUtils.loadAnimation(app, AnimIds.enterAnim));
        assertNotNull(ResourcesCompat.getFont(app, Fonts.oswaldRegular));
        assertNotNull(resources.getDrawable(DrawableIds.backIcon));
    }
}
