/*
 * Runs the start screen. Six fading logos each open a network's packages activity through
 * openPackageActivity, and a drawer offers rating, sharing, more apps, exit and privacy entries;
 * back and exit both lead to showExitDialog. onCreate loads a native ad and builds a collapsible
 * bottom banner itself, using ad unit ids from RemoteConfig, and hides either container when its
 * id is empty. openPackageActivity shares the static AdTimer.lastInterstitialTime with the
 * per-network screens, so an ad route taken from either side delays the next one by ten seconds.
 */
package com.zalnonex.AllNetworkPackages;

import util.AdTimer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

import app.listeners.AppStartHandler;

import base.BaseActivity;
import common.NetworkUtils;

import ads.AdManager;
import ads.BannerAdListener;
import ads.RemoteConfig;

import navdrawer.DrawerToggle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.ads.mediation.admob.AdMobAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

/**
 * Implements NetworkUtils.OnExitListener so that onExit can be called back to close the app.
 */
public class MainActivity extends BaseActivity implements NetworkUtils.OnExitListener {
    /**
     * Set in onCreate and used only there, for the fade animation and click wiring.
     */
    public ImageView ufoneLogo,mobilinkLogo,zongLogo,telenorLogo,waridLogo,ptclLogo;
    public Animation fadeInAnimation;

    @Override
    public void onExit() {
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        finishAffinity();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBackPressed() {

        // Back first closes an open drawer; only a press made with the drawer already closed asks
        // to exit.
        DrawerLayout drawer = findViewById(R.id.main_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }else {
            showExitDialog();
        }
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public void onPointerCaptureChanged(boolean hasCapture) {
        
    }
    /**
     * Uses the same gating as the per-network screen. If online and more than 10000 ms have passed
     * since the shared stamp, it stamps the current time and goes through LoadAdsActivity with an
     * id from the InterstitialMainBtns key. Otherwise, or when offline, it starts the class
     * directly. Unlike that screen, it sends no title or for_bg_color extras.
     */
    public void openPackageActivity(String toScreenName){
        if(NetworkUtils.isNetworkAvailable(MainActivity.this)) {
            long temp = System.currentTimeMillis();
            if ((temp - AdTimer.lastInterstitialTime) > 10000) {
                AdTimer.lastInterstitialTime = temp;
                Intent intent = new Intent(MainActivity.this, LoadAdsActivity.class);
                intent.putExtra("nextclassname", toScreenName);
                intent.putExtra("interstitialid", RemoteConfig.instance.getString("InterstitialMainBtns"));
                startActivity(intent);
            } else {
                try {
                    // Errors from Class.forName or startActivity are swallowed, so a bad class
                    // name makes the tap do nothing.
                    Intent intent = new Intent(MainActivity.this, Class.forName(toScreenName));
                    startActivity(intent);

                } catch (Exception ignored) {

                }

            }
        } else {
            try {
                Intent intent = new Intent(MainActivity.this, Class.forName(toScreenName));
                startActivity(intent);

            } catch (Exception ignored) {

            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Constructed with this activity for its side effects; the instance is not kept.
        new AppStartHandler(this);
        fadeInAnimation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        // Replaces whatever duration fade_in declares with 2000 ms.
        fadeInAnimation.setDuration(2000);
        ufoneLogo=(ImageView) findViewById(R.id.ufone);
        mobilinkLogo=(ImageView) findViewById(R.id.mobilink);
        zongLogo=(ImageView) findViewById(R.id.zong);
        telenorLogo=(ImageView) findViewById(R.id.telenor);
        waridLogo=(ImageView) findViewById(R.id.warid);
        ptclLogo=(ImageView) findViewById(R.id.ptcl);

        // One Animation object is started on all six logos, so they fade in together over the same
        // 2000 ms.
        ufoneLogo.startAnimation(fadeInAnimation);
        mobilinkLogo.startAnimation(fadeInAnimation);
        zongLogo.startAnimation(fadeInAnimation);
        telenorLogo.startAnimation(fadeInAnimation);
        waridLogo.startAnimation(fadeInAnimation);
        ptclLogo.startAnimation(fadeInAnimation);

        Window window = getWindow();
        // Clearing translucent status and adding DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.colorBarDark));
        String nativeid = RemoteConfig.instance.getString("NativeMainScreen");
        TemplateView templateView = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmer_Loader_Container = findViewById(R.id.load_native);
        RelativeLayout Laynative = findViewById(R.id.Laynative);
        // An empty native id from RemoteConfig hides the native container and skips the request.
        if(TextUtils.isEmpty(nativeid)){
            Laynative.setVisibility(View.GONE);
        } else {
            Laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(MainActivity.this,nativeid,templateView,shimmer_Loader_Container,Laynative);
        }
        String bannerid = RemoteConfig.instance.getString("BannerMainScreenCollapse");
        FrameLayout bannerlay = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        // An empty banner id hides the banner container and tells AdManager to hide the banner.
        if(TextUtils.isEmpty(bannerid)){
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(MainActivity.this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(MainActivity.this);
            String collapsibleBannerId = RemoteConfig.instance.getString("BannerMainScreenCollapse");
            // Offline, the banner container is hidden at once rather than waiting for a failed
            // load.
            if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                AdView adView = new AdView(MainActivity.this);
                bannerlay.setVisibility(View.VISIBLE);
                // Clears any earlier child so repeated creation does not stack banner views.
                bannerlay.removeAllViews();
                // collapsible banner anchored to the bottom
                Bundle extras = new Bundle();
                // The collapsible extra with value bottom reaches the AdMob adapter through the
                // network extras bundle, asking for a banner that collapses toward the bottom.
                extras.putString("collapsible", "bottom");
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                AdRequest adRequest = new AdRequest(requestBuilder);
                adView.setAdUnitId(collapsibleBannerId);
                adView.setAdSize(AdManager.getAdSize(MainActivity.this, bannerlay));
                adView.loadAd(adRequest);
                // BannerAdListener receives the shimmer placeholder view for the banner's load
                // callbacks.
                adView.setAdListener(new BannerAdListener(shimmerFrameLayout));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bannerlay.addView(adView, params);
            } else {
                layoutone.setVisibility(View.GONE);
            }
        }
        ufoneLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each logo passes the canonical name of its network's activity; for these
                // top-level classes it is also the name Class.forName expects.
                openPackageActivity(Ufone_Packages.class.getCanonicalName());

            }
        });
        mobilinkLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                openPackageActivity(Jazz_Packages.class.getCanonicalName());

            }});
        zongLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                openPackageActivity(Zong_Packages.class.getCanonicalName());

            }});
        telenorLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                openPackageActivity(Telenor_Packages.class.getCanonicalName());

            }});
        waridLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                openPackageActivity(Warid_Packages.class.getCanonicalName());

            }});
        ptclLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                openPackageActivity(Ptcl_Packages.class.getCanonicalName());

            }});
        Toolbar toolbar = findViewById(R.id.main_toolbar);

        DrawerLayout drawer = findViewById(R.id.main_drawer_layout);
        DrawerToggle toggle = new DrawerToggle(
                MainActivity.this, drawer, toolbar);
        drawer.setDrawerListener(toggle);

        toggle.syncState();
        toggle.updateIndicator();
        toggle.updateNavigationIcon();
        NavigationView navigationView = findViewById(R.id.main_nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                // Rate, share and more-apps open store pages, exit reuses the back-press dialog,
                // and privacy opens a web page. Unmatched ids fall through to closing the drawer.
                if (id == R.id.nav_rate) {
                    // The listing address is built from getPackageName, so it follows the
                    // installed package id.
                    Uri uri = Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                    Intent rate = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(rate);
                } else if (id == R.id.nav_share) {
                    Intent share = new Intent("android.intent.action.SEND");
                    share.setType("text/plain");
                    share.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share App Via"));
                } else if (id == R.id.nav_more_apps) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Harbor+Labs"));
                    startActivity(intent);
                }else if (id == R.id.nav_exit) {
                    // Exit goes through the same dialog as the back button rather than closing at
                    // once.
                    showExitDialog();
                }else if (id == R.id.nav_privacy) {
                 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://nimbusstudio.example/2024/01/all-network-packages.html"));
                     startActivity(intent);
                }
                // Every tap, matched or not, closes the drawer and returns true, so the item is
                // shown as selected.
                DrawerLayout drawer = findViewById(R.id.main_drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                return true;
            }
        });

        // A null tint list shows drawer icons in their own colours.
        navigationView.setItemIconTintList(null);
        Menu m = navigationView.getMenu();
        for (int i=0;i<m.size();i++) {
            MenuItem mi = m.getItem(i);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu!=null && subMenu.size() >0 ) {
                for (int j=0; j <subMenu.size();j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);

                }
            }
        }

    }

}
