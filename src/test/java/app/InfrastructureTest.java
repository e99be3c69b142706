/*
 * Checks the infrastructure classes no screen calls under Robolectric. It covers a service factory
 * that builds a new instance per get, a saved-state store that merges plain values, flow values
 * and provider bundles, a main dispatcher that queues work on the main looper, and two comparators
 * that order titles newest first. The saved-state test reaches the store's private maps through
 * the field helper, so renaming those fields breaks it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.savedstate.SavedStateRegistry;

import com.google.gson.Gson;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.FirstAirDateComparator;
import app.core.MovieReleaseDateComparator;
import app.dispatch.MainDispatchers;
import app.service.ServiceFactory;
import app.service.ServiceInstance;
import app.state.SavedStateStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The public infrastructure classes that no screen calls: factories, saved state, main dispatcher, comparators. */
@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {

    /**
     * The factory is given one context provider and two config providers, and each provider
     * records what it makes.
     */
    @Test
    public void serviceFactoryBuildsANewInstanceFromItsProvidersEachCall() {
        Application app = RuntimeEnvironment.getApplication();
        List<config.Config> made = new ArrayList<>();
        ServiceFactory factory = ServiceFactory.create(() -> app,
                () -> { config.Config c = new config.Config(); made.add(c); return c; },
                () -> { config.Config c = new config.Config(); made.add(c); return c; });

        // Calling get twice shows whether the providers run again or a cached instance comes back.
        ServiceInstance first = factory.get();
        ServiceInstance second = factory.get();

        assertNotSame(first, second);
        assertSame(app, second.getContext());
        // The recorded order shows that each get calls the first config provider before the
        // second, and that the first instance is built before the second.
        assertEquals(Arrays.asList(first.getConfig(), first.getSecondConfig(),
                second.getConfig(), second.getSecondConfig()), made);
    }

    /**
     * The store is seeded with one plain value, then gets entries written straight into its
     * private flow and provider maps.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void savedStateHoldsFlowAndProvidedValuesAndTheProviderWins() throws Exception {
        SavedStateStore store = new SavedStateStore(Collections.singletonMap("plain", "kept"));
        Map<String, MutableStateFlow<Object>> flows = (Map<String, MutableStateFlow<Object>>) field(store, "flowStates");
        Map<String, SavedStateRegistry.SavedStateProvider> providers =
                (Map<String, SavedStateRegistry.SavedStateProvider>) field(store, "providers");
        Bundle provided = new Bundle();
        Bundle winner = new Bundle();
        flows.put("flow", StateFlowKt.MutableStateFlow("from flow"));
        // The key "shared" is set in both maps to show which source wins when they collide.
        flows.put("shared", StateFlowKt.MutableStateFlow("loser"));
        providers.put("provider", () -> provided);
        providers.put("shared", () -> winner);

        // Saving merges all three sources into one Bundle.
        Bundle saved = store.getSavedStateProvider().saveState();

        assertEquals("kept", saved.get("plain"));
        assertEquals("from flow", saved.get("flow"));
        assertSame(provided, saved.get("provider"));
        // For "shared", the provider's bundle replaces the flow's value.
        assertSame(winner, saved.get("shared"));
    }

    /**
     * Dispatch only queues the block, so nothing runs until the main looper is idled.
     */
    @Test
    public void mainDispatcherRunsABlockOnTheMainLooper() {
        Looper[] ranOn = new Looper[1];
        MainDispatchers.INSTANCE.getMainDispatcher()
                .dispatch(EmptyCoroutineContext.INSTANCE, () -> ranOn[0] = Looper.myLooper());
        // Still null here, which proves the block was not run inline by the caller.
        assertNull(ranOn[0]);

        shadowOf(Looper.getMainLooper()).idle();

        assertSame(Looper.getMainLooper(), ranOn[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comparatorsPutTheNewestDateFirst() {
        // Gson fills only the one date field, so the comparators are tested on the date alone.
        Gson gson = new Gson();
        List<Movie> movies = new ArrayList<>();
        List<Movie> series = new ArrayList<>();
        // The input order 2020, 2021, 2019 is neither sorted nor reversed, so the result shows a
        // real newest-first sort.
        for (String date : new String[] {"2020-01-01", "2021-05-01", "2019-12-31"}) {
            movies.add(gson.fromJson("{\"release_date\":\"" + date + "\"}", Movie.class));
            series.add(gson.fromJson("{\"first_air_date\":\"" + date + "\"}", Movie.class));
        }

        Collections.sort(movies, new MovieReleaseDateComparator());
        Collections.sort(series, new FirstAirDateComparator());

        assertEquals(Arrays.asList("2021-05-01", "2020-01-01", "2019-12-31"),
                Arrays.asList(movies.get(0).getReleaseDate(), movies.get(1).getReleaseDate(), movies.get(2).getReleaseDate()));
        assertEquals(Arrays.asList("2021-05-01", "2020-01-01", "2019-12-31"),
                Arrays.asList(series.get(0).getFirstAirDate(), series.get(1).getFirstAirDate(), series.get(2).getFirstAirDate()));
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones;
     * setAccessible is needed because the fields are private.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
