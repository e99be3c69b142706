/*
 * Shows the movie section as a ViewPager of pages from CategoryPagerAdapter, which receives the
 * movies label, with tabs titled from movieTabNames.
 */
package com.zalvivan.hd2022.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;

import res.ArrayRes;
import res.StringIds;

import app.ui.CategoryPagerAdapter;

import databinding.FragmentMovieTabBinding;

public class MovieTabFragment extends Fragment {

    FragmentMovieTabBinding binding;

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = FragmentMovieTabBinding.inflate(inflater,container,false);
        // The label string is the only input the adapter gets from this fragment to choose its
        // pages.
        binding.viewPager.setAdapter(new CategoryPagerAdapter(this,
                getString(StringIds.moviesLabel)));
        new TabLayoutMediator(binding.tabLayout,
                binding.viewPager,
                (tab,position)->tab.setText(getResources().getStringArray(ArrayRes.movieTabNames)[position])).attach();
        return binding.getRoot();
    }
}
