/*
 * Shows one SMS package's details from ufone_-prefixed intent extras, with optional native and
 * banner ads whose ids come from remote config. onCreate sets the fullscreen flag first, then
 * inflates the layout and wires the back icon, the ads and the toolbar. After that it reads six
 * extras, builds a share summary and fills six TextViews. The share button sends the summary as
 * plain text. Unlike the dialing screens, the activate button opens an SMS composer: the
 * activation code becomes the recipient address and the message body is fixed.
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
import app.sms.fragments.UfoneSmsFragment;
import text.TextBuilder;
import util.IntentUtils;
import util.StringAppender;

/**
 * The launching intent must supply the ufone_title, ufone_detail, ufone_validity, ufone_volume,
 * ufone_charges and ufone_code extras for the screen to show anything.
 */
public class Ufone_SmsDetail extends BaseActivity {

    /**
     * Set to the raw code each time activate is tapped, just before it is used as the SMS
     * recipient.
     */
    public String activationCode;
    /**
     * Runs everything once in order; the listeners created here keep the values captured at this
     * point for the life of the activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the flag before setContentView means the inflated layout is laid out as
        // fullscreen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ufone__sms_detail);

        ImageView mobilinkAcBackBtn = findViewById(R.id.Back2);
        // The back icon goes through onBackPressed so the icon and the system back key behave the
        // same.
        mobilinkAcBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
//        Load Native Ad
        String ad_native_id = RemoteConfig.instance.getString("NativeUfoneSmsDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerFrameLayout= findViewById(R.id.load_native);

        RelativeLayout layNative = findViewById(R.id.Laynative);

        // TextUtils.isEmpty covers both null and "", so the native block is shown and loaded only
        // when remote config returns a real id.
        if (!TextUtils.isEmpty(ad_native_id))
        {


            layNative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this,ad_native_id,template,shimmerFrameLayout, layNative);
        }else {
            layNative.setVisibility(View.GONE);

        }

//        BannerAd Start

        String ad_banner_id = RemoteConfig.instance.getString("BannerUfoneSmsDetail");
        FrameLayout ad_delete_banner_container = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout bannerShimmerFrameLayout= findViewById(R.id.load_banner);
        RelativeLayout layBannerad = findViewById(R.id.layoutone);
        // The banner uses the same rule, with prepareBanner called before loadBanner and
        // hideBanner added when no id is configured.
        if (!TextUtils.isEmpty(ad_banner_id))
        {


            layBannerad.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this,ad_banner_id,ad_delete_banner_container,bannerShimmerFrameLayout,layBannerad);
        }else {
            layBannerad.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);

        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.ufonesmstoolbar);

        // setTitle targets the action bar only after this Toolbar has been installed as the action
        // bar.
        setSupportActionBar(toolbar);
        setTitle("Pacakge Detail");

        String ufonesms_title = getIntent().getStringExtra("ufone_title");
        String ufonesms_detail = getIntent().getStringExtra("ufone_detail");
        String ufonesms_validity = getIntent().getStringExtra("ufone_validity");
        String ufonesms_volume = getIntent().getStringExtra("ufone_volume");
        String ufonesms_charges = getIntent().getStringExtra("ufone_charges");
        final String code = getIntent().getStringExtra("ufone_code");

        // The summary takes label and value pieces in the order name, detail, validity, volume,
        // charges and code, so it reads as one labeled line per field.
        StringBuilder builder = TextBuilder.build("Package Name: ",ufonesms_title,"\nPackage Detail: ",ufonesms_detail
                ,"\nValidity: ");
        StringAppender.append(builder, ufonesms_validity, "\nVolume: ", ufonesms_volume, "\nCharges Rs. ");
        // The trailing two newlines separate the summary from the footer that the share click
        // adds.
        final String share = StringAppender.append(builder, ufonesms_charges, "\nActivation Code: ", code, "\n\n").toString();

        ImageView share_package = findViewById(R.id.share_package_id);
        share_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                // The footer is the share_text resource plus a store listing address ending in
                // this app's package name, so it matches whichever build is installed.
                String shareBody = share+getResources().getString(R.string.share_text)+"\nhttp://play.google.com/store/apps/details?id="+ getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share App Via"));
            }
        });


        TextView title = (TextView) findViewById(R.id.ufonesms_title);
        TextView detail = (TextView) findViewById(R.id.ufonesms_detail);
        TextView validity = (TextView) findViewById(R.id.ufonesms_validity);
        TextView volume = (TextView) findViewById(R.id.ufonesms_volume);
        TextView charges = (TextView) findViewById(R.id.ufonesms_charges);
        TextView activation_code = (TextView) findViewById(R.id.ufonesms_code);

        Button activate = findViewById(R.id.ufonesmsbt_activate);
        title.setText(ufonesms_title);
        detail.setText(ufonesms_detail);
        validity.setText(ufonesms_validity);
        volume.setText(ufonesms_volume);
        charges.setText(ufonesms_charges);
        // The code is shown exactly as received; it is not escaped anywhere on this screen.
        activation_code.setText(code);
        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the captured code into the field; the code is appended after the smsto:
                // scheme unchanged, with no character encoding.
                activationCode = code;

                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to that number,
                // not the dialer.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // FLAG_ACTIVITY_NEW_TASK starts the messaging app in its own task rather than
                // stacking it on this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(PrefixBuilder.startBuilder("smsto:")
                        .append(activationCode)
                        .toString()));
                // sms_body pre-fills the message text with the fixed word Sub; the user can still
                // edit it before sending.
                intent.putExtra("sms_body", "Sub");
                startActivity(intent);
            }
        });


    }

    /**
     * finish ends the activity so the previous screen shows again; the override does not call
     * super.onBackPressed.
     */
    @Override
    public final void onBackPressed() {
        Intent intent  = new Intent(this, UfoneSmsFragment.class);
        finish();

    }
}
