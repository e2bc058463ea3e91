/*
 * Runs the app's home screen: a toolbar, a bottom banner ad, a navigation drawer and a grid of
 * sound tiles, where a tap opens PlaySoundActivity with a raw audio resource id and the tile's
 * position. Two interstitial ads are kept in fields and shared by many handlers: the AdMob one
 * gates every grid position divisible by three (0, 3, …, 27) and the favourites drawer item, while
 * the Audience Network one gates the back press and the Home drawer item. Each gated handler shows
 * its ad if it is loaded and otherwise navigates at once, then installs a listener that navigates
 * and reloads the ad when it closes. onCreate must create both ads before the grid or drawer can
 * fire, because those handlers call isLoaded or isAdLoaded on the fields without a null check.
 */
package com.Fenbenix.BabyLaugh.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Fenbenix.BabyLaugh.Adapter.MainAdapter;
import com.Fenbenix.BabyLaugh.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the drawer callback itself, so drawer taps arrive in onNavigationItemSelected once
 * onCreate registers this instance with the NavigationView.
 */
public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Audience Network interstitial created and first loaded by loadAds. The back press and the
     * Home drawer item poll isAdLoaded on it and replace its listener, and those listeners'
     * dismiss callbacks are the only places that load it again.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The value only has to match between requestPermission and the switch in
     * onRequestPermissionsResult, which ignores any other request code.
     */
    private static final int PERMISSION_REQUEST_CODE = 778;
    /**
     * Holds this HomeActivity instance, set in onCreate. The grid click handler resolves raw
     * resource ids through it.
     */
    public HomeActivity activity;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * Current native banner. The load callback in initBanner compares the ad it receives against
     * this field before inflating anything.
     */
    private NativeBannerAd nativeBannerAd;

    /**
     * AdMob interstitial built by InterstitialAdmob. Ten grid tiles and the favourites drawer item
     * share this one instance, and each of them installs its own close listener right after
     * deciding whether to show it.
     */
    com.google.android.gms.ads.InterstitialAd mAdmobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup would return
        // null.
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, which the drawer toggle later draws its icon into.
        setSupportActionBar(toolbar);

        // Initializes the Audience Network SDK before loadAds creates the first ad object from it.
        AudienceNetworkAds.initialize(this);


        // This local AdView shadows the LinearLayout field of the same name, so the field is left
        // untouched here and only the banner in the layout is loaded.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Starts loading the Audience Network interstitial early, so a later back press may
        // already find it loaded.
        loadAds();
        // This must run before the grid listener can fire, since every gated tile dereferences
        // mAdmobInterstitialAd.
        InterstitialAdmob();
        // May show the system permission dialog. The user's answer is delivered to
        // onRequestPermissionsResult with the same request code.
        requestPermission();
        activity = this;
        GridView gridView = findViewById(R.id.gridViewHome);
        // Supplies the tiles. The click handler below only acts on positions 0 to 29, so tiles
        // past that do nothing when tapped.
        final MainAdapter mainAdapter = new MainAdapter(this);
        gridView.setAdapter(mainAdapter);
        // Maps each position to a raw resource name and opens PlaySoundActivity with it. Most
        // positions use "baby" plus the number, but 0 uses baby4 and 4 uses plain "baby", so the
        // two swap names. For example, position 7 looks up baby7, and position 4 looks up baby.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


                // First of the ad-gated tiles. Its sound is looked up by the name baby4, not
                // baby0.
                if (position == 0) {


                    // With an ad loaded, the sound screen opens only from the close listener
                    // below. Without one it opens right away, so a single tap never launches the
                    // screen twice.
                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            // getIdentifier resolves the name at run time and returns 0 when no
                            // raw resource has that name. PlaySoundActivity receives the int id
                            // under "selectedMp3" and the tile index under "pic".
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby4", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Replaces the reload-on-close listener that InterstitialAdmob installed, so
                    // this listener has to call requestNewInterstitial itself. It is set after
                    // show() but before the ad can be closed, so the close event reaches it. When
                    // no ad was shown, the listener just waits until the next handler that calls
                    // show() replaces it.
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {




                            super.onAdClosed();
                            try {
                                // Reloads first so the next gated tap can find an ad ready. If the
                                // reload throws, the outer catch only logs it and the sound screen
                                // is not opened.
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby4", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                } else if (position == 1) {
                    // Ungated tile: it opens the sound screen directly, with no ad check and no
                    // listener change.
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby1", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 2) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby2", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 3) {


                    // Same gating as position 0, but both the immediate launch and the close
                    // listener use baby3.
                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby3", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby3", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } else if (position == 4) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    // The one tile whose resource name has no number; it is the name that position
                    // 0 would otherwise follow.
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 5) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    // From here on, ungated tiles follow the plain pattern, e.g. position 5 →
                    // baby5.
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby5", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 6) {


                    // Gated tiles are exactly the positions divisible by three, from 0 through 27,
                    // ten in all; the others launch directly.
                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby6", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby6", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } else if (position == 7) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby7", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 8) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby8", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 9) {


                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby9", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // As in every gated branch, the close listener rebuilds the intent itself
                    // instead of reusing the one above, because that intent exists only when no ad
                    // was loaded.
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby9", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } else if (position == 10) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby10", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);

                } else if (position == 11) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby11", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);

                } else if (position == 12) {


                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby12", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby12", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } else if (position == 13) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby13", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);

                } else if (position == 14) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby14", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);

                } else if (position == 15) {


                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby15", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby15", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } else if (position == 16) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby16", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);

                } else if (position == 17) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby17", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 18) {


                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby18", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Installed even when the else branch already launched the screen. Because the
                    // next gated tap replaces it, it cannot open baby18 when some other tile's ad
                    // closes.
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby18", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }


                    });


                } else if (position == 19) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby19", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 20) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby20", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 21) {


                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby21", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby21", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } else if (position == 22) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby22", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 23) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby23", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);

                } else if (position == 24) {


                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby24", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby24", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } else if (position == 25) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby25", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 26) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby26", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 27) {


                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();
                    } else {
                        try {

                            Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                            playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby27", "raw", activity.getPackageName()));
                            playSound.putExtra("pic", position);
                            startActivity(playSound);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                requestNewInterstitial();

                                try {
                                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby27", "raw", activity.getPackageName()));
                                    playSound.putExtra("pic", position);

                                    startActivity(playSound);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else if (position == 28) {
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby28", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                } else if (position == 29) {
                    // Last handled position. A tap at 30 or beyond matches no branch and does
                    // nothing.
                    Intent playSound = new Intent(HomeActivity.this, PlaySoundActivity.class);
                    playSound.putExtra("selectedMp3", activity.getResources().getIdentifier("baby29", "raw", activity.getPackageName()));
                    playSound.putExtra("pic", position);

                    startActivity(playSound);
                }

            }
        });


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation icon. syncState then draws that
        // icon to match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer taps go to onNavigationItemSelected, which always closes the drawer afterwards.
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Builds a native banner from the facebook_native_banner string and starts loading it. Nothing
     * is shown until the load callback passes the new ad to inflateAd.
     */
    private void initBanner() {


        AudienceNetworkAds.initialize(this);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.facebook_native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native banner ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for an ad other than the one now held in the field, e.g. when
                // a second initBanner call has already replaced it.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native banner ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native banner ad impression
            }
        });
        nativeBannerAd.loadAd();

    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Clears any earlier view registration on this ad before new views are registered with it
        // at the end of this method.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner, nativeAdLayout, false);
        // Adds a new row on every call, so calling this twice leaves two banner rows in the
        // container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Bound to the outer ad layout. The choices container is emptied first, so it holds only
        // this one options view.
        AdOptionsView adOptionsView = new AdOptionsView(HomeActivity.this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row's layout does not shift
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Views that respond to clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button respond to taps. The icon view is passed separately so the
        // SDK can fill it with the ad's icon.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * No listener is attached here, so the load result is never reported. Callers instead poll
     * isAdLoaded when they need the ad.
     */
    private void loadAds() {
        mInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial));
        mInterstitialAd.loadAd();
    }

    /**
     * The store page address is the fixed prefix plus getPackageName(), so the shared link follows
     * whatever package id is installed. The chooser lets the user pick any app that accepts
     * ACTION_SEND with plain text.
     */
    public void shareApp() {
        String storeUrl = "https://play.google.com/store/apps/details?id=";
        Uri storeUri = Uri.parse(storeUrl + getPackageName());
        String link = storeUri.toString();

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, "Baby Laugh");
        send.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(send, "Share via"));
    }


    /**
     * Opens the in-app policy screen. It is reached from both the options menu and the drawer.
     */
    public void PrivacyPolicy() {
        startActivity(new Intent
                (HomeActivity.this, PrivacyPolicyActivity.class));
    }

    /**
     * The target address comes from the more_apps string resource, and ACTION_VIEW leaves the
     * choice of handler to the system.
     */
    public void MoreApps() {
        Uri uri = Uri.parse(getString(R.string.more_apps));
        startActivity(new Intent
                (Intent.ACTION_VIEW, uri));
    }

    /**
     * The market: scheme needs an installed store app. If no app handles it,
     * ActivityNotFoundException is caught and a toast is shown instead.
     */
    public void RateUs() {
        String marketUrl = "market://details?id=";
        Uri marketUri = Uri.parse(marketUrl + getPackageName());
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(gotoMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The first back press closes an open drawer. Otherwise it leads to QuiteActivity, and super
     * is not called, so this activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // With an ad loaded, QuiteActivity opens only when the ad is dismissed. Without one it
            // opens now, with no second launch.
            if (mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
            } else {
                try {
                    startActivity(new Intent(HomeActivity.this, QuiteActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A new listener is installed on every back press, replacing whatever the Home drawer
            // item set, so dismissal leads to QuiteActivity whichever handler last set it.
            mInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    try {
                        startActivity(new Intent(HomeActivity.this, QuiteActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Loaded after dismissal so the next back press or Home tap can show an ad
                    // again. loadAds only loads once.
                    mInterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true makes the menu inflated from R.menu.home appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_privacy) {
            // Opens the policy screen but does not return true. The result still comes from super,
            // so this method does not report the item as consumed.
            PrivacyPolicy();
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_Home) {

            // The Home item only shows an ad, if one is loaded. It opens no screen, because the
            // grid is already on screen.
            if (mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
            }
            // Replaces the back press's listener, so dismissing this ad only reloads it and does
            // not open QuiteActivity.
            mInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    mInterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } else if (id == R.id.nav_myFav) {


            // Same pattern as the gated tiles, with MyFavouriteActivity as the target and the
            // shared AdMob interstitial as the gate.
            if (mAdmobInterstitialAd.isLoaded()) {
                mAdmobInterstitialAd.show();
            } else {
                try {
                    startActivity(new Intent(HomeActivity.this, MyFavouriteActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Because this replaces the shared listener, it also takes over the reload that the
            // gated tiles and InterstitialAdmob would otherwise do.
            mAdmobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    try {
                        requestNewInterstitial();

                        try {
                            startActivity(new Intent(HomeActivity.this, MyFavouriteActivity.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else if (id == R.id.nav_More) {
            MoreApps();
        } else if (id == R.id.nav_Privacy) {
            PrivacyPolicy();
        } else if (id == R.id.nav_Share) {
            shareApp();
        } else if (id == R.id.nav_RateUs) {
            RateUs();
        }
        else if (id == R.id.nav_Quite) {
            // Opens the quit screen directly, without the back press's ad check.
            startActivity(new Intent(HomeActivity.this, QuiteActivity.class));

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closes the drawer after any item, including ones that matched no branch. Returning true
        // shows the tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void init() {


    }

    /**
     * Asks only when neither permission is held. For example, if READ is granted and WRITE is not,
     * the second check returns early and no dialog appears. Both permissions are requested
     * together, WRITE first.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * Built on the application context. Its default listener only reloads on close, and the first
     * load starts immediately. Every handler that shows this ad replaces that listener.
     */
    public void InterstitialAdmob() {
        mAdmobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.google_interstitial));

        mAdmobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
    }

    /**
     * Builds a fresh request for each load. It is called once at setup and again from each close
     * listener, so there is normally one load after each shown ad.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmobInterstitialAd.loadAd(adRequest);

    }
}
