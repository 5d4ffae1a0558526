/*
 * Runs the Telenor screen: a navigation drawer, native and banner ads driven by remote-config
 * keys, and buttons that open offer lists. Each offer button calls openScreen. When the network is
 * up and the shared interstitial gap has passed, openScreen goes through LoadAdsActivity;
 * otherwise it starts the target activity directly from its class name. Drawer items open the
 * dialer with a prefilled code, show a card-recharge dialog, or hand off to the store or a share
 * chooser, and every selection ends by closing the drawer. onCreate binds the buttons, drawer and
 * menu that the handlers use, and asks for CALL_PHONE; onRequestPermissionsResult reports that
 * request's outcome with a toast.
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

import app.listeners.TelenorCancelDialogListener;
import app.listeners.TelenorDialListener;

/**
 * The activity registers itself as the drawer's item listener in onCreate, so
 * onNavigationItemSelected below receives every drawer tap.
 */
public class Telenor_Packages extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These fields are null until onCreate binds them, and they are only read inside the click
     * listeners set up there.
     */
    public Button callOffersButton;
    public Button smsOffersButton;
    public Button internetOffersButton;
    public Button locationOffersButton;
    public Button othersOffersButton;
    public Button findMyNumberButton;

    /**
     * className must be a fully qualified name that Class.forName can load, such as the canonical
     * name passed by the buttons. The ad path does not resolve it here: it passes className, the
     * title and an interstitial id as extras to LoadAdsActivity. Only the two direct paths load
     * the class themselves.
     */
    public final void openScreen(String className, String title) {
        if (NetworkUtils.isNetworkAvailable(Telenor_Packages.this)) {
            long now = System.currentTimeMillis();
            // AdTimer.lastInterstitialTime is static, so every screen that reads it shares this
            // 10000 ms gap. With an interstitial at t=0 s, a tap at t=8 s opens the screen
            // directly and a tap at t=12 s goes through the ad screen again.
            if ((now - AdTimer.lastInterstitialTime) > 10000) { // 10 seconds
                // The timestamp is stored before the ad screen starts. A second tap within 10 s
                // therefore takes the direct path, whether or not the first ad was shown.
                AdTimer.lastInterstitialTime = now;
                Intent intenttt = new Intent(Telenor_Packages.this, LoadAdsActivity.class);
                intenttt.putExtra("nextclassname", className);
                // The interstitial id is read from remote config on every ad launch, so a changed
                // TelenorInterstitialFirst value applies to the next tap. An empty value is passed
                // on unchanged.
                intenttt.putExtra("interstitialid", RemoteConfig.instance.getString("TelenorInterstitialFirst"));
                intenttt.putExtra("title", title);
                // "for_bg_color" is "Telenor" on all three paths, so the target always gets the
                // same title and colour extras; only the ad path adds the class name and ad id.
                intenttt.putExtra("for_bg_color", "Telenor");
                startActivity(intenttt);
            } else {
                // If Class.forName or startActivity throws, the exception is dropped and the tap
                // has no visible effect.
                try {
                    Intent intent = new Intent(Telenor_Packages.this, Class.forName(className));
                    intent.putExtra("title", title);
                    intent.putExtra("for_bg_color", "Telenor");
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        } else {
            // With no network, no ad is attempted and the shared timer is neither read nor
            // updated, so going offline uses up no ad gap.
            try {
                Intent intent = new Intent(Telenor_Packages.this, Class.forName(className));
                intent.putExtra("title", title);
                intent.putExtra("for_bg_color", "Telenor");
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // An item has one id, so at most one branch runs. The first four ids are tested with
        // separate if statements before the if/else-if chain that starts at nav_internet. The
        // drawer is closed after any id, including ones that match nothing.
        int id = item.getItemId();
        if (id == R.id.nav_balance) {
            String ussdCode = "*444#";
            // A '#' in "tel:" data would start a URI fragment and be cut off, so it is
            // percent-encoded; "*444#" reaches the dialer as "tel:*444%23", and the dialer shows
            // the code as typed.
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            // ACTION_DIAL only opens the dialer with the number filled in; the user still presses
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            int permissionCheck =
                    ContextCompat.checkSelfPermission(Telenor_Packages.this, Manifest.permission.CALL_PHONE);
            startActivity(intent);
        }
        if (id == R.id.nav_getadvance) {
            // The same encode-and-dial steps repeat in each code branch below; only the code
            // string changes.
            String ussdCode = "*0#";
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            startActivity(intent);
        }
        if (id == R.id.nav_sms) {
            String ussdCode = "*111#";
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            startActivity(intent);
        }
        if (id == R.id.nav_mintues) {
            String ussdCode = "*222#";
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            startActivity(intent);
        }
        if (id == R.id.nav_internet) {
            String ussdCode = "*999#";
            ussdCode = ussdCode.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));
            startActivity(intent);
        } else if (id == R.id.nav_card) {
            // The recharge dialog uses the shared dialogue_xml_tel layout.
            AlertDialog.Builder builder = new AlertDialog.Builder(Telenor_Packages.this);

            View dialogView = Telenor_Packages.this.getLayoutInflater().inflate(R.layout.dialogue_xml_tel, null);
            builder.setView(dialogView);
            // The listener receives the EditText itself, not its text, so whatever the field holds
            // when Recharge is pressed is what it can read.
            final EditText edt = (EditText) dialogView.findViewById(R.id.edittext);
            builder.setTitle("Card Recharge");
            // positive button: recharge with the entered card number
            builder.setPositiveButton("Recharge", new TelenorDialListener(this, edt));
            // negative button: cancel
            builder.setNegativeButton("Cancel", new TelenorCancelDialogListener());
            AlertDialog b = builder.create();
            // AlertDialog.getButton returns the buttons only once the dialog has been created, so
            // the colours are applied after show().
            b.show();
            b.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        } else if (id == R.id.nav_rate) {
            // The store page is addressed by this app's package name over http, which the store
            // app or a browser can open.
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        } else if (id == R.id.nav_share) {
            Intent share = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
            // The shared text is the share_text string, a newline, then the same store link used
            // by nav_rate.
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share App Via"));
        } else if (id == R.id.nav_more_apps) {
            Uri uri = Uri.parse("market://search?q=pub:" + "Example Studio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closing the drawer here covers every branch, and returning true marks the tapped item as
        // handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_telenor__packages);

        // Native Ad
             String nativeTelenorFirst = RemoteConfig.instance.getString("TelenorNativeFirst");
            // An empty TelenorNativeFirst value hides the native container and requests nothing.
            // Otherwise the container is shown and AdManager gets the template, the shimmer
            // placeholder and the container to fill.
            final TemplateView native_template = (TemplateView) findViewById(R.id.my_template);
            ShimmerFrameLayout native_shimmer = findViewById(R.id.load_native);
            RelativeLayout nativeContainer = findViewById(R.id.Laynative);

            if (TextUtils.isEmpty(nativeTelenorFirst)) {
                nativeContainer.setVisibility(View.GONE);
                // Native code not set
            } else {
                // Native code set
                nativeContainer.setVisibility(View.VISIBLE);
                AdManager.getInstance().loadNative(this, nativeTelenorFirst, native_template, native_shimmer, nativeContainer);
            }

        String bannerTelenorFirst = RemoteConfig.instance.getString("TelenorBannerFirst");
        // The banner views come from the same layout as the native ones. Note that loadBanner
        // receives the outer layout as well as the frame and shimmer.
        FrameLayout bannerAdView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmerLayout = findViewById(R.id.load_banner);
        RelativeLayout bannerLayout = findViewById(R.id.layoutone);

        // The banner follows the same rule, and a missing key also calls hideBanner. prepareBanner runs
        // only when a banner key exists, so it always comes after the native request above.
        if (TextUtils.isEmpty(bannerTelenorFirst)) {
            bannerLayout.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
            // Banner code not set
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);AdManager.getInstance().loadBanner(this, bannerTelenorFirst, bannerAdView, bannerShimmerLayout, bannerLayout);
            // Banner code set
        }
        // The CALL_PHONE request repeats on every launch while the permission is not granted.
        // Request code 0 is not examined when the result arrives.
        int permissionCheck =
                ContextCompat.checkSelfPermission(Telenor_Packages.this, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // The return value is discarded, so the system request below follows whether or not a
            // rationale would be advised.
            ActivityCompat.shouldShowRequestPermissionRationale(Telenor_Packages.this, Manifest.permission.CALL_PHONE);
            ActivityCompat.requestPermissions(Telenor_Packages.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
        }
        Toolbar toolbar = findViewById(R.id.telenor_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the previous line, so the up arrow and
        // hidden title apply to that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Each button is looked up by id in activity_telenor__packages, which setContentView
        // loaded above.
        callOffersButton = (Button) findViewById(R.id.btn_call_offers_id);
        smsOffersButton = (Button) findViewById(R.id.btn_sms_offers_id);
        internetOffersButton = (Button) findViewById(R.id.btn_internet_offers_id);
        locationOffersButton = (Button) findViewById(R.id.btn_locationBased_offers_id);
        othersOffersButton = (Button) findViewById(R.id.btn_locationBased_offers_id);
        findMyNumberButton = (Button) findViewById(R.id.btn_FindMyNumber_id);

         callOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                // getCanonicalName gives the fully qualified name that openScreen hands to
                // Class.forName. The offer buttons all target Packages and differ only in the
                // title passed.
                openScreen(Packages.class.getCanonicalName(), "Telenor Call Offers");
            }
        });

        smsOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                openScreen(Packages.class.getCanonicalName(), "Telenor Sms Offers");
            }
        });

        internetOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                openScreen(Packages.class.getCanonicalName(), "Telenor Internet Offers");
            }
        });

        locationOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                openScreen(Packages.class.getCanonicalName(), "Telenor Location Based Offers");
            }
        });

        othersOffersButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                openScreen(Packages.class.getCanonicalName(), "Telenor Others Offers");
            }
        });

        findMyNumberButton.setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                // Find-my-number opens a messaging app addressed through an smsto: URI with a
                // one-space body; the user must still press send. FLAG_ACTIVITY_NEW_TASK starts
                // the messaging app in its own task.
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                smsIntent.setData(Uri.parse("smsto:7421"));
                smsIntent.putExtra("sms_body", " ");
                startActivity(smsIntent);
                // Toasts queue and show one after another, so these keep the prompt on screen for
                // three long durations in a row.
                Toast.makeText(Telenor_Packages.this, "Press Send Button", Toast.LENGTH_LONG).show();
                Toast.makeText(Telenor_Packages.this, "Press Send Button", Toast.LENGTH_LONG).show();
                Toast.makeText(Telenor_Packages.this, "Press Send Button", Toast.LENGTH_LONG).show();
            }
        });
           DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle is attached as the drawer's listener before its state, indicator and icon are
        // refreshed, so those refresh calls act on the drawer it now tracks.
        DrawerToggle toggle = new DrawerToggle(
                this, drawer, toolbar);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.updateIndicator();
        toggle.updateNavigationIcon();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the drawer icons in their own colours instead of the theme tint.
        navigationView.setItemIconTintList(null);
        Menu m = navigationView.getMenu();
        // Only submenu titles are touched; top-level titles keep their original form.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            // re-set each submenu title as a SpannableString
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    // Each title is wrapped in a SpannableString with no spans added, so the
                    // visible text is unchanged.
                    SpannableString s = new SpannableString(subMenuItem.getTitle());
                    subMenuItem.setTitle(s);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open drawer first; the activity only handles back once the drawer is
        // already closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);if (drawer.isDrawerOpen(GravityCompat.START)) {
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
        // Only the first entry is checked, which matches the single CALL_PHONE request made in
        // onCreate. The current permission state is read instead of grantResults.
        if (ContextCompat.checkSelfPermission(Telenor_Packages.this, permissions[0]) == PackageManager.PERMISSION_GRANTED)
            Toast.makeText(Telenor_Packages.this, "Permission granted", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(Telenor_Packages.this, "Permission denied", Toast.LENGTH_SHORT).show();
    }
}
