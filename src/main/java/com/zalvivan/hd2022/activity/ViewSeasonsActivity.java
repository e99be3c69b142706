/*
 * Shows the seasons of one series passed in as a serialized Movie. onCreate filters out season
 * "0", builds a pager with one page per remaining season, links tab titles to it and fills the
 * header with the first season's details. Each later page change refreshes the header through
 * showSeason, using the same filtered list that backs the pager and tabs.
 */
package com.zalvivan.hd2022.activity;

import app.image.ImageLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvivan.hd2022.pojo.moviedetail.newpojo.Movie;
import com.zalvivan.hd2022.pojo.tvdetail.Season;
import com.squareup.picasso.Picasso;

import res.ColorIds;
import res.DrawableIds;

import helpers.Defaults;

import adapter.SeasonPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import databinding.ViewSeasonsBinding;

import app.core.ImageUrls;
import app.core.Logger;

public class ViewSeasonsActivity extends AppCompatActivity {

    String backdropPath;
    String seriesId;
    ViewSeasonsBinding binding;
    Movie series;
    String genre;

    /**
     * Keeps the original order and drops only season number "0", compared ignoring case, so
     * seasons "0", "1", "2" become "1", "2".
     */
    private List filterSeasons() {
    List<Season> filteredSeasons = new ArrayList<>();
    
    // Season "0" holds specials and is left out
    for (int i = 0; i < series.getSeasons().size(); i++) {
      if (!series.getSeasons().get(i).getSeasonNumber().equalsIgnoreCase("0")) {
        filteredSeasons.add(series.getSeasons().get(i));
      }
    }
    return filteredSeasons;
  }

    /**
     * The Movie is sent as a Serializable extra, and NEW_TASK is set because the application
     * context, not an activity, starts the screen.
     */
    public static void start(Context context, Movie series, String genre) {
        Intent starter= new Intent(context, ViewSeasonsActivity.class);
        starter.putExtra("seriesInfo", series);
        starter.putExtra("genre",genre);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(starter);
    }

    /**
     * Both loading and failure show the placeholder image in the poster view.
     */
    public void showSeason(Season season){
        binding.overviewView.setText(season.getOverview());
        String posterUrl=ImageUrls.buildImageUrl(season.getPosterPath(), "poster");
        binding.seasonNameView.setText(season.getName());
        binding.episodeCountView.setText(season.getEpisodeCount()+ " Episodes");
        binding.airDateView.setText(season.getAirDate());
        Picasso.get().load(posterUrl).placeholder(DrawableIds.placeholderImage).error(DrawableIds.placeholderImage).into(binding.posterView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ViewSeasonsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.collapsingToolbar.setTitle(" ");

        Drawable drawable = getResources().getDrawable(DrawableIds.backIcon);
        drawable.setColorFilter(getResources().getColor(ColorIds.tintColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        this.series= (Movie) getIntent().getSerializableExtra("seriesInfo");
        // A missing genre becomes "N/A".
        this.genre=Defaults.orDefault(getIntent().getStringExtra("genre"), "N/A");

        backdropPath=this.series.getBackdropPath();
        seriesId=this.series.getId();

        List<Season> seasons = filterSeasons();

        String backdropUrl= ImageUrls.buildImageUrl(backdropPath,"backdrop");
        ImageLoader.load(binding.backdropView, backdropUrl, DrawableIds.backdropPlaceholder, 300000L);

        // The IMDb id falls back to "N/A" when the series has none.
        SeasonPagerAdapter seasonPagerAdapter = new SeasonPagerAdapter(this, seasons, this.series.getName(), (this.series.getExternalIds().getImdbId() != null) ?  this.series.getExternalIds().getImdbId() : "N/A", this.seriesId, this.genre, this.series.getPosterPath());
        binding.viewPager.setAdapter(seasonPagerAdapter);

        // With no season other than "0" there is nothing to show in the header.
        if (!seasons.isEmpty()) showSeason(seasons.get(0));

        // The page position indexes the same filtered list used by the adapter, so header, tabs
        // and pages stay aligned.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                showSeason( seasons.get(position));
            }
        });

        // Each tab is labelled with its season name, and attach keeps tab selection and pager
        // position in sync.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(seasons.get(position).getName())
        ).attach();

        Logger.logUrl("active",binding.viewPager.getCurrentItem()+"");



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
