/*
 * Searches as the user types and shows the results in a tabbed pager. The pager's adapter is built
 * around the current query text, once from the field's initial text and then again after every
 * edit, so each change yields fresh tab pages for the new query. Tab labels come from the
 * search_tabs string array by position.
 */
package com.zalvivan.hd2022.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.tabs.TabLayoutMediator;

import app.databinding.SearchPagerBinding;
import adapters.SearchResultsAdapter;

import res.ArrayRes;
import res.ColorIds;
import res.DrawableIds;

public class SearchActivity extends AppCompatActivity {

    SearchPagerBinding binding;
    String query;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  SearchPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Puts focus in the search field as soon as the screen opens.
        binding.search.requestFocus();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(DrawableIds.ic_arrow_back);
        upArrow.setColorFilter(getResources().getColor(ColorIds.search_icon_tint), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        Window window = getWindow();
        // Without this flag the window does not draw the status bar background, and
        // setStatusBarColor on the next line has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(ColorIds.status_bar));

        // Trimmed here, while queries read after edits below keep any surrounding spaces.
        query = binding.search.getText().toString().trim();
        SearchResultsAdapter adapter = new SearchResultsAdapter(this, query);
        binding.pager.setAdapter(adapter);

        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> tab.setText(getResources().getStringArray(ArrayRes.search_tabs)[position])).attach();

         binding.search.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void afterTextChanged(Editable s) {
                 // Runs after every change, deletions included, and replaces the pager adapter
                 // each time; e.g. typing "abc" builds three adapters, for "a", "ab" and "abc".
                 query = binding.search.getText().toString();
                 SearchResultsAdapter adapter = new SearchResultsAdapter(SearchActivity.this, query);
                 binding.pager.setAdapter(adapter);

             }
         });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
