/*
 * Menu of fixed-line package categories. Each of five buttons calls openNextScreen with the
 * Packages class name and a title that Packages later matches to a list fragment. openNextScreen
 * chooses between a direct launch and a detour through LoadAdsActivity. It decides using the
 * static AdTimer.lastInterstitialTime, which is shared across screens, so interstitials stay
 * spaced apart. onCreate also loads native and banner ads whose unit ids come from RemoteConfig,
 * hiding each container when its id is empty, and asks for the call permission. Back opens
 * MainActivity instead of popping this screen.
 */
package com.zalnonex.AllNetworkPackages;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ads.AdManager;
import ads.RemoteConfig;

import base.BaseActivity;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.LoadAdsActivity;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import util.AdTimer;
import common.NetworkUtils;

public class Ptcl_Packages extends BaseActivity {

    /**
     * Bound in onCreate; each one only forwards its click to openNextScreen with its own title.
     */
    public Button landlineButton,broadbandButton,evoButton,wingleButton,charjiButton;



    /**
     * classname must be a binary name that Class.forName can load. Callers pass the canonical name
     * of Packages, which equals its binary name because Packages is a top-level class. When online
     * and past the gap, the target is reached through LoadAdsActivity, which receives the class
     * name, the interstitial id and the same two extras. Otherwise the target starts directly.
     */
    public final void openNextScreen(String classname, String get_title)
    {
        if (NetworkUtils.isNetworkAvailable(Ptcl_Packages.this))
        {
            long now = System.currentTimeMillis();
            // lastInterstitialTime is static, so the gap outlives this activity instance. The comparison is
            // strict. With an ad at t=0, a click at 10,000 ms goes direct and a click at 10,001 ms
            // shows an ad.
            if (now - AdTimer.lastInterstitialTime > 10000L) {
                //click after 10 sec only

                AdTimer.lastInterstitialTime = now;
                // The timestamp is stored at click time, before the ad screen opens. A second
                // click within the gap therefore goes direct, whether or not the ad ever loads.
                Intent intent = new Intent(Ptcl_Packages.this, LoadAdsActivity.class);
                intent.putExtra("nextclassname", classname);
                // The id is read on each click, not cached in onCreate, so a value that changes
                // while this screen is open applies to the next click.
                String interstitial_id = RemoteConfig.instance.getString("PtclInterstitialFirst");
                intent.putExtra("interstitialid", interstitial_id);
                intent.putExtra("title", get_title);
                // The color key is fixed here because every title this screen sends belongs to one
                // group. Packages uses it only to pick the toolbar color.
                intent.putExtra("for_bg_color", "Ptcl");

                startActivity(intent);
            } else {
                //click before 10 sec only
                try {

                    // Any failure, such as a class name that cannot be loaded, is caught and
                    // dropped, so the click then has no visible effect.
                    Intent intent = new Intent(Ptcl_Packages.this, Class.forName(classname));
                    intent.putExtra("title", get_title);
                    intent.putExtra("for_bg_color", "Ptcl");
                    startActivity(intent);
                }catch (Exception e){}
            }
        }
        else {
            //offline

            try {
                // Offline clicks always launch directly and leave the ad timestamp unchanged.
                Intent intent = new Intent(Ptcl_Packages.this, Class.forName(classname));
                intent.putExtra("title", get_title);
                intent.putExtra("for_bg_color", "Ptcl");
                startActivity(intent);
            }catch (Exception e){}
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ptcl);


        //Native Ads Code

        String ptcl_NativeAd_id_first = RemoteConfig.instance.getString("PtclNativeFirst");
        TemplateView template_ptcl_first = findViewById(R.id.my_template);
        ShimmerFrameLayout load_ptcl_first = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);


        // TextUtils.isEmpty is true for both null and "", so either one hides the whole native
        // area and skips the load.
        if (TextUtils.isEmpty(ptcl_NativeAd_id_first)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(Ptcl_Packages.this, ptcl_NativeAd_id_first, template_ptcl_first, load_ptcl_first, laynative);

        }




        /// Banner Ads Code


        String ptcl_banner_id_first = RemoteConfig.instance.getString("PtclBannerFirst");
        FrameLayout adContainerView_ptcl_first = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout load_banner_ptcl_first = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);


        // An empty id hides the container and also tells AdManager to hide the banner. Otherwise
        // the container is shown, and AdManager gets the container, the placeholder and the layout
        // to fill.
        if (TextUtils.isEmpty(ptcl_banner_id_first)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(Ptcl_Packages.this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(Ptcl_Packages.this);
            AdManager.getInstance().loadBanner(Ptcl_Packages.this, ptcl_banner_id_first, adContainerView_ptcl_first, load_banner_ptcl_first, layoutone);
        }



        // The request code is 0, and onRequestPermissionsResult does not check it, so every
        // permission result that arrives here is reported the same way.
        int requestCode = 0;
        // CALL_PHONE is asked for when the menu opens. Ptcl_detail dials with ACTION_DIAL, which
        // needs no grant.
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE);
            String[] PERMISIONS = {android.Manifest.permission.CALL_PHONE };
            ActivityCompat.requestPermissions(this, PERMISIONS, requestCode);
        }

        // These lookups need the layout from setContentView; called earlier, they would return
        // null.
        landlineButton = (Button) findViewById(R.id.btn_Landline_id);
        broadbandButton = (Button) findViewById(R.id.btn_Broadband_id);
        evoButton = (Button) findViewById(R.id.btn_EVO_id);
        wingleButton = (Button) findViewById(R.id.btn_Wingle_id);
        charjiButton = (Button) findViewById(R.id.btn_Charji_id);


        ImageView backbtn = (ImageView)findViewById(R.id.bookmarkBack);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        landlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title must exactly match a branch in Packages.onCreate, including letter
                // case, or Packages shows no list.
                openNextScreen(Packages.class.getCanonicalName(),"Ptcl LandLine");

            }
        });
        broadbandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openNextScreen(Packages.class.getCanonicalName(),"Ptcl Broadband");

            }
        });

        evoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openNextScreen(Packages.class.getCanonicalName(),"Ptcl EVO");

            }
        });

        wingleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openNextScreen(Packages.class.getCanonicalName(),"Ptcl Wingle");

            }
        });

        charjiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openNextScreen(Packages.class.getCanonicalName(),"Ptcl Charji");

            }
        });


    }

    /**
     * Neither super nor finish() is called, and the intent sets no flags. This call therefore does
     * not remove this activity; it only starts MainActivity on top of it.
     */
    @Override
    public final void onBackPressed() {
        Intent intent=new Intent(Ptcl_Packages.this, MainActivity.class);
        startActivity(intent);


    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays.
        if (permissions.length == 0) {
            return;
        }
        // Only the first permission is checked, and its current state is queried again instead of
        // read from grantResults. With the single permission requested in onCreate, the two give
        // the same answer.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED)
            Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();

    }


}
