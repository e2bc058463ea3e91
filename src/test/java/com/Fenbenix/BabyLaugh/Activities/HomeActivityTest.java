/*
 * Robolectric tests that drive the home screen as a user would, through the drawer menu, the back
 * key and the permission callback, then check the intents it starts, its toasts and its views.
 * start, drawerItem, withDrawerOpen and nextStarted are shared helpers that the other test classes
 * of this package import statically. Started intents come off the activity's shadow one at a time,
 * in launch order, so each test reads them in the order its actions caused them.
 */
package com.Fenbenix.BabyLaugh.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import com.Fenbenix.BabyLaugh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The home screen as the launcher opens it, with its storage permission request set aside.
     */
    static HomeActivity start() {
        // setup runs create, start, postCreate and resume, and makes the window visible.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Empties the shadow's queue of started intents, so a test's first nextStarted returns
        // what the test caused.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    static void drawerItem(HomeActivity home, int id) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Runs the item as a tap would, reaching the activity's navigation listener; flag 0 asks
        // for no special handling.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Opens the drawer, does what the user does, then draws frames for a second, as the screen
     * would, so that the drawer's slide can finish.
     */
    static DrawerLayout withDrawerOpen(HomeActivity home, Runnable userAction) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // false opens it without animation, so the drawer is already open when the user action
        // runs.
        drawer.openDrawer(GravityCompat.START, false);
        userAction.run();
        // The bitmap only gives the draw calls somewhere to render; its 480 by 800 size is not
        // checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms advance the main looper about 960 ms, drawing each frame, long
        // enough for a close slide to settle.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
        return drawer;
    }

    static Intent nextStarted(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeAndAsksForStorage() {
        HomeActivity home = start();
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon());
        // Thirty is every tile, the length of MainAdapter.images.
        assertEquals(30, ((GridView) home.findViewById(R.id.gridViewHome)).getAdapter().getCount());
        assertNotNull(home.findViewById(R.id.adView));

        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // Order matters: write storage first, then read.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked));
        // Sends the same request code back with both permissions denied.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedHomeIsNotHeldStatically() throws IllegalAccessException {
        // Built right through destroy, so any static field that still refers to the activity fails
        // the check below.
        HomeActivity closed = Robolectric.buildActivity(HomeActivity.class).setup().destroy().get();
        for (Field field : HomeActivity.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                // field.get(null) reads a static field; the field name is the failure message.
                assertNotSame(field.getName(), closed, field.get(null));
            }
        }
    }

    @Test
    public void drawerHomeClosesDrawer() {
        HomeActivity home = start();
        DrawerLayout drawer = withDrawerOpen(home, () -> drawerItem(home, R.id.nav_Home));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The home item closes the drawer and starts nothing.
        assertEquals(null, nextStarted(home));
    }

    @Test
    public void backClosesOpenDrawer() {
        HomeActivity home = start();
        // Back with the drawer open only closes it; with it closed, back opens the quit screen
        // instead.
        DrawerLayout drawer = withDrawerOpen(home, () -> home.onBackPressed());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(null, nextStarted(home));
    }

    @Test
    public void drawerMoreAppsViewsPublisherList() {
        HomeActivity home = start();
        drawerItem(home, R.id.nav_More);
        Intent intent = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The viewed address is the more_apps string resource, whatever it holds.
        assertEquals(home.getString(R.string.more_apps), intent.getDataString());
    }

    @Test
    public void drawerShareSendsStoreLink() {
        HomeActivity home = start();
        drawerItem(home, R.id.nav_Share);
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.Fenbenix.BabyLaugh",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerRateUsOpensMarketOrSaysThereIsNone() {
        HomeActivity home = start();
        drawerItem(home, R.id.nav_RateUs);
        Intent intent = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.Fenbenix.BabyLaugh", intent.getDataString());

        // With checkActivities on, starting an intent that no known activity handles throws
        // ActivityNotFoundException, so the second tap takes the no-market branch.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        drawerItem(home, R.id.nav_RateUs);
        // The leading space is part of the expected text.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
