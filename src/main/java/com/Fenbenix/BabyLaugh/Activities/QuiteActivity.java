/*
 * Inflates the quit prompt and wires its two buttons. It holds no state and returns no result to
 * the screen that opened it.
 */
package com.Fenbenix.BabyLaugh.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.Fenbenix.BabyLaugh.R;

/**
 * Quit screen: asks whether to leave the app. Yes finishes every activity of the task, the home
 * screen included; No returns to the home screen as it was.
 */
public class QuiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quite);
        findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and those below it in the task that share its affinity.
                finishAffinity();
            }
        });
        findViewById(R.id.buttonNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this screen finishes, so the activity below it resumes.
                finish();
            }
        });
    }
}
