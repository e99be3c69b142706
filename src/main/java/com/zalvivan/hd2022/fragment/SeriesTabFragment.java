/*
 * Shows the series section as a ViewPager of pages from SeriesPagerAdapter, which receives the
 * series label, with tabs titled from seriesTabNames.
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

import ui.SeriesPagerAdapter;

import databinding.FragmentSeriesTabBinding;

public class SeriesTabFragment extends Fragment {

    FragmentSeriesTabBinding binding;

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = FragmentSeriesTabBinding.inflate(inflater,container,false);
        // The label string is the only input the adapter gets from this fragment to choose its
        // pages.
        binding.viewPager.setAdapter(new SeriesPagerAdapter(this,
                getString(StringIds.seriesLabel)));
        new TabLayoutMediator(binding.tabLayout,
                binding.viewPager,
                (tab,position)->tab.setText(getResources().getStringArray(ArrayRes.seriesTabNames)[position])).attach();
        return binding.getRoot();
    }
}
