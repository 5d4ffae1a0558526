/*
 * Presents one offer from intent extras and lets the user share it or dial its activation code.
 * onCreate sets fullscreen mode and sets up native and banner ad slots whose ids come from remote
 * config. It then reads six extras, composes a share message, copies each field into its text
 * view, and installs the share and activate listeners. The activate listener leaves the encoded
 * dial string in the public activationCode field. Back, from the image or the system key, finishes
 * the activity.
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

import base.BaseActivity;
import ads.AdManager;
import ads.RemoteConfig;

import app.call.JazzOffersFragment;

public class Jazz_OfferDetail extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobilink__offer_detail);

        // The back image delegates to onBackPressed, so both back paths end in finish().
        ImageView imageView= findViewById(R.id.Back5);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The native ad id is read under a call-detail key. An empty value collapses the layout
        // with GONE. A non-empty value shows it and hands the template, shimmer and layout to
        // AdManager.loadNative.
        String adMob_nativeAd_id = RemoteConfig.instance.getString("NativeJazzCallDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerTemplate = findViewById(R.id.load_native);
        RelativeLayout layNativeAd= findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(adMob_nativeAd_id)) {
            layNativeAd.setVisibility(View.GONE);
        }else {
            layNativeAd.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, adMob_nativeAd_id, template, shimmerTemplate, layNativeAd);
        }

        // The banner mirrors the native logic. On an empty id, the wrapper is hidden and
        // hideBanner is called. Otherwise prepareBanner runs first and loadBanner then fills the
        // container.
        String adMob_bannerAd_id = RemoteConfig.instance.getString("BannerJazzCallDetail");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerLayoutBanner = findViewById(R.id.load_banner);
        RelativeLayout rLayout1 = findViewById(R.id.layoutone);
        if (TextUtils.isEmpty(adMob_bannerAd_id)) {
            rLayout1.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        }else {
            rLayout1.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, adMob_bannerAd_id, adContainerView, shimmerLayoutBanner, rLayout1);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Offers");

        // Each extra may be null if the caller omitted it. Display and share then show "null", and
        // the dial handler requires the code extra to be present.
        Intent intent = getIntent();
        final String title = intent.getStringExtra("mobi_title");
        String detail = intent.getStringExtra("mobi_detail");
        String validity = intent.getStringExtra("mobi_validity");
        String volume = intent.getStringExtra("mobi_volume");
        String charges = intent.getStringExtra("mobi_charges");
        final String code = intent.getStringExtra("mobi_code");

        // The share message has six labelled lines. For example, charges "100" gives "Charges Rs.
        // 100"; the resource text and store link are appended after the trailing blank line.
        final String  msg = "Package Name: " + title + "\n" + "Package Detail: " + detail + "\n" + "Validity: "
                + validity  + "\n" + "Volume: " + volume + "\n" + "Charges Rs. " + charges  + "\n" + "Activation Code: "
                + code + "\n\n";

        ImageView share= findViewById(R.id.share_package_id);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text via a chooser. The store URL ends with getPackageName, so it
                // always points to the running app's own listing id.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg +
                        getResources().getString(R.string.share_text) +
                        "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(Intent.createChooser(sendIntent, "Share App Via"));
            }
        });


        TextView txttitle=(TextView)findViewById(R.id.mobioffer_title);
        txttitle.setText(title);
        TextView txtdetail=(TextView)findViewById(R.id.mobioffer_detail);
        txtdetail.setText(detail);
        TextView txtvalidity=(TextView)findViewById(R.id.mobioffer_validity);
        txtvalidity.setText(validity);
        TextView txtvolume=(TextView)findViewById(R.id.mobioffer_volume);
        txtvolume.setText(volume);
        TextView txtcharges=(TextView)findViewById(R.id.mobioffer_charges);
        txtcharges.setText(charges);
        TextView txtcode=(TextView)findViewById(R.id.mobioffer_code);
        txtcode.setText(code);

        Button bt_activate=(Button)findViewById(R.id.mobiofferbt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw code is copied into activationCode and then replaced by its encoded
                // form. For example, "*117*3#" becomes "%2A117%2A3%23", so the '#' survives inside
                // the tel URI instead of being read as a fragment marker.
                activationCode = code;
                String tempCode = activationCode.replace("*",Uri.encode("*"));
                activationCode = tempCode.replace("#",Uri.encode("#"));
                // ACTION_DIAL only prefills the dialer, and the user confirms the call there.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + activationCode));
                startActivity(intent);

            }
        });

    }
    @Override
    public final void onBackPressed() {
        // finish() alone closes this activity and returns to the previous screen in the back
        // stack.
        Intent intent= new Intent(Jazz_OfferDetail.this,JazzOffersFragment.class);
        finish();
    }
    /**
     * Set by the activate listener on each click to the percent-encoded code; it is null before
     * any click.
     */
    public String activationCode;
}
