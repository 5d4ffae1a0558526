/*
 * Shows one SMS package's details from warid_-prefixed intent extras, with remote-configured
 * native and banner ads that appear only when their ids are set. onCreate goes in order:
 * fullscreen flag, layout, back icon, native ad, banner ad, then toolbar. It then reads six
 * extras, which build the share summary once and fill six TextViews. The share button sends that
 * summary with a footer added. The activate button escapes the code and opens the dialer with it.
 */
package com.zalnonex.AllNetworkPackages.Sms_Pkgs;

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
import app.sms.fragments.WaridSmsFragment;
import text.TextBuilder;
import util.IntentUtils;
import util.StringAppender;

/**
 * The screen shows nothing useful unless the opening intent supplies the warid_ extras read in
 * onCreate.
 */
public class Warid_SmsDetail extends BaseActivity {

    /**
     * All setup happens here once; each click listener keeps the final strings captured during
     * this call.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applying the flag before inflation means the layout is measured without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_warid__sms_detail);

        ImageView mobilinkAcBackBtn = findViewById(R.id.Back14);
        // Routing the icon through onBackPressed keeps one exit path for the icon and the system
        // back key.
        mobilinkAcBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
//        Load Native Ad
        String ad_native_id = RemoteConfig.instance.getString("NativeWaridSmsDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout= findViewById(R.id.load_native);

        RelativeLayout layNative = findViewById(R.id.Laynative);

        // Both null and "" count as empty here, so only a non-empty remote config id shows the
        // native container and starts loading into the template.
        if (!TextUtils.isEmpty(ad_native_id))
        {


            layNative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this,ad_native_id,template,shimmerFrameLayout, layNative);
        }else {
            layNative.setVisibility(View.GONE);

        }

//        BannerAd Start

        String ad_banner_id = RemoteConfig.instance.getString("BannerWaridSmsDetail");
        FrameLayout ad_delete_banner_container = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmerFrameLayout= findViewById(R.id.load_banner);
        RelativeLayout layBannerad = findViewById(R.id.layoutone);
        // The banner needs prepareBanner before loadBanner; with no id, the layout is set to GONE
        // and hideBanner is called too.
        if (!TextUtils.isEmpty(ad_banner_id))
        {


            layBannerad.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this,ad_banner_id,ad_delete_banner_container,bannerShimmerFrameLayout,layBannerad);
        }else {
            layBannerad.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);

        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.waridsms_toolbar);

        setSupportActionBar(toolbar);
        // This relies on setSupportActionBar having run on the line above; without it
        // getSupportActionBar would not refer to this toolbar.
        getSupportActionBar().setTitle("Pacakge Detail");

        String warid_title = getIntent().getStringExtra("warid_title");
        String warid_detail = getIntent().getStringExtra("warid_detail");
        String warid_validity = getIntent().getStringExtra("warid_validity");
        String warid_volume = getIntent().getStringExtra("warid_volume");
        String warid_charges = getIntent().getStringExtra("warid_charges");
        final String code = getIntent().getStringExtra("warid_code");

        // The pieces alternate label and value in display order, from package name through
        // activation code, and end with a blank line.
        StringBuilder builder = TextBuilder.build("Package Name: ",warid_title,"\nPackage Detail: ",warid_detail
                ,"\nValidity: ");
        StringAppender.append(builder, warid_validity, "\nVolume: ", warid_volume, "\nCharges Rs. ");
        // Final so the share listener can capture it; the summary is fixed once onCreate finishes.
        final String share = StringAppender.append(builder, warid_charges, "\nActivation Code: ", code, "\n\n").toString();

        ImageView share_package = findViewById(R.id.share_package_id);
        share_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                // The share body adds the share_text resource and a store listing address built
                // from getPackageName to the summary.
                String shareBody = share+getResources().getString(R.string.share_text)+"\nhttp://play.google.com/store/apps/details?id="+ getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // A chooser is shown so the user picks the receiving app on each share.
                startActivity(Intent.createChooser(intent, "Share App Via"));
            }
        });


        TextView title = (TextView) findViewById(R.id.waridsms_title);
        TextView detail = (TextView) findViewById(R.id.waridsms_detail);
        TextView validity = (TextView) findViewById(R.id.waridsms_validity);
        TextView volume = (TextView) findViewById(R.id.waridsms_volume);
        TextView charges = (TextView) findViewById(R.id.waridsms_charges);
        TextView activation_code = (TextView) findViewById(R.id.waridsms_code);

        Button activate = findViewById(R.id.waridbt_activate);
        title.setText(warid_title);
        detail.setText(warid_detail);
        validity.setText(warid_validity);
        volume.setText(warid_volume);
        charges.setText(warid_charges);
        // The views get the raw values; the dialer value is prepared separately on click.
        activation_code.setText(code);

        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A local variable is used so each click starts again from the captured code.
                String number = code ;
                number = number.replace("*", Uri.encode("*"));
                // Encoding # keeps it from being read as the start of a URI fragment; for example,
                // a code ending in # is passed with %23 in its place, so the whole code reaches
                // the dialer.
                number = number.replace("#", Uri.encode("#"));

                // ACTION_DIAL shows the number in the dialer without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + number));


                startActivity(intent);

            }
        });


    }

    /**
     * finish closes this screen and the previous activity in the back stack comes forward;
     * super.onBackPressed is not called.
     */
    @Override
    public final void onBackPressed() {
        Intent intent  = new Intent(this, WaridSmsFragment.class);
        finish();

    }
}
