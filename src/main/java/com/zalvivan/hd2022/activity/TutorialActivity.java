/*
 * Shows the tutorial layout and has no other logic.
 */
package com.zalvivan.hd2022.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import res.LayoutIds;

public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.tutorial);
    }
}
