/*
 * Shows one Warid offer from "warid_" intent extras, with optional native and banner ad slots
 * whose ad unit ids come from remote config. onCreate wires the back button first, then the two ad
 * slots, then the toolbar. After that it wires the share and activate buttons, whose listeners
 * capture the extras read once at creation. Activation dials whatever code was passed, without
 * checking its form. Back finishes the activity.
 */
package com.zalnonex.AllNetworkPackages.Others__Offers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdManager;
import ads.RemoteConfig;

import base.BaseActivity;

import app.offers.WaridOffersFragment;

public class Warid_OfferDetail extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_warid__offer_detail);
        ImageView Back2 = findViewById(R.id.Back16);
        Back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Native Controls Location //
        String nativeId = RemoteConfig.instance.getString("NativeWaridLocationDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout nativeShimmer = findViewById(R.id.load_native);
        RelativeLayout NativeLocationDetail = findViewById(R.id.Laynative);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank remote config
        // value hides the native slot. Otherwise the slot is shown and AdManager is handed this
        // activity, the id, the template, the shimmer view and the container.
        if (TextUtils.isEmpty(nativeId)) {
            NativeLocationDetail.setVisibility(View.GONE);
        } else {
            NativeLocationDetail.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(Warid_OfferDetail.this, nativeId, template, nativeShimmer, NativeLocationDetail);
        }
        // Native Controls Location //

        //Banner Control Location//
        String bannerId = RemoteConfig.instance.getString("BannerWaridLocationDetail");
        FrameLayout bannerContainer = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_banner);
        RelativeLayout bannerone = findViewById(R.id.layoutone);
        // The banner follows the same rule. No id hides the slot and asks AdManager to hide its
        // banner. An id shows the slot, then calls prepareBanner before loadBanner fills
        // bannerContainer.
        if (TextUtils.isEmpty(bannerId)) {
            bannerone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(Warid_OfferDetail.this);
        } else {
            bannerone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(Warid_OfferDetail.this);
            AdManager.getInstance().loadBanner(Warid_OfferDetail.this, bannerId, bannerContainer
                    , shimmerFrameLayout, bannerone);
        }
        //Banner Control Location //


        Toolbar toolbar = findViewById(R.id.waridtoolbar);
        setSupportActionBar(toolbar);
        // The title is set after setSupportActionBar, so it lands on this toolbar.
        getSupportActionBar().setTitle("Offers");

        String Title = getIntent().getStringExtra("warid_title");
        String Detail = getIntent().getStringExtra("warid_detail");
        String Validity = getIntent().getStringExtra("warid_validity");
        String Volume = getIntent().getStringExtra("warid_volume");
        String Charges = getIntent().getStringExtra("warid_charges");
        String Code = getIntent().getStringExtra("warid_code");
        // Built once from the extras. A missing extra is printed as the text null by string
        // concatenation.
        String data = "" + "Package Name: " + Title + "\n" + "Package Detail: " + Detail + "\n" + "Validity: " + Validity + "\n" + "Volume: " + Volume + "\n" + "Charges Rs. " + Charges + "\n" + "Activation Code: " + Code + "\n\n";
        ImageView Share = findViewById(R.id.share_package_id);
        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The shared text is the offer block, then the share_text resource, then a Play
                // Store link made from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, data + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share App Via"));
            }
        });


        TextView t = findViewById(R.id.waridoffer_title);
        t.setText(Title);
        TextView d = findViewById(R.id.waridoffer_detail);
        d.setText(Detail);
        TextView v = findViewById(R.id.waridoffer_validity);
        v.setText(Validity);
        TextView vo = findViewById(R.id.waridoffer_volume);
        vo.setText(Volume);
        TextView c = findViewById(R.id.waridoffer_charges);
        c.setText(Charges);
        TextView co = findViewById(R.id.waridoffer_code);
        co.setText(Code);
        Button bt = findViewById(R.id.waridofferbt_activate);

        bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // There is no pattern check here: every tap dials the code as given. "*100#" and a
                // plain "100" both reach the dialer.
                String dialNumber = Code;
                // '#' would otherwise begin a URI fragment and be dropped from the tel: number, so
                // '*' and '#' are passed through Uri.encode.
                dialNumber = dialNumber.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));


                Intent in = new Intent(Intent.ACTION_DIAL);
                in.setData(Uri.parse("tel:" + dialNumber));
                // ACTION_DIAL opens the dialer with the number filled in; the call itself is left
                // to the user.
                Warid_OfferDetail.this.startActivity(in);


            }
        });

    }

    @Override
    public final void onBackPressed() {
        Intent in = new Intent(this, WaridOffersFragment.class);
        // Finishing returns to the screen that started this one.
        finish();
    }
}
