/*
 * Shows a tile's picture, plays its raw sound once on open, and toggles the tile in the favourites
 * that MyFavouriteActivity lists. The intent supplies the tile position and the raw resource id;
 * the id is turned into its entry name so favourites store names, not ids. The button flips one
 * key in shared preferences, then relabels itself from the stored state. The player is created in
 * onCreate and released in onDestroy.
 */
package com.Fenbenix.BabyLaugh.Activities;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.Fenbenix.BabyLaugh.Adapter.MainAdapter;
import com.Fenbenix.BabyLaugh.R;

/**
 * Sound screen: shows the picture of tile "pic" and plays the raw sound "selectedMp3" once it
 * opens. Its button adds the sound to the favourites or takes it out again.
 */
public class PlaySoundActivity extends AppCompatActivity {

    /**
     * Favourites are kept here, one entry a tile: its position as the key and the raw sound's
     * resource name as the value, since resource ids may change between builds.
     */
    public static final String FAVOURITES = "favourites";

    /**
     * Package-visible, not private: the tests read the player's source and state through it.
     */
    MediaPlayer mediaPlayer;
    private SharedPreferences favourites;
    private String pic;
    private String soundName;
    private Button favouriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_sound);
        // A missing "pic" falls back to tile 0. A missing "selectedMp3" gives 0, which
        // getResourceEntryName rejects with an exception, so callers must always pass it.
        int position = getIntent().getIntExtra("pic", 0);
        int selectedMp3 = getIntent().getIntExtra("selectedMp3", 0);

        ImageView imageView = findViewById(R.id.imageSound);
        // The position must lie in 0 to 29, the length of MainAdapter.images, or this index
        // throws.
        imageView.setImageResource(MainAdapter.images[position]);

        favourites = getSharedPreferences(FAVOURITES, MODE_PRIVATE);
        pic = String.valueOf(position);
        // R.raw.baby6, for example, becomes "baby6", the value kept under key "6".
        soundName = getResources().getResourceEntryName(selectedMp3);
        favouriteButton = findViewById(R.id.buttonFavourite);
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply updates the in-memory preferences at once, so the contains in
                // showFavouriteButton already sees the change.
                if (favourites.contains(pic)) {
                    favourites.edit().remove(pic).apply();
                } else {
                    favourites.edit().putString(pic, soundName).apply();
                }
                showFavouriteButton();
            }
        });
        // Sets the first label from what is stored, so a sound that is already a favourite opens
        // showing the remove text.
        showFavouriteButton();

        mediaPlayer = MediaPlayer.create(this, selectedMp3);
        mediaPlayer.start();
    }

    /**
     * The button's word tells what a tap will do.
     */
    private void showFavouriteButton() {
        favouriteButton.setText(favourites.contains(pic) ? R.string.remove_favourite : R.string.add_favourite);
    }

    @Override
    protected void onDestroy() {
        // Released before super so the native player is freed; the tests expect the END state
        // afterwards.
        mediaPlayer.release();
        super.onDestroy();
    }
}
