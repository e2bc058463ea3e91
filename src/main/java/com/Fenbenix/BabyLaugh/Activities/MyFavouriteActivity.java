/*
 * Lists the tiles stored as favourites and opens the sound screen for the one tapped. onCreate
 * binds the grid and its click handler once. onResume rebuilds the adapter from the shared
 * favourites each time the screen shows, so a sound taken out on the sound screen is gone on
 * return. A tap turns the stored raw name back into a resource id and passes it, with the tile
 * position, to PlaySoundActivity.
 */
package com.Fenbenix.BabyLaugh.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.Fenbenix.BabyLaugh.Adapter.MainAdapter;
import com.Fenbenix.BabyLaugh.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The favourite sounds that PlaySoundActivity keeps, each shown by its tile's picture. A tap plays
 * it on the sound screen.
 */
public class MyFavouriteActivity extends AppCompatActivity {

    private SharedPreferences favourites;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourite);
        // The same preferences file PlaySoundActivity writes, so both screens see one set of
        // entries.
        favourites = getSharedPreferences(PlaySoundActivity.FAVOURITES, MODE_PRIVATE);
        gridView = findViewById(R.id.gridViewFavourite);
        gridView.setEmptyView(findViewById(R.id.textNoFavourite));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The adapter's item is the tile position, not the row index: with favourites [1,
                // 6], row 1 gives 6.
                int position = (Integer) adapterView.getItemAtPosition(i);
                // Keys are the position's decimal string, the form PlaySoundActivity stores them
                // in.
                String soundName = favourites.getString(String.valueOf(position), null);
                Intent playSound = new Intent(MyFavouriteActivity.this, PlaySoundActivity.class);
                // Looked up by name, so the id is always the current build's.
                playSound.putExtra("selectedMp3", getResources().getIdentifier(soundName, "raw", getPackageName()));
                playSound.putExtra("pic", position);
                startActivity(playSound);
            }
        });
    }

    /**
     * Reloaded each time the screen comes back, since the sound screen may have taken one out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<Integer> positions = new ArrayList<>();
        // Every key must parse as an integer; any other key in this file would make
        // Integer.valueOf throw.
        for (String pic : favourites.getAll().keySet()) {
            positions.add(Integer.valueOf(pic));
        }
        // getAll has no order; sorting keeps home-grid order, so keys "6" and "1" become [1, 6].
        Collections.sort(positions);
        gridView.setAdapter(new MainAdapter(this, positions));
    }
}
