/*
 * Shows one movie collection passed in the launching intent: a backdrop image, the name, the
 * overview, the span of its parts' release years, and a three-column grid of the parts that have
 * posters. onCreate does all the work in one pass. It reads the Serializable extra
 * "collectionDetails" and fills the binding from it. The window is laid out fullscreen with a
 * translucent status bar, so the toolbar is moved down by the status bar height. The icon opens
 * MainActivity in a new task, and any options item finishes the activity.
 */
package com.zalvivan.hd2022.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.PosterAdapter;
import app.databinding.ActivityCollectionBinding;
import app.image.ImageLoader;

import com.zalvivan.hd2022.pojo.moviedetail.collection.Collection;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;

import res.ColorIds;
import res.DrawableIds;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends AppCompatActivity {
    Collection collection;
    String backdropPath;

    static {
        // Lets AppCompat load vector drawables from resources. It runs once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    List<Movie> movies = new ArrayList<>();
    ActivityCollectionBinding binding;

    /**
     * Looks up the platform's status_bar_height dimension by name. If the resource id is not
     * found, it returns 0 and no margin is added.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // SRC_ATOP keeps the arrow's shape and replaces its colours with the tint.
        Drawable upArrow = getResources().getDrawable(DrawableIds.up_arrow);
        upArrow.setColorFilter(getResources().getColor(ColorIds.up_arrow_tint), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // Requires the "collectionDetails" extra. If the extras bundle or the key is missing, the
        // code fails here or at the first use of collection below.
        collection = (Collection) getIntent().getExtras().getSerializable("collectionDetails");


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                binding.toolbar.getLayoutParams();
        // The top margin equals the status bar height, so the toolbar does not sit under the
        // translucent status bar set just above.
        params.setMargins(0, getStatusBarHeight(), 0, 0);

        // Uses the first part's backdrop when the collection has none of its own, which needs at
        // least one part.
        if (collection.getBackdropPath() != null) {
            backdropPath = collection.getBackdropPath();
        } else {
            backdropPath = collection.getParts().get(0).getBackdropPath();
        }
        String url = "https://image.tmdb.org/t/p/w500" + backdropPath;
        ImageLoader.load(binding.posterView, url, DrawableIds.placeholder, 300000L);
        binding.titleView.setText(collection.getName());

        binding.plotView.setText(collection.getOverview());
        List<Integer> years = new ArrayList<>();
        for (int i = 0; i < collection.getParts().size(); i++) {
            // Skips parts with a null or empty release date. Other dates must start with a
            // four-digit year: "1999-03-31" gives 1999.
            if (collection.getParts().get(i).getReleaseDate() != null && !collection.getParts().get(i).getReleaseDate().isEmpty()) {
                String date = collection.getParts().get(i).getReleaseDate();
                int year = Integer.valueOf(date.substring(0, 4));
                years.add(year);
            }
        }

        // latestYear starts at 0 and earliestYear at 2070, so the first listed year below 2070
        // replaces them. The pair is shown only when years is not empty.
        int latestYear = 0;
        int earliestYear = 2070;


        for (int i = 0; i < years.size(); i++) {
            if (years.get(i) > latestYear) {
                latestYear = years.get(i);
            }
        }

        for (int i = 0; i < years.size(); i++) {
            if (years.get(i) < earliestYear) {
                earliestYear = years.get(i);
            }
        }



        // Example: years 2001, 1999 and 2003 give "1999 - 2003". With no dated parts the text is
        // "N/A".
        String yearRange = years.isEmpty() ? "N/A" : String.valueOf(earliestYear) + " - " + String.valueOf(latestYear);
        binding.awardsView.setText(yearRange);


        // Only parts with a poster path go into the grid, so the grid can hold fewer items than
        // the collection has parts.
        for (int i = 0; i < collection.getParts().size(); i++) {
            if (collection.getParts().get(i).getPosterPath() != null) {
                movies.add(collection.getParts().get(i));
            }
        }
        binding.castList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        PosterAdapter posterAdapter = new PosterAdapter(this, movies);
        binding.castList.setAdapter(posterAdapter);

        binding.iconView.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // NEW_TASK is needed because the activity is started through the application context
            // rather than this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the home/up arrow, finishes the activity before the default
        // handling runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

}
