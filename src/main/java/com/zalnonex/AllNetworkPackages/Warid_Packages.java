/*
 * Builds a full-screen menu screen for one mobile network. It loads a native ad and a banner ad
 * only when their remote-config ids are non-empty, requests CALL_PHONE if it is missing, and wires
 * five buttons and a navigation drawer. Four buttons go through launchNextActivity, which opens
 * Packages with a title and a fixed color tag. It detours through LoadAdsActivity when online and
 * more than ten seconds have passed since the AdTimer timestamp it shares with the sibling screen.
 * The fifth button and five drawer entries prefill USSD codes in the dialer; the other entries
 * open a recharge dialog, the store page, a share chooser or a store search.
 */
package com.zalnonex.AllNetworkPackages;

import util.AdTimer;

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

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.ActionBar;
import navdrawer.DrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.app.ActivityCompat;

import app.listeners.WaridCancelDialogListener;
import app.listeners.WaridDialListener;

import base.BaseActivity;
import common.NetworkUtils;

import ads.AdManager;
import ads.RemoteConfig;

import java.util.Objects;

/**
 * Registers itself as the drawer's item listener in onCreate, so every drawer click arrives in
 * onNavigationItemSelected.
 */
public class Warid_Packages extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned from the layout in onCreate and null before it runs; each gets its own anonymous
     * click listener there.
     */
    public Button callOffersButton, smsOffersButton, internetOffersButton, locationOffersButton, findMyNumberButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is set before setContentView; the same constant is passed as both flag and
        // mask, so only that window bit changes.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(com.appstornado.allnetworkpackages.allsimpackages.R.layout.activity_warid__packages);
        //---------------Native Ads----------------------------
        String nativeId = RemoteConfig.instance.getString("NativeWaridFirst");
        TemplateView template = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.my_template);
        ShimmerFrameLayout containerShimmerLayout = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.load_native);
        RelativeLayout laynative = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.Laynative);
        // TextUtils.isEmpty is true for null and for an empty string, so an unset remote-config
        // value removes the native ad area and no load is started.
        if (TextUtils.isEmpty(nativeId)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, nativeId, template, containerShimmerLayout, laynative);
        }
        //---------------Banner Ads-------------------------------
        String bannerId = RemoteConfig.instance.getString("BannerWaridFirst");
        // Without a banner id the banner row is removed and the ad manager's hideBanner is called;
        // otherwise prepareBanner runs before loadBanner, which gets the ad container, its shimmer
        // placeholder and the row to show.
        FrameLayout ad_view_container = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.ad_view_container);
        ShimmerFrameLayout container = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        //-------------------------------------------------------------------------
        if (TextUtils.isEmpty(bannerId)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, bannerId, ad_view_container, container, layoutone);
        }
        //--------------------------------------------------------------------------------
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The rationale check's result is not used; the permission is always requested.
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
            // The request is made only while CALL_PHONE is not granted; request code 0 is passed,
            // and the reply lands in onRequestPermissionsResult, which does not read the code.
            Integer PERMISSIONS_REQUEST_PHONE_CALL = 0;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSIONS_REQUEST_PHONE_CALL);
        }
        //        ---------------------------------------
        Toolbar toolbar = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.warid_toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Throws NullPointerException here if getSupportActionBar returns null.
        Objects.requireNonNull(ab);
        // The home-as-up button is turned on and the built-in title text hidden on the toolbar
        // just installed.
        ab.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        callOffersButton = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.btn_call_offers_id);
        smsOffersButton = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.btn_sms_offers_id);
        internetOffersButton = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.btn_internet_offers_id);
        locationOffersButton = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.btn_locationBased_offers_id);
        findMyNumberButton = findViewById(R.id.btn_FindMyNumber_id);

        // All four offer buttons open the same Packages class and differ only in the title string,
        // which the next screen receives as the title extra.
        callOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity(Packages.class.getCanonicalName(), "Warid Call Offers");
            }
        });

        smsOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity(Packages.class.getCanonicalName(), "Warid Sms Offers");
            }

        });

        internetOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity(Packages.class.getCanonicalName(), "Warid Internet Offers");
            }
        });

        locationOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity(Packages.class.getCanonicalName(), "Warid Location Based Offers");
            }
        });

        findMyNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both characters go through Uri.encode so the code survives Uri.parse:
                // "*321*8*1*3#" ends as "*321*8*1*3%23", and an unencoded # would instead start a
                // URI fragment and be cut from the number.
                String code = "*321*8*1*3#";
                String ussdCode = code.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", Uri.encode("#"));
                // ACTION_DIAL only prefills the dialer; the user still places the call, so this
                // path works without CALL_PHONE.
                Intent i = new Intent("android.intent.action.DIAL");
                i.setData(Uri.parse("tel:" + ussdCode));
                startActivity(i);
            }
        });


        DrawerLayout drawer = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.warid_drawer_layout);

        // The toggle is built with the toolbar and made the drawer's listener before its sync and
        // update calls run once, in this order.
        DrawerToggle toggle = new DrawerToggle(this, drawer, toolbar);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.updateIndicator();
        toggle.updateNavigationIcon();
        NavigationView navigationView = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.warid_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colors instead of the default tint.
        navigationView.setItemIconTintList(null);
        Menu menu = navigationView.getMenu();
        // Walks one level: only titles of items inside a non-empty submenu are rewrapped as
        // SpannableString; top-level titles stay as they are.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    subMenuItem.setTitle(new SpannableString(subMenuItem.getTitle()));
                }
            }
        }
    }

    /**
     * Opens the class named by PackageName, passing the title and a color tag. With a network and
     * more than 10 s since AdTimer.lastInterstitialTime, it goes through LoadAdsActivity first. That
     * timestamp is also read and written by the other network screen. Otherwise it opens the
     * target directly.
     */
    public final void launchNextActivity(String PackageName, String PackageType) {
        // Example: with the shared time at T, a click at T+8000 ms opens the target directly and
        // leaves T in place; a click at T+12000 ms goes through LoadAdsActivity and stores
        // T+12000, so the next ten seconds of clicks open directly.
        if (NetworkUtils.isNetworkAvailable(this)) {
            long curTime = System.currentTimeMillis();
            if (curTime - AdTimer.lastInterstitialTime > 10000L) {
                AdTimer.lastInterstitialTime = curTime;
                // LoadAdsActivity gets the target as a class-name string plus the interstitial id
                // read from remote config at click time, along with the same title and color tag
                // extras.
                Intent intent = new Intent(this, LoadAdsActivity.class);
                intent.putExtra("nextclassname", PackageName);
                intent.putExtra("interstitialid", RemoteConfig.instance.getString("WaridInterstitialFirst"));
                intent.putExtra("title", PackageType);
                intent.putExtra("for_bg_color", "Warid");
                startActivity(intent);
            } else {
                // Class.forName resolves the canonical name the buttons pass; if that or
                // startActivity throws, the exception is swallowed and the click does nothing.
                try {
                    Intent intent = new Intent(this, Class.forName(PackageName));
                    intent.putExtra("title", PackageType);
                    intent.putExtra("for_bg_color", "Warid");
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        } else {
            // Offline, the ad step is skipped and the timestamp left unchanged, so going back
            // online still follows the ten-second rule from the last stored time.
            try {
                Intent intent = new Intent(this, Class.forName(PackageName));
                intent.putExtra("title", PackageType);
                intent.putExtra("for_bg_color", "Warid");
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The ids differ, so at most one branch runs per click; whatever the id, the drawer is closed
     * and true returned, marking the item as handled.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public final boolean onNavigationItemSelected( MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_balance) {
            // Same encoding as the find-my-number button: "*100#" becomes "*100%23" before it is
            // parsed into a tel: URI.
            String code = "*100#";
            String ussdCode = code.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));

            Intent i = new Intent("android.intent.action.DIAL");
            i.setData(Uri.parse("tel:" + ussdCode));

            // The returned permission state is not used; the dial intent below starts whatever it
            // is.
            ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            startActivity(i);

        }
        // The remaining USSD entries repeat the same encode-and-dial steps, each with its own
        // code.
        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_getadvance) {
            String code = "*112#";
            String ussdCode = code.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));

            Intent i = new Intent("android.intent.action.DIAL");
            i.setData(Uri.parse("tel:" + ussdCode));
            startActivity(i);
        }


        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_sms) {
            String code = "*200*2#";
            String ussdCode = code.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));

            Intent i = new Intent("android.intent.action.DIAL");
            i.setData(Uri.parse("tel:" + ussdCode));
            startActivity(i);
        }


        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_mintues) {
        String code = "*200#";
        String ussdCode = code.replace("*", Uri.encode("*"));
        ussdCode = ussdCode.replace("#", Uri.encode("#"));

        Intent i = new Intent("android.intent.action.DIAL");
        i.setData(Uri.parse("tel:" + ussdCode));
        startActivity(i);

    }
        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_internet) {
        String code = "*117*77*2#";
        String ussdCode = code.replace("*", Uri.encode("*"));
        ussdCode = ussdCode.replace("#", Uri.encode("#"));

        Intent i = new Intent("android.intent.action.DIAL");
        i.setData(Uri.parse("tel:" + ussdCode));
        startActivity(i);
    }
        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_card) {
//------------------------------------------------------------
        AlertDialog.Builder builder = new AlertDialog.Builder(Warid_Packages.this);

        // Inflated with no parent, since the dialog hosts the view once setView is called.
        View customLayout = Warid_Packages.this.getLayoutInflater().inflate(com.appstornado.allnetworkpackages.allsimpackages.R.layout.dialogue_xml_tel, null);
        builder.setView(customLayout);
        final EditText codeInput = customLayout.findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.edittext);
        builder.setTitle("Card Recharge");
        builder.setPositiveButton("Recharge", new WaridDialListener(Warid_Packages.this, codeInput));
        builder.setNegativeButton("Cancel", new WaridCancelDialogListener());

//         create and show the alert dialog
        final AlertDialog dialog = builder.create();
        dialog.show();
        // AlertDialog creates its buttons only when shown, so getButton is called after show() to
        // recolor them.
        Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        nbutton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

//-------------------------------------------------------------
    } else if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_rate) {
        final String packageName = this.getPackageName();
        // The store link is built from this app's own package name, so it follows whatever
        // application id the build uses.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
        startActivity(rateIntent);

    } else if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_share) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the share_text string resource, a newline, then the same store link
        // used for rating.
        String shareBody = getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + this.getPackageName();
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share App Via"));

    } else if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_more_apps) {
        Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio"));
        startActivity(moreAppsIntent);

    }

    // onCreate kept the drawer only in a local variable, so it is looked up again by id to close
    // it.
    DrawerLayout drawer = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.warid_drawer_layout);
    drawer.closeDrawer(GravityCompat.START);


    return true;
}

    /**
     * Pointer capture changes need no handling on this screen.
     */
    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Neither requestCode nor grantResults is read; the toast reflects a fresh
        // checkSelfPermission on the first permission in the array.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request delivers empty arrays.
        if (permissions.length == 0) {
            return;
        }
     Toast.makeText(Warid_Packages.this, (ContextCompat.checkSelfPermission(this, permissions[0])== PackageManager.PERMISSION_GRANTED)? "Permission granted":"Permission denied",Toast.LENGTH_SHORT).show();

    }



}
