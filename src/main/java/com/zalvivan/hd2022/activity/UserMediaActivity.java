/*
 * Hosts one MediaListFragment in a container and titles the toolbar with the fragment name passed
 * as the "fragmentName" extra. onCreate sets up the toolbar and a shared argument bundle, then
 * showFragment and replaceFragment add the fragment name and the category field to that bundle
 * before the fragment is committed.
 */
package com.zalvivan.hd2022.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import res.ColorIds;
import res.DrawableIds;
import res.Id;

import databinding.UserMediaBinding;

import fragment.MediaListFragment;

public class UserMediaActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads, before any instance, so vector drawables from resources
        // work through the compat layer.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * One bundle shared by both helpers: showFragment writes fragmentName and replaceFragment adds
     * category, so the fragment receives both keys.
     */
    Bundle args;
    UserMediaBinding binding;
    String category;

    /**
     * Must run after args is created in onCreate, and the given name is also used as the toolbar
     * title.
     */
    private void showFragment(String fragmentName) {
        args.putString("fragmentName",fragmentName);
        Fragment fragment=new MediaListFragment();
        fragment.setArguments(args);
        replaceFragment(fragment, fragmentName);
    }

    private void replaceFragment(Fragment fragment, String title){
        this.getSupportActionBar().setTitle(title);
        args.putString("category",category);
        fragment.setArguments(args);
        FragmentManager fragmentManager= getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // The fragment replaces whatever is in the container without using the back stack, so Back
        // leaves the activity.
        fragmentTransaction.replace(Id.fragmentContainer,fragment);
        fragmentTransaction.commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=UserMediaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        Drawable drawable = getResources().getDrawable(DrawableIds.menuIcon);
        // SRC_ATOP tints the menu icon with the tint color while keeping its shape.
        drawable.setColorFilter(getResources().getColor(ColorIds.tintColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        args=new Bundle();
        // A missing extra gives a null name, which is passed on both as the argument and as the
        // title.
        String fragmentName=getIntent().getStringExtra("fragmentName");
        showFragment(fragmentName);
  }

       @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes back and also finishes the activity.
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }
}
