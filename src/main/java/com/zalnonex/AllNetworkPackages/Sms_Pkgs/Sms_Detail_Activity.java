/*
 * Shows the details of one SMS package passed in through intent extras. The screen also loads
 * optional native and banner ads when remote config supplies their ids. onCreate makes the window
 * fullscreen before inflating the layout, then sets up the back button, the ads and the toolbar in
 * turn. It reads six extras with the plain keys title, detail, validity, volume, charges and code.
 * Those values feed both the share text and the six TextViews. Two click handlers capture the
 * final values: one shares a plain-text summary, the other opens the dialer with the activation
 * code.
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
import app.sms.fragments.TelenorSmsFragment;
import text.TextBuilder;
import util.IntentUtils;
import util.StringAppender;

/**
 * The intent that opens this screen has to carry the unprefixed keys read in onCreate; a key that
 * is absent comes back as null from getStringExtra.
 */
public class Sms_Detail_Activity extends BaseActivity {

    /**
     * Every view lookup relies on the setContentView call a few lines down, so any new
     * findViewById has to come after it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the content is inflated, so the window starts without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sms__detail_);

        ImageView mobilinkAcBackBtn = findViewById(R.id.Back10);
        // The on-screen back icon calls the same onBackPressed override as the hardware back key.
        mobilinkAcBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
//        Load Native Ad
        String ad_native_id = RemoteConfig.instance.getString("NativeTelenorSmsDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_native);

        RelativeLayout layNative = findViewById(R.id.Laynative);

        // An empty or null native ad id switches the whole native container to GONE, so it takes
        // no layout space; any other value shows it and starts the load.
        if (!TextUtils.isEmpty(ad_native_id)) {


            layNative.setVisibility(View.VISIBLE);

            AdManager.getInstance().loadNative(this, ad_native_id, template, shimmerFrameLayout, layNative);
        } else {
            layNative.setVisibility(View.GONE);

        }
//        BannerAd Start

        String ad_banner_id = RemoteConfig.instance.getString("BannerTelenorSmsDetail");
        FrameLayout ad_delete_banner_container = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmerFrameLayout = findViewById(R.id.load_banner);
        RelativeLayout layBannerad = findViewById(R.id.layoutone);
        // The banner id is checked the same way: prepareBanner must run before loadBanner, and the
        // GONE branch also calls hideBanner.
        if (!TextUtils.isEmpty(ad_banner_id)) {


            layBannerad.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, ad_banner_id, ad_delete_banner_container, bannerShimmerFrameLayout, layBannerad);
        } else {
            layBannerad.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);

        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar above has run, so
        // these two lines must stay in this order.
        getSupportActionBar().setTitle("Pacakge Detail");

        String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");
        // The summary pieces are passed in display order, pairing each label with its extra and
        // ending with two newlines before the footer added on click.
        StringBuilder builder = TextBuilder.build("Package Name: ", title, "\nPackage Detail: ", detail
                , "\nValidity: ");
        StringAppender.append(builder, validity, "\nVolume: ", volume, "\nCharges Rs. ");
        // Built once and captured by the share listener; a change to the extras after creation
        // does not reach it.
        final String share = StringAppender.append(builder, charges, "\nActivation Code: ", code, "\n\n").toString();

        ImageView share_package = findViewById(R.id.share_package_id);
        share_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                // The share text is the summary, the share_text resource and a store listing
                // address ending with this app's package name.
                String shareBody = share + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapping the intent in a chooser makes the user pick the target app every time.
                startActivity(Intent.createChooser(intent, "Share App Via"));
            }
        });


        TextView title_tv = (TextView) findViewById(R.id.sms_title);
        TextView detail_tv = (TextView) findViewById(R.id.sms_detail);
        TextView validity_tv = (TextView) findViewById(R.id.sms_validity);
        TextView volume_tv = (TextView) findViewById(R.id.sms_volume);
        TextView charges_tv = (TextView) findViewById(R.id.sms_charges);
        TextView activation_code_tv = (TextView) findViewById(R.id.sms_code);

        Button activate = findViewById(R.id.bt_activate);
        title_tv.setText(title);
        detail_tv.setText(detail);
        validity_tv.setText(validity);
        volume_tv.setText(volume);
        charges_tv.setText(charges);
        // The TextViews show the values as received; any escaping for the dialer happens only on
        // click.
        activation_code_tv.setText(code);

        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A local copy, so the captured final code itself stays unchanged between clicks.
                String number = code;
                number = number.replace("*", Uri.encode("*"));
                // # is percent-encoded because in a tel: URI it would otherwise start a fragment;
                // for example, a code ending in # is passed with that character as %23.
                number = number.replace("#", Uri.encode("#"));

                // The dialer opens pre-filled with the code, and the user decides whether to place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + number));


                startActivity(intent);
            }
        });


    }

    /**
     * finish removes this activity so the screen below it in the back stack returns;
     * super.onBackPressed is not called.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, TelenorSmsFragment.class);
        finish();

    }
}
