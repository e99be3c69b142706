/*
 * Shows popular people in a paged grid. onCreate sets up the toolbar and grid, shows the loading
 * content view and requests page 1, and the scroll listener requests each later page. Each
 * successful page reaches onPeopleLoaded, which builds an adapter around the first non-empty list
 * and appends later pages to it.
 */
package com.zalvivan.hd2022.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.core.AppDialogs;
import app.core.PaginationScrollListener;
import app.databinding.ListLayoutBinding;
import app.ui.PeopleAdapter;

import res.ColorIds;
import res.DrawableIds;
import res.IntegerRes;

import viewmodel.PopularPeopleViewModel;

import java.util.ArrayList;
import java.util.List;

public class PopularPeopleActivity extends AppCompatActivity {

    ListLayoutBinding binding;
    private PeopleAdapter adapter;
    /**
     * Replaced by the first non-empty page in setupAdapter; later pages are appended to that list.
     */
    List people = new ArrayList();
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Popular People");
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Drawable upArrow = getResources().getDrawable(DrawableIds.ic_back);
        upArrow.setColorFilter(getResources().getColor(ColorIds.toolbar_icon_tint), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The loading content stays visible until a page arrives; error statuses only show a
        // dialog and leave it shown.
        binding.content.setVisibility(View.VISIBLE);

        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(IntegerRes.grid_span_count));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        loadPopularPage(1);
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Page number from the listener plus one, e.g. a reported page 1 fetches page 2,
                // following the page 1 loaded above.
                loadPopularPage(page + 1);
            }
        });

    }
    public void loadPopularPage(int page) {
        // Each call fetches the requested page and attaches an observer; only SUCCESS data reaches
        // the list.
        PopularPeopleViewModel peopleViewModel = new ViewModelProvider(this).get(PopularPeopleViewModel.class);
        peopleViewModel.fetchPopularPeople(page);
        peopleViewModel.getPeople().observe(this, peopleResource -> {
            switch (peopleResource.status) {
                case SUCCESS:
                    onPeopleLoaded(peopleResource.data);
                    break;
                case SERVER_ERROR:
                    AppDialogs.showServerErrorDialog(this);
                    break;
                case INTERNET_ERROR:
                    AppDialogs.showNoInternetDialog(this);
                    break;
            }
        });
    }

    public void onPeopleLoaded(List peopleList) {
        // An empty first result keeps the list empty, so the next page again takes the setup path
        // and only then hides the loading view.
        if (people.size() > 0) {
            people.addAll(peopleList);
            adapter.notifyDataSetChanged();
        } else {
            binding.content.setVisibility(View.GONE);
            setupAdapter(peopleList);
        }
    }

    public void setupAdapter(List people) {
        this.people = people;
        adapter = new PeopleAdapter(this,people);
        binding.recyclerView.setAdapter(adapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }
}
