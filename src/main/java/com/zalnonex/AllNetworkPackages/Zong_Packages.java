/*
 * Builds a full-screen menu screen for one mobile network. It shows native and banner ads only
 * when their remote-config ids are set, requests CALL_PHONE if needed, and wires five buttons and
 * a navigation drawer. Four buttons call launchNextActivity, which opens Packages with a title and
 * this screen's color tag and goes through LoadAdsActivity first when online and more than ten
 * seconds have passed since the shared AdTimer timestamp. The fifth button and three drawer
 * entries prefill USSD codes in the dialer, two entries open an SMS composer, and the rest open a
 * recharge dialog, store page, share chooser or store search.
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

import app.listeners.ZongCancelDialogListener;
import app.listeners.ZongDialListener;

import base.BaseActivity;
import common.NetworkUtils;

import ads.AdManager;
import ads.RemoteConfig;

/**
 * Acts as its own drawer listener, so onCreate can pass this to the NavigationView.
 */
public class Zong_Packages extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled from the layout in onCreate and null until then; each button receives an anonymous
     * listener there.
     */
    public Button callOffersButton, smsOffersButton, internetOffersButton, locationOffersButton, findMyNumberButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen must be set before setContentView; flag and mask are the same constant, so
        // no other window flag changes.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.appstornado.allnetworkpackages.allsimpackages.R.layout.activity_zong__packages);
        //---------------Native Ads----------------------------
        String nativeId = RemoteConfig.instance.getString("NativeZongFirst");
        TemplateView template = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.my_template);
        ShimmerFrameLayout containerShimmerLayout = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.load_native);
        RelativeLayout laynative = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.Laynative);
        // An unset or empty native id hides the native ad row, and no ad load is started for it.
        if (TextUtils.isEmpty(nativeId)) {
            laynative.setVisibility(View.GONE);

        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, nativeId, template, containerShimmerLayout, laynative);
        }
        //---------------Banner Ads-------------------------------
        String bannerId = RemoteConfig.instance.getString("BannerZongFirst");
        FrameLayout ad_view_container = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.ad_view_container);
        ShimmerFrameLayout container = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        // Empty banner id: the row is removed and hideBanner called; otherwise prepareBanner
        // precedes loadBanner, which receives the container, the shimmer placeholder and the row.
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
            // Reached only while CALL_PHONE is not granted; code 0 is sent, and
            // onRequestPermissionsResult answers with a toast without reading it.
            Integer PERMISSIONS_REQUEST_PHONE_CALL = 0;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSIONS_REQUEST_PHONE_CALL);
        }
//        ---------------------------------------

        Toolbar toolbar = findViewById(R.id.zong_toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // No null check here; this throws NullPointerException if getSupportActionBar returns null.
        ab.setDisplayHomeAsUpEnabled(true);
        // The title text is hidden, leaving the toolbar to the home button and layout content.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        callOffersButton = findViewById(R.id.btn_call_offers_id);
        smsOffersButton = findViewById(R.id.btn_sms_offers_id);
        internetOffersButton = findViewById(R.id.btn_internet_offers_id);
        locationOffersButton = findViewById(R.id.btn_locationBased_offers_id);
        findMyNumberButton = findViewById(R.id.btn_FindMyNumber_id);

        // The offer buttons all target Packages; only the title string differs, passed on as the
        // title extra.
        callOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity(Packages.class.getCanonicalName(), "Zong Call Offers");
            }
        });

        smsOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity(Packages.class.getCanonicalName(), "Zong Sms Offers");
            }
        });

        internetOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity(Packages.class.getCanonicalName(), "Zong Internet Offers");
            }
        });

        locationOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNextActivity(Packages.class.getCanonicalName(), "Zong Location Based Offers");
            }
        });

        findMyNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "*8#" passes through Uri.encode to become "*8%23"; left raw, the # would open a
                // URI fragment and drop out of the dialled number.
                String code = "*8#";
                String ussdCode = code.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", Uri.encode("#"));
                // The dialer is only prefilled, so no call is placed and CALL_PHONE is not needed
                // here.
                Intent i = new Intent("android.intent.action.DIAL");
                i.setData(Uri.parse("tel:" + ussdCode));

                startActivity(i);

            }
        });

        DrawerLayout drawer = findViewById(R.id.zong_drawer_layout);

        // The toggle is created with the toolbar and registered on the drawer before its sync and
        // update calls.
        DrawerToggle toggle = new DrawerToggle(this, drawer, toolbar);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.updateIndicator();
        toggle.updateNavigationIcon();
        NavigationView navigationView = findViewById(R.id.zong_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Clearing the tint list keeps the menu icons' own colors.
        navigationView.setItemIconTintList(null);
        Menu menu = navigationView.getMenu();
        // Only submenu item titles, one level down, are rewrapped as SpannableString; empty
        // submenus and top-level items are skipped.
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
     * Opens the class named by PackageName with a title and color tag. With a network and more
     * than 10 s since AdTimer.lastInterstitialTime, it goes through LoadAdsActivity first. That timestamp is
     * shared with the other network screen. Otherwise it opens the target directly.
     */
    public final void launchNextActivity(String PackageName, String PackageType) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            long curTime = System.currentTimeMillis();
            // Example: with the stored time T, a click at T+5000 ms opens Packages directly; at
            // T+11000 ms it goes through LoadAdsActivity and T+11000 is stored, resetting the
            // window for both screens.
            if (curTime - AdTimer.lastInterstitialTime > 10000L) {
                AdTimer.lastInterstitialTime = curTime;
                // The target travels as a class name string, with the interstitial id fetched from
                // remote config on each click, plus the title and color tag.
                Intent intent = new Intent(this, LoadAdsActivity.class);
                intent.putExtra("nextclassname", PackageName);
                intent.putExtra("interstitialid", RemoteConfig.instance.getString("InterstitialZongFirst"));
                intent.putExtra("title", PackageType);
                intent.putExtra("for_bg_color", "Zong");
                startActivity(intent);
            } else {
                try {
                    // If the class name cannot be resolved or startActivity throws, the exception
                    // is swallowed and nothing opens.
                    Intent intent = new Intent(this, Class.forName(PackageName));
                    intent.putExtra("title", PackageType);
                    intent.putExtra("for_bg_color", "Zong");
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        } else {
            // Without a network the ad step is skipped and the shared timestamp is not touched.
            try {
                Intent intent = new Intent(this, Class.forName(PackageName));
                intent.putExtra("title", PackageType);
                intent.putExtra("for_bg_color", "Zong");
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Ids are distinct, so one branch at most runs; the drawer is then closed and true returned to
     * mark the click handled.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();


        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_balance) {
            // "*222#" becomes "*222%23" before parsing, the same encoding used by the
            // find-my-number button.
            String code = "*222#";
            String ussdCode = code.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));

            Intent i = new Intent("android.intent.action.DIAL");
            i.setData(Uri.parse("tel:" + ussdCode));

            // Its return value is not used; the dial starts whatever the permission state is.
            ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            startActivity(i);

        }
        if (id == R.id.nav_getadvance) {
            // The toast appears before the messaging app opens, telling the user what to send.
            Toast.makeText(this, "Send a blank message to 911", Toast.LENGTH_SHORT).show();
            // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to 911 instead of
            // dialling.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("smsto:" + "911"));
            // The sms_body extra prefills the message text in messaging apps that honor it.
            intent.putExtra("sms_body", "");
            startActivity(intent);

        }


        // Another USSD entry, encoded and dialled the same way as the balance entry.
        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_sms) {
            String code = "*102*3#";
            String ussdCode = code.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));

            Intent i = new Intent("android.intent.action.DIAL");
            i.setData(Uri.parse("tel:" + ussdCode));
            startActivity(i);
        }

        if (id == R.id.nav_mintues) {

            // Same SMS path as the advance entry, but to 102 with the body prefilled as "P" and no
            // toast.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("smsto:" + "102"));
            intent.putExtra("sms_body", "P");
            startActivity(intent);


        }

        // Same encode-and-dial steps with its own code.
        if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_internet) {
            String code = "*102#";
            String ussdCode = code.replace("*", Uri.encode("*"));
            ussdCode = ussdCode.replace("#", Uri.encode("#"));

            Intent i = new Intent("android.intent.action.DIAL");
            i.setData(Uri.parse("tel:" + ussdCode));
            startActivity(i);
        }


        if (id == R.id.nav_card) {

//        ---------------------------------------------------------------------
            AlertDialog.Builder builder = new AlertDialog.Builder(Zong_Packages.this);

            // Inflated without a parent, because setView attaches it to the dialog.
            View customLayout = Zong_Packages.this.getLayoutInflater().inflate(com.appstornado.allnetworkpackages.allsimpackages.R.layout.dialogue_xml_tel, null);
            builder.setView(customLayout);
            final EditText codeInput = customLayout.findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.edittext);
            builder.setTitle("Card Recharge");
            // The activity and the dialog's EditText go to the positive-button listener; Cancel
            // uses its own listener.
            builder.setPositiveButton("Recharge", new ZongDialListener(Zong_Packages.this, codeInput));
            builder.setNegativeButton("Cancel", new ZongCancelDialogListener());

//             create and show the alert dialog
            final AlertDialog dialog = builder.create();
            dialog.show();
            // AlertDialog builds its buttons on show(), so they are recolored only after showing.
            Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            nbutton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            pbutton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));


        } else if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_rate) {
            // Uses this app's own package name, so the store link follows the build's application
            // id.
            final String packageName = this.getPackageName();
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            startActivity(rateIntent);

        } else if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The share text is the share_text resource, a newline, and the store link.
            String shareBody = getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + this.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share App Via"));

        } else if (id == com.appstornado.allnetworkpackages.allsimpackages.R.id.nav_more_apps) {
            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio"));
            startActivity(moreAppsIntent);

        }

        // The drawer was kept only as a local in onCreate, so it is found again by id here.
        DrawerLayout drawer = findViewById(com.appstornado.allnetworkpackages.allsimpackages.R.id.zong_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);


        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode and grantResults are ignored; the toast comes from a new checkSelfPermission
        // on the first permission listed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request delivers empty arrays.
        if (permissions.length == 0) {
            return;
        }
        Toast.makeText(Zong_Packages.this, (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) ? "Permission granted" : "Permission denied", Toast.LENGTH_SHORT).show();

    }

}
