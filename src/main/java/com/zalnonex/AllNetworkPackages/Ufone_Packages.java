/*
 * Runs the Ufone screen with the same structure as the Telenor one, reading Ufone-prefixed
 * remote-config keys and ufone-prefixed drawer, toolbar and navigation view ids. Offer buttons go
 * through openScreen, which shows LoadAdsActivity when online and at least 10 s have passed on the
 * shared AdTimer, and otherwise starts the Packages screen directly. Drawer items dial prefilled
 * codes, show a recharge dialog wired to the Ufone listeners, or open the store and a share
 * chooser. Find-my-number dials a code here instead of opening a message. onCreate must bind the
 * views before any handler runs, and it starts the CALL_PHONE request that
 * onRequestPermissionsResult reports.
 */
package com.zalnonex.AllNetworkPackages;

import util.AdTimer;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import util.IntentUtils;

import base.BaseActivity;
import common.NetworkUtils;

import ads.AdManager;

import ads.RemoteConfig;

import navdrawer.DrawerToggle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

import app.listeners.UfoneCancelDialogListener;
import app.listeners.UfoneDialListener;

/**
 * The activity registers itself as the listener of ufone_nav_view in onCreate, so drawer taps
 * arrive in onNavigationItemSelected.
 */
public class Ufone_Packages extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The fields are bound only in onCreate and are null before it runs.
     */
    public Button callOffersButton;
    public Button smsOffersButton;
    public Button internetOffersButton;
    public Button locationOffersButton;
    public Button findMyNumberButton;

    /**
     * Both direct paths resolve className with Class.forName, so it must be a fully qualified
     * name. The ad path instead hands it to LoadAdsActivity as the "nextclassname" extra along
     * with the title.
     */
    public final void openScreen(String className, String title) {
        if (NetworkUtils.isNetworkAvailable(Ufone_Packages.this)) {
            long now = System.currentTimeMillis();
            // AdTimer.lastInterstitialTime is static and shared with the other operator screen. An
            // interstitial shown there at t=0 s makes a tap here at t=5 s skip the ad, while a tap
            // at t=11 s shows one.
            if ((now - AdTimer.lastInterstitialTime) > 10000) { // 10 seconds
                // Writing the time before launching means a repeat tap inside 10 s opens the
                // target directly, even if no ad appeared.
                AdTimer.lastInterstitialTime = now;
                Intent intenttt = new Intent(Ufone_Packages.this, LoadAdsActivity.class);
                intenttt.putExtra("nextclassname", className);
                // UfoneInterstitialFirst is read per launch, so a changed config value applies to
                // the next ad.
                intenttt.putExtra("interstitialid", RemoteConfig.instance.getString("UfoneInterstitialFirst"));
                intenttt.putExtra("title", title);
                // The colour extra is "Ufone" on every path.
                intenttt.putExtra("for_bg_color", "Ufone");
                startActivity(intenttt);
            } else {
                // Any failure to load the class or start the activity is swallowed, leaving the
                // tap without effect.
                try {
                    Intent intent = new Intent(Ufone_Packages.this, Class.forName(className));
                    intent.putExtra("title", title);
                    intent.putExtra("for_bg_color", "Ufone");
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        } else {
            // Offline taps skip the ad logic entirely and leave AdTimer untouched.
            try {
                Intent intent = new Intent(Ufone_Packages.this, Class.forName(className));
                intent.putExtra("title", title);
                intent.putExtra("for_bg_color", "Ufone");
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The first four ids are checked by separate if statements, the rest by an if/else-if
        // chain; because ids are distinct, one tap runs at most one branch, and the drawer is
        // closed afterwards for every id.
        int id = item.getItemId();
        if (id == R.id.nav_balance) {
            String ussdCode = "*124#";
            // '#' is percent-encoded so it is not read as the start of a URI fragment; "*124#"
            // becomes "tel:*124%23".
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            // ACTION_DIAL fills in the dialer without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            int permissionCheck =
                    ContextCompat.checkSelfPermission(Ufone_Packages.this, Manifest.permission.CALL_PHONE);
            startActivity(intent);
        }
        if (id == R.id.nav_getadvance) {
            String ussdCode = "*456#";
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            startActivity(intent);
        }
        if (id == R.id.nav_sms) {
            // This code has several '*' separators; each code branch below repeats the same
            // encode-and-dial steps with its own string.
            String ussdCode = "*336*2*4#";
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            startActivity(intent);
        }
        if (id == R.id.nav_mintues) {
            String ussdCode = "*706#";
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            startActivity(intent);
        }
        if (id == R.id.nav_internet) {
            String ussdCode = "*706#";
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            startActivity(intent);
        } else if (id == R.id.nav_card) {
            // The recharge dialog reuses the dialogue_xml_tel layout but is wired to the Ufone
            // listeners.
            AlertDialog.Builder builder = new AlertDialog.Builder(Ufone_Packages.this);

            View dialogView = Ufone_Packages.this.getLayoutInflater().inflate(R.layout.dialogue_xml_tel, null);
            builder.setView(dialogView);
            // UfoneDialListener gets the EditText itself, so it can read whatever the field holds
            // when Recharge is pressed.
            final EditText edt = (EditText) dialogView.findViewById(R.id.edittext);
            builder.setTitle("Card Recharge");
            // positive button: recharge with the entered card number
            builder.setPositiveButton("Recharge", new UfoneDialListener(this, edt));
            // negative button: cancel
            builder.setNegativeButton("Cancel", new UfoneCancelDialogListener());
            AlertDialog b = builder.create();
            // The buttons exist only after the dialog is created, which show() does, so the
            // colours come afterwards.
            b.show();
            b.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        } else if (id == R.id.nav_rate) {
            // The store link is built from this app's package name and is also the link appended
            // to the share text.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } else if (id == R.id.nav_share) {
            Intent share = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
            // The shared text is the share_text string and the store link, separated by a newline.
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share App Via"));
        } else if (id == R.id.nav_more_apps) {
            Uri uri = Uri.parse("market://search?q=pub:" + "Example Studio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        }
        // The drawer id here is ufone_drawer_layout; onCreate and onBackPressed look up the same
        // id, so all three act on one drawer.
        DrawerLayout drawer = findViewById(R.id.ufone_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ufone__packages);

        // Native Ad
         String nativeUfoneFirst = RemoteConfig.instance.getString("UfoneNativeFirst");
        // An empty UfoneNativeFirst value hides the native container without a request. A set
        // value shows the container and passes the template, shimmer and container to AdManager.
        final TemplateView native_template = (TemplateView) findViewById(R.id.my_template);
        ShimmerFrameLayout native_shimmer = findViewById(R.id.load_native);
        RelativeLayout nativeContainer = findViewById(R.id.Laynative);

        if (TextUtils.isEmpty(nativeUfoneFirst)) {
            nativeContainer.setVisibility(View.GONE);
            // Native code not set
        } else {
            nativeContainer.setVisibility(View.VISIBLE);
                    AdManager.getInstance().loadNative(this, nativeUfoneFirst, native_template, native_shimmer, nativeContainer);
                }

// Banner ad container
        String bannerUfoneFirst = RemoteConfig.instance.getString("UfoneBannerFirst");
        // The banner frame, shimmer placeholder and outer layout are all handed to loadBanner when
        // a key is present.
        FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
                ShimmerFrameLayout bannerShimmerLayout = findViewById(R.id.load_banner);
        RelativeLayout bannerLayout = findViewById(R.id.layoutone);

        // A missing banner key hides the layout and calls hideBanner. prepareBanner is reached only when
        // the key is set, so it always follows the native request.
        if (TextUtils.isEmpty(bannerUfoneFirst)) {
            bannerLayout.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
            // Banner code not set
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);AdManager.getInstance().loadBanner(this, bannerUfoneFirst, bannerAdView, bannerShimmerLayout, bannerLayout);
            // Banner code set
        }

        // CALL_PHONE is requested on every launch until granted. Request code 0 is not checked in
        // the result handler.
        int permissionCheck =
                ContextCompat.checkSelfPermission(Ufone_Packages.this, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // The rationale result is ignored; the request below runs regardless.
            ActivityCompat.shouldShowRequestPermissionRationale(Ufone_Packages.this, Manifest.permission.CALL_PHONE);
            ActivityCompat.requestPermissions(Ufone_Packages.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
        }

        // The toolbar uses the ufone_toolbar id, and setSupportActionBar makes the two
        // getSupportActionBar calls below return it.
        Toolbar toolbar = findViewById(R.id.ufone_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // These ids are looked up in activity_ufone__packages, loaded by setContentView above.
        callOffersButton = (Button) findViewById(R.id.btn_call_offers_id);
        smsOffersButton = (Button) findViewById(R.id.btn_sms_offers_id);
        internetOffersButton = (Button) findViewById(R.id.btn_internet_offers_id);
        locationOffersButton = (Button) findViewById(R.id.btn_locationBased_offers_id);
        findMyNumberButton = (Button) findViewById(R.id.btn_FindMyNumber_id);

         callOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                // The canonical name is the fully qualified form that Class.forName in openScreen
                // can load. Each offer button opens Packages with its own title.
                openScreen(Packages.class.getCanonicalName(), "Ufone Call Offers");
            }
        });

        smsOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                openScreen(Packages.class.getCanonicalName(), "Ufone Sms Offers");
            }
        });

        internetOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                openScreen(Packages.class.getCanonicalName(), "Ufone Internet Offers");
            }
        });

        locationOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                openScreen(Packages.class.getCanonicalName(), "Ufone Location Based Offers");
            }
        });

        findMyNumberButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                // Find-my-number dials a code here, encoded like the drawer codes, rather than
                // sending a message.
                String ussdCode = "*780*3#";
                ussdCode = ussdCode.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", Uri.encode("#"));
                Intent f = new Intent(Intent.ACTION_DIAL);
                f.setData(Uri.parse("tel:" + ussdCode));
                startActivity(f);
            }
        });
           DrawerLayout drawer = (DrawerLayout) findViewById(R.id.ufone_drawer_layout);
        // The toggle is registered as the drawer listener before its state and icons are
        // refreshed, so the refreshes act on the drawer it now tracks.
        DrawerToggle toggle = new DrawerToggle(
                this, drawer, toolbar);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.updateIndicator();
        toggle.updateNavigationIcon();

        NavigationView navigationView = (NavigationView) findViewById(R.id.ufone_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list leaves drawer icons in their own colours.
        navigationView.setItemIconTintList(null);
        Menu m = navigationView.getMenu();
        // Only submenu items are revisited; top-level titles are left as they are.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            // re-set each submenu title as a SpannableString
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    // The SpannableString has no spans added, so each title's text stays the same.
                    SpannableString s = new SpannableString(subMenuItem.getTitle());
                    subMenuItem.setTitle(s);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // An open drawer takes the back press; only with it closed does the activity's default
        // back behaviour run.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.ufone_drawer_layout);if (drawer.isDrawerOpen(GravityCompat.START)) {
        drawer.closeDrawer(GravityCompat.START);
    } else {
        super.onBackPressed();
    }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays.
        if (permissions.length == 0) {
            return;
        }
        // Only permissions[0] is read, matching the single CALL_PHONE request from onCreate. The
        // live state is checked instead of grantResults.
        if (ContextCompat.checkSelfPermission(Ufone_Packages.this, permissions[0]) == PackageManager.PERMISSION_GRANTED)
            Toast.makeText(Ufone_Packages.this, "Permission granted", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(Ufone_Packages.this, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
