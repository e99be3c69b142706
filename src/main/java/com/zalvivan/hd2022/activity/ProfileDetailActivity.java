/*
 * Shows one person's profile: a collapsing header with name, avatar and backdrop, above a tabbed
 * pager of profile sections. Everything comes from launch extras read in onCreate; the profile id
 * and the serialized Result are handed to ProfilePagerAdapter, and TabLayoutMediator labels each
 * tab from a string array.
 */
package com.zalvivan.hd2022.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvivan.hd2022.pojo.popularPeople.Result;

import app.image.ImageLoader;

import app.databinding.CollapsingHeaderBinding;
import app.ui.ProfilePagerAdapter;

import res.ArrayRes;
import res.ColorIds;
import res.DrawableIds;

public class ProfileDetailActivity extends AppCompatActivity {

    CollapsingHeaderBinding binding;
    String profileId;
    Result person;
    String profilePicLink, profileBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CollapsingHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(DrawableIds.ic_arrow_back);
        upArrow.setColorFilter(getResources().getColor(ColorIds.toolbar_icon_tint), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The collapsing toolbar gets a blank title; the name is shown in the separate title view
        // instead.
        binding.collapsingToolbar.setTitle(" ");
        // Cast to Result, so the profileDetails extra must hold that type or be absent, which
        // gives null.
        person = (Result) getIntent().getSerializableExtra("profileDetails");
        profileId = getIntent().getStringExtra("profileId");
        profilePicLink = getIntent().getStringExtra("profilePicLink");
        profileBackground = getIntent().getStringExtra("profileBackground");
        binding.title.setText(getIntent().getStringExtra("profileName"));
        ImageLoader.load(binding.avatar, profilePicLink,DrawableIds.placeholder_image);
        ImageLoader.load(binding.backdrop, profileBackground,DrawableIds.placeholder_image);

        ProfilePagerAdapter adapter = new ProfilePagerAdapter(this, profileId, person);
        binding.pager.setAdapter(adapter);
        // Tab titles are taken from profile_tabs by position, so that array needs an entry for
        // every page the adapter exposes.
        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> tab.setText(getResources().getStringArray(ArrayRes.profile_tabs)[position])).attach();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
