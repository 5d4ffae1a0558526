/*
 * Shows one SMS package's details, taken from the launching intent, and lets the user share a text
 * summary or open the dialer with the package's activation code. It can also show native and
 * banner ads whose ids come from remote config. onCreate runs every step once, in this order:
 * layout, back button, native ad, banner ad, fullscreen and toolbar. It then reads six string
 * extras keyed with the mobi_ prefix, builds the share text and puts the same values into six
 * TextViews. The click listeners capture the final share text and code, so every later click uses
 * the values read at creation.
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
import text.PrefixBuilder;
import app.sms.fragments.JazzSmsFragment;
import text.TextBuilder;
import util.IntentUtils;
import util.StringAppender;

/**
 * Every value this screen shows comes from extras on the launching intent, so the sender has to
 * use the same mobi_ keys read in onCreate.
 */
public class Jazz_SmsDetail extends BaseActivity {

    /**
     * Written only by the activate handler, which sets it to the escaped code just before dialing.
     */
    public String activationCode;

    /**
     * findViewById only works after setContentView has inflated the layout, so the layout call has
     * to stay at the top.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobilink__sms_detail);

        ImageView mobilinkAcBackBtn = findViewById(R.id.Back6);
        // The toolbar back icon goes through the onBackPressed override, so the icon and the
        // system back key close the screen the same way.
        mobilinkAcBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
//        Load Native Ad
        String ad_native_id = RemoteConfig.instance.getString("NativeJazzSmsDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout= findViewById(R.id.load_native);

        RelativeLayout layNative = findViewById(R.id.Laynative);

        // TextUtils.isEmpty is true for both null and "", so a missing or blank remote config
        // value hides the native slot instead of leaving an empty shimmer.
        if (!TextUtils.isEmpty(ad_native_id))
        {


            layNative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this,ad_native_id,template,shimmerFrameLayout, layNative);
        }else {
            layNative.setVisibility(View.GONE);

        }

//        BannerAd Start

        String ad_banner_id = RemoteConfig.instance.getString("BannerJazzSmsDetail");
        FrameLayout ad_delete_banner_container = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmerFrameLayout= findViewById(R.id.load_banner);
        RelativeLayout layBannerad = findViewById(R.id.layoutone);
        // The banner uses the same switch, but prepareBanner runs before loadBanner, and the empty
        // case also calls hideBanner besides hiding the layout.
        if (!TextUtils.isEmpty(ad_banner_id))
        {


            layBannerad.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this,ad_banner_id,ad_delete_banner_container,bannerShimmerFrameLayout,layBannerad);
        }else {
            layBannerad.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);

        }


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mobisms_toolbar);

        // Once the Toolbar is installed as the action bar, the setTitle call below shows its text
        // in that toolbar.
        setSupportActionBar(toolbar);
        setTitle("Pacakge Detail");

        String mobisms_title = getIntent().getStringExtra("mobi_title");
        String mobisms_detail = getIntent().getStringExtra("mobi_detail");
        String mobisms_validity = getIntent().getStringExtra("mobi_validity");
        String mobisms_volume = getIntent().getStringExtra("mobi_volume");
        String mobisms_charges = getIntent().getStringExtra("mobi_charges");
        final String code = getIntent().getStringExtra("mobi_code");
        // The share summary is built from label and value pieces in reading order (name, detail,
        // validity, volume, charges, code) and ends with a blank line, so the footer added on
        // click starts on its own line.
        StringBuilder builder = TextBuilder.build("Package Name: ",mobisms_title,"\nPackage Detail: ",mobisms_detail
                ,"\nValidity: ");
        StringAppender.append(builder, mobisms_validity, "\nVolume: ", mobisms_volume, "\nCharges Rs. ");
        // Declared final so the anonymous share listener can capture it; it is built once here,
        // not on each click.
        final String share = StringAppender.append(builder, mobisms_charges, "\nActivation Code: ", code, "\n\n").toString();

        ImageView share_package = findViewById(R.id.share_package_id);
        share_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                // The body is the summary, then the share_text string resource, then a store
                // listing address that ends in this app's own package name.
                String shareBody = share+getResources().getString(R.string.share_text)+"\nhttp://play.google.com/store/apps/details?id="+ getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share App Via"));
            }
        });


        TextView title = (TextView) findViewById(R.id.mobisms_title);
        TextView detail = (TextView) findViewById(R.id.mobisms_detail);
        TextView validity = (TextView) findViewById(R.id.mobisms_validity);
        TextView volume = (TextView) findViewById(R.id.mobisms_volume);
        TextView charges = (TextView) findViewById(R.id.mobisms_charges);
        TextView activation_code = (TextView) findViewById(R.id.mobisms_code);

        Button activate = findViewById(R.id.mobibt_activate);
        title.setText(mobisms_title);
        detail.setText(mobisms_detail);
        validity.setText(mobisms_validity);
        volume.setText(mobisms_volume);
        charges.setText(mobisms_charges);
        // These views show the raw code; only the activate handler escapes it.
        activation_code.setText(code);
        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the code captured at creation, not the TextView, so the dialed value
                // matches what was read from the intent.
                activationCode = code ;

                // Uri.encode runs before parsing because a raw # would start the URI fragment and
                // cut off the rest. For example, a trailing # in the code reaches the dialer as
                // %23.
                activationCode = activationCode.replace("*", Uri.encode("*"));
                activationCode = activationCode.replace("#", Uri.encode("#"));

                // ACTION_DIAL only fills in the dialer; the user still has to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(PrefixBuilder.startBuilder("tel:")
                        .append(activationCode)
                        .toString()));

                    startActivity(intent);
                }


        });


    }

    /**
     * finish closes this activity and brings back the previous screen in the back stack; the
     * override does not call super.onBackPressed.
     */
    @Override
    public final void onBackPressed() {
        Intent intent  = new Intent(this, JazzSmsFragment.class);
        finish();

    }
}
