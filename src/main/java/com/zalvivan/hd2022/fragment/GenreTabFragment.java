/*
 * Shows a tab strip over a ViewPager of genre pages for one media type, read from the "category"
 * argument. That type both picks the tab names and goes to GenrePagerAdapter, which supplies the
 * pages.
 */
package com.zalvivan.hd2022.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;

import res.ArrayRes;

import app.ui.GenrePagerAdapter;

import databinding.FragmentGenreTabBinding;

public class GenreTabFragment extends Fragment {

    FragmentGenreTabBinding genreBinding;
    private String[] genreNames;

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        genreBinding = FragmentGenreTabBinding.inflate(inflater,
                container,
                false);
        // Any value other than "movie", in any case, selects the series genre names; missing
        // arguments or a missing category throw here.
        String mediaType = getArguments().getString("category");
        if (mediaType.equalsIgnoreCase("movie")) {
            genreNames = getResources().getStringArray(ArrayRes.movieGenreNames);
        } else {
            genreNames = getResources().getStringArray(ArrayRes.seriesGenreNames);
        }
        genreBinding.viewPager.setAdapter(new GenrePagerAdapter(this,
                mediaType));
        new TabLayoutMediator(genreBinding.tabLayout,
                genreBinding.viewPager,
                (tab,position)->tab.setText(genreNames[position])).attach();
        return genreBinding.getRoot();
    }
}
