/*
 * Shows a static about screen by inflating its layout; it holds no logic of its own.
 */
package com.norvano.onlinegames.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.R;

public class AboutsActivity extends AppCompatActivity {
    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouts);


    }
}
