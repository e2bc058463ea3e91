/*
 * Inflates the privacy policy layout and nothing more; the home screen opens it from both its
 * drawer and its toolbar menu.
 */
package com.Fenbenix.BabyLaugh.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.Fenbenix.BabyLaugh.R;

/**
 * Shows the privacy policy as scrollable text.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
