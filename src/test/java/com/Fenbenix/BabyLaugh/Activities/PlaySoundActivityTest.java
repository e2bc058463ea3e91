/*
 * Robolectric tests of the path from a tapped tile to the sound screen, and of the favourites
 * built from it. tap clicks a grid row, takes the intent its activity started and opens
 * PlaySoundActivity from it; assertPlays then checks the picture, the player's source and that
 * playback began. Robolectric gives each test fresh app data, so favourites start empty in each.
 */
package com.Fenbenix.BabyLaugh.Activities;

import static com.Fenbenix.BabyLaugh.Activities.HomeActivityTest.drawerItem;
import static com.Fenbenix.BabyLaugh.Activities.HomeActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.Fenbenix.BabyLaugh.Adapter.MainAdapter;
import com.Fenbenix.BabyLaugh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlaySoundActivityTest {

    /**
     * Runs before every test; the provider is static, so it serves every player any screen
     * creates.
     */
    @Before
    public void soundsPlay() {
        // Robolectric's MediaPlayer plays a source once it is told how long the source is.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600, 0));
    }

    static PlaySoundActivity open(Intent playSound) {
        // Checks the target before building, so a wrong screen fails with a clear class-name
        // mismatch.
        assertEquals(PlaySoundActivity.class.getName(), playSound.getComponent().getClassName());
        return Robolectric.buildActivity(PlaySoundActivity.class, playSound).setup().get();
    }

    static PlaySoundActivity tap(GridView grid, int i) {
        // No view is needed; the id passed is the adapter's, the tile position, so favourites row
        // 1 sends 6.
        grid.performItemClick(null, i, grid.getAdapter().getItemId(i));
        // The grid's context is the activity that owns it, whose shadow holds the intent the tap
        // started.
        return open(shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity());
    }

    static void assertPlays(PlaySoundActivity screen, int pic, int sound) {
        ImageView image = screen.findViewById(R.id.imageSound);
        // Compares the drawable's source resource with the tile's entry in the picture table.
        assertEquals(MainAdapter.images[pic], shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(sound, shadowOf(screen.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.mediaPlayer).getState());
    }

    @Test
    public void tilesPlayTheirSound() {
        HomeActivity home = HomeActivityTest.start();
        GridView grid = home.findViewById(R.id.gridViewHome);
        // Tile 1 plays baby1 but tile 4 plays baby: the tile-to-sound map is HomeActivity's, not
        // tile order.
        assertPlays(tap(grid, 1), 1, R.raw.baby1);
        assertPlays(tap(grid, 4), 4, R.raw.baby);
        // Gated tiles open at once while no interstitial is loaded.
        assertPlays(tap(grid, 0), 0, R.raw.baby4);
        assertPlays(tap(grid, 3), 3, R.raw.baby3);
        // Had the interstitial been shown for tile 3, closing it opens the same sound.
        home.mAdmobInterstitialAd.getAdListener().onAdClosed();
        // Earlier intents were already taken by tap, so this one is the intent from onAdClosed.
        assertPlays(open(nextStarted(home)), 3, R.raw.baby3);
    }

    @Test
    public void soundScreenReleasesPlayerOnClose() {
        HomeActivity home = HomeActivityTest.start();
        ((GridView) home.findViewById(R.id.gridViewHome)).performItemClick(null, 2, 2);
        ActivityController<PlaySoundActivity> screen =
                Robolectric.buildActivity(PlaySoundActivity.class, nextStarted(home)).setup();
        // Runs the lifecycle down to onDestroy, as a real close does.
        screen.pause().stop().destroy();
        // END is the player's state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.get().mediaPlayer).getState());
    }

    @Test
    public void favouritesListAddedSoundsUntilTakenOut() {
        HomeActivity home = HomeActivityTest.start();
        GridView homeGrid = home.findViewById(R.id.gridViewHome);
        // Fresh data, so tile 1 starts out as not a favourite.
        Button first = tap(homeGrid, 1).findViewById(R.id.buttonFavourite);
        assertEquals("Add to favourites", first.getText());
        first.performClick();
        assertEquals("Remove from favourites", first.getText());
        tap(homeGrid, 6).findViewById(R.id.buttonFavourite).performClick();

        drawerItem(home, R.id.nav_myFav);
        ActivityController<MyFavouriteActivity> favourites =
                Robolectric.buildActivity(MyFavouriteActivity.class, nextStarted(home)).setup();
        GridView grid = favourites.get().findViewById(R.id.gridViewFavourite);
        // Keys "1" and "6", sorted into [1, 6].
        assertEquals(2, grid.getAdapter().getCount());
        // Row 1 is tile 6, since rows follow ascending position.
        PlaySoundActivity six = tap(grid, 1);
        assertPlays(six, 6, R.raw.baby6);

        six.findViewById(R.id.buttonFavourite).performClick();
        // Pausing then resuming runs onResume, which sets a new adapter; getAdapter returns that
        // new one.
        favourites.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1, grid.getAdapter().getItem(0));

        // Row 0 is tile 1; removing it leaves the favourites empty.
        tap(grid, 0).findViewById(R.id.buttonFavourite).performClick();
        favourites.pause().resume();
        // The empty view set in onCreate shows once the adapter count is 0.
        assertEquals(View.VISIBLE, favourites.get().findViewById(R.id.textNoFavourite).getVisibility());
    }
}
