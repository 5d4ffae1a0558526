/*
 * Shows one mobile network's offers menu. Four buttons open the shared Packages screen with
 * different titles, and one button plus several drawer items open the phone dialer prefilled with
 * fixed USSD codes; another drawer item opens a card recharge dialog. onCreate must run first: it
 * fills the layout, loads native and banner ads whose unit ids come from RemoteConfig, asks for
 * CALL_PHONE and wires every listener. Screen switches go through openPackageScreen, which reads
 * and writes the static AdTimer.lastInterstitialTime, so a tap within ten seconds of the last ad
 * route skips the ad.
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

import app.listeners.CardRechargeListener;
import app.listeners.DialogCancelListener;

import base.BaseActivity;
import common.NetworkUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import ads.AdManager;
import ads.RemoteConfig;

import navdrawer.DrawerToggle;

/**
 * Registers itself as the drawer's item listener in onCreate, so onNavigationItemSelected receives
 * taps from the mobi_nav_view menu.
 */
public class Jazz_Packages extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Assigned in onCreate and null until then, so nothing may touch them before that method has
     * run.
     */
    public Button callOffersButton,smsOffersButton,internetOffersButton,locationOffersButton,findMyNumberButton;
    /**
     * Opens the activity named by toScreenName, passing screenTitle as the title extra and a fixed
     * for_bg_color value. If the device is online and more than 10000 ms have passed since the
     * shared stamp, it routes through LoadAdsActivity with the target in nextclassname and an
     * interstitial id from RemoteConfig. Otherwise it starts the target directly. Example: after a
     * route at t=0, a tap at t=7000 opens directly, while a tap at t=12000 goes through the ad
     * screen and stamps 12000.
     */
    public void openPackageScreen(String toScreenName,String screenTitle){
        if(NetworkUtils.isNetworkAvailable(Jazz_Packages.this)) {
            long temp = System.currentTimeMillis();
            // The stamp is written before launching, so a quick second tap on the main thread
            // already sees the new time and cannot take the ad route again.
            if ((temp - AdTimer.lastInterstitialTime) > 10000) {
                AdTimer.lastInterstitialTime = temp;
                Intent intent = new Intent(Jazz_Packages.this, LoadAdsActivity.class);
                intent.putExtra("nextclassname", toScreenName);
                intent.putExtra("interstitialid", RemoteConfig.instance.getString("InterstitialJazzFirst"));
                intent.putExtra("title", screenTitle);
                intent.putExtra("for_bg_color", "Jazz");
                startActivity(intent);
            } else {
                try {
                    // Class.forName needs the binary name; callers pass getCanonicalName of
                    // top-level classes, where the two match. A failed lookup or launch is
                    // swallowed, and the tap then does nothing.
                    Intent intent = new Intent(Jazz_Packages.this, Class.forName(toScreenName));
                    intent.putExtra("title", screenTitle);
                    intent.putExtra("for_bg_color", "Jazz");
                    startActivity(intent);

                } catch (Exception ignored) {

                }

            }
        } else {
            // Offline, the ad route is skipped whatever the timer says, and the stamp is left
            // unchanged.
            try {
                Intent intent = new Intent(Jazz_Packages.this, Class.forName(toScreenName));
                intent.putExtra("title", screenTitle);
                intent.putExtra("for_bg_color", "Jazz");
                startActivity(intent);

            } catch (Exception ignored) {

            }
        }
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_balance) {
            String ussd = "*111#";
            // Uri.encode leaves * unchanged and turns # into %23, so *111# becomes tel:*111%23; a
            // raw # would be parsed as the start of a URI fragment.
            String ussdCode = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            // # has to be encoded as %23 in a tel: URI
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the dialer and the user still presses call, so this works
            // without a CALL_PHONE grant.
            intent.setData(Uri.parse("tel:" + ussdCode));
            int permissionCheck = ContextCompat.checkSelfPermission(Jazz_Packages.this, Manifest.permission.CALL_PHONE);
            startActivity(intent);

        }
        if (id == R.id.nav_getadvance) {
            String ussd = "*112#";
            String ussdCode = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            // # has to be encoded as %23 in a tel: URI
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));

            startActivity(intent);


        }
        if (id == R.id.nav_sms) {
            // Worked case with an inner star: *101*2# becomes tel:*101*2%23, and only the trailing
            // # is escaped.
            String ussd = "*101*2#";
            String ussdCode = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            // # has to be encoded as %23 in a tel: URI
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));

            startActivity(intent);


        }
        if (id == R.id.nav_mintues) {
            String ussd = "*222#";
            String ussdCode = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            // # has to be encoded as %23 in a tel: URI
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));

            startActivity(intent);


        }
        if (id == R.id.nav_internet) {
            String ussd = "*114*1*2#";
            String ussdCode = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            // # has to be encoded as %23 in a tel: URI
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ussdCode));

            startActivity(intent);

        }
        if (id == R.id.nav_card) {

            // Builds the recharge dialog around the dialogue_xml_tel layout; CardRechargeListener
            // is handed this activity and the dialog's EditText.
            AlertDialog.Builder alert = new AlertDialog.Builder(Jazz_Packages.this);
            View alertLayout = getLayoutInflater().inflate(R.layout.dialogue_xml_tel, null);
            alert.setView(alertLayout);
            EditText editText = alertLayout.findViewById(R.id.edittext);

            alert.setTitle("Card Recharge");
            alert.setPositiveButton("Recharge", new CardRechargeListener(Jazz_Packages.this, editText));
            alert.setNegativeButton("Cancel", new DialogCancelListener());

            AlertDialog dialog = alert.create();
            // getButton only returns the buttons once show() has created the dialog, so the
            // colouring below must stay after this call.
            dialog.show();

            Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            btnNegative.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

            Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btnPositive.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        } else if (id == R.id.nav_rate) {
            // The listing address is built from getPackageName, so it follows whatever package id
            // is installed.
            Uri uri = Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
            Intent rate = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(rate);
        } else if (id == R.id.nav_share) {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("text/plain");
            // The shared text is the share_text string, a newline, then this package's store
            // listing address; createChooser shows the app picker every time.
            share.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share App Via"));
        } else if (id == R.id.nav_more_apps) {
            // The market: scheme is handled by the store app rather than a browser.
            Uri uri = Uri.parse("market://search?q=pub:Nimbus Studio");
            Intent rate = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(rate);
        }
        // Runs for every tap, including ids that match no branch, so the drawer always closes.
        DrawerLayout drawer = findViewById(R.id.mobi_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every request code is handled here, including the code 0 sent from onCreate.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays.
        if (permissions.length == 0) {
            return;
        }
        // Re-reads the current grant state of the first permission rather than grantResults; with
        // the single CALL_PHONE request from onCreate, that is the only entry.
        Toast.makeText(Jazz_Packages.this, ContextCompat.checkSelfPermission(Jazz_Packages.this, permissions[0])
                == PackageManager.PERMISSION_GRANTED ? "Permission granted" : "Permission denied", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobilink__packages);
        String nativeid = RemoteConfig.instance.getString("NativeJazzFirst");
        TemplateView templateView = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmer_Loader_Container = findViewById(R.id.load_native);
        RelativeLayout Laynative = findViewById(R.id.Laynative);
        // An empty native id from RemoteConfig disables the native ad: its container is hidden and
        // nothing is requested.
        if(TextUtils.isEmpty(nativeid)){
            Laynative.setVisibility(View.GONE);
        } else {
            Laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(Jazz_Packages.this,nativeid,templateView,shimmer_Loader_Container,Laynative);
        }
        String bannerid = RemoteConfig.instance.getString("BannerJazzFirst");
        FrameLayout bannerlay = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        // The banner follows the same rule. An empty id hides the container and tells AdManager to
        // hide the banner; otherwise prepareBanner runs before loadBanner.
        if(TextUtils.isEmpty(bannerid)){
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(Jazz_Packages.this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(Jazz_Packages.this);
            AdManager.getInstance().loadBanner(Jazz_Packages.this,bannerid,bannerlay, shimmerFrameLayout, layoutone);
        }
        //Start Ask Dangerous Permission
        if( ContextCompat.checkSelfPermission(Jazz_Packages.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ){
            ActivityCompat.shouldShowRequestPermissionRationale(Jazz_Packages.this, Manifest.permission.CALL_PHONE);
            // Asks on every creation while CALL_PHONE is not granted; the reply arrives in
            // onRequestPermissionsResult with request code 0.
            ActivityCompat.requestPermissions(Jazz_Packages.this,new String[]{Manifest.permission.CALL_PHONE},0);
        }
        //End Ask Dangerous Permission

        Toolbar toolbar =  findViewById(R.id.ufone_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // These lookups come after setContentView; before it, findViewById would return null.
        callOffersButton= (Button)findViewById(R.id.btn_call_offers_id);
        smsOffersButton=(Button)findViewById(R.id.btn_sms_offers_id);
        internetOffersButton=(Button)findViewById(R.id.btn_internet_offers_id);
        locationOffersButton=(Button)findViewById(R.id.btn_locationBased_offers_id);
        findMyNumberButton=(Button)findViewById(R.id.btn_FindMyNumber_id);
        callOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four offer buttons open the same Packages class, and the title extra is the
                // only thing that differs between them.
                openPackageScreen(Packages.class.getCanonicalName(),"Jazz Call Offers");

            }
        });
        smsOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackageScreen(Packages.class.getCanonicalName(),"Jazz Sms Offers");
            }
        });
        internetOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackageScreen(Packages.class.getCanonicalName(),"Jazz Internet Offers");
            }
        });
        locationOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackageScreen(Packages.class.getCanonicalName(),"Jazz Location Based Offers");
            }
        });

        findMyNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ussd = "*99#";
                // *99# becomes tel:*99%23, and the dialer opens with it filled in.
                String ussdCode = ussd.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                // # has to be encoded as %23 in a tel: URI
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + ussdCode));

                startActivity(intent);


            }
        });
        DrawerLayout drawer = findViewById(R.id.mobi_drawer_layout);
        DrawerToggle toggle = new DrawerToggle(
                Jazz_Packages.this, drawer, toolbar);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.updateIndicator();
        toggle.updateNavigationIcon();
        NavigationView navigationView = findViewById(R.id.mobi_nav_view);
        // Sends drawer taps to onNavigationItemSelected above.
        navigationView.setNavigationItemSelectedListener(Jazz_Packages.this);
        // A null tint list draws menu icons in their own colours instead of one shared tint.
        navigationView.setItemIconTintList(null);
        Menu m = navigationView.getMenu();
        for (int i=0;i<m.size();i++) {
            MenuItem mi = m.getItem(i);

            SubMenu subMenu = mi.getSubMenu();
            // Only items with a non-empty submenu are visited; each submenu title is rewrapped as
            // a SpannableString with the same text.
            if (subMenu!=null && subMenu.size() >0 ) {
                for (int j=0; j <subMenu.size();j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    subMenuItem.setTitle(new SpannableString(subMenuItem.getTitle()));
                }
            }

        }


    }


}
