/*
 * Shows a swipeable pager of image URLs passed in the intent, opens it at the given index, and
 * keeps an "n of total" counter up to date as pages change.
 */
package com.zalvivan.hd2022.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.databinding.ViewPagerBinding;
import app.ui.ImageAdapter;

public class ImageGalleryActivity extends AppCompatActivity {
    ViewPagerBinding binding;
    Integer position;
    ArrayList imageUrls = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         // Defaults to the first image when no position is passed.
         position = getIntent().getIntExtra("position", 0);
         imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        ImageAdapter adapter = new ImageAdapter(imageUrls);
        binding.pager.setAdapter(adapter);
        binding.pager.setCurrentItem(position);
        // Positions start at 0, so index 0 of a five-image list shows "1 of 5".
        binding.emptyText.setText(position+1 + " of " +imageUrls.size() );
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reads the pager's current item rather than the callback argument; both give the
                // newly selected page.
                binding.emptyText.setText(binding.pager.getCurrentItem()+1 + " of " +imageUrls.size() );

            }
        });
    }
}
