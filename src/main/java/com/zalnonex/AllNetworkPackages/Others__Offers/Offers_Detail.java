/*
 * Renders an offer's details taken from intent extras, with share and dial-to-activate actions.
 * onCreate makes the window fullscreen and enables or hides the native and banner ad areas
 * depending on whether their remote config ids are empty. It reads extras under unprefixed keys,
 * assembles the share message, and fills the text views, formatting the charges field with a
 * currency prefix and suffix. Clicking activate stores the percent-encoded code in activationCode
 * and opens the dialer. onBackPressed finishes the activity.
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

import app.offers.TelenorOffersFragment;

public class Offers_Detail extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_offers__detail);

        // The back image calls onBackPressed, so it matches the system back key.
        ImageView imageView= findViewById(R.id.Back12);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // No native ad is requested when the configured id is empty or absent, and its layout is
        // set to GONE. Otherwise AdManager.loadNative receives the template, shimmer and layout.
        String adMob_nativeAd_id = RemoteConfig.instance.getString("NativeTelenorLocationDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerTemplate = findViewById(R.id.load_native);
        RelativeLayout layNativeAd= findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(adMob_nativeAd_id)) {
            layNativeAd.setVisibility(View.GONE);
        }else {
            layNativeAd.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, adMob_nativeAd_id, template, shimmerTemplate, layNativeAd);
        }

        // The banner slot follows the same rule. Empty means the wrapper is hidden and hideBanner
        // is called; non-empty means the wrapper is shown, prepareBanner runs, then loadBanner.
        String adMob_bannerAd_id = RemoteConfig.instance.getString("BannerTelenorLocationDetail");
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

        Toolbar toolbar = findViewById(R.id.mobioffers_toolbar);
        setSupportActionBar(toolbar);
        // The title is set through the support action bar installed on the line above, so
        // setSupportActionBar must run first or getSupportActionBar has no bar to return.
        getSupportActionBar().setTitle("Offers");

        // Keys here are plain names such as "title" and "code". Absent keys yield null, which
        // shows as "null" in the share text and stops the dial handler at replace.
        Intent intent = getIntent();
        final String title = intent.getStringExtra("title");
        String detail = intent.getStringExtra("detail");
        String validity = intent.getStringExtra("validity");
        String volume = intent.getStringExtra("volume");
        String charges = intent.getStringExtra("charges");
        final String code = intent.getStringExtra("code");

        // For code "*345#", the message ends with "Activation Code: *345#" and a blank line, after
        // which the promo text and store link are added.
        final String  msg = "Package Name: " + title + "\n" + "Package Detail: " + detail + "\n" + "Validity: "
                + validity  + "\n" +  "Volume: " + volume + "\n" + "Charges Rs. " + charges  + "\n" + "Activation Code: "
                + code + "\n\n";


        ImageView share= findViewById(R.id.share_package_id);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plain-text share through a chooser. The link's id comes from getPackageName, so
                // it matches the installed app.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg +
                        getResources().getString(R.string.share_text) +
                        "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(Intent.createChooser(sendIntent, "Share App Via"));
            }
        });





        TextView txttitle=(TextView)findViewById(R.id.offer_title);
        txttitle.setText(title);
        TextView txtdetail=(TextView)findViewById(R.id.offer_detail);
        txtdetail.setText(detail);
        TextView txtvalidity=(TextView)findViewById(R.id.offer_validity);
        txtvalidity.setText(validity);
        TextView txtvolume=(TextView)findViewById(R.id.offer_volume);
        txtvolume.setText(volume);
        TextView txtcharges=(TextView)findViewById(R.id.offer_charges);
        // Unlike the share text, the charges view wraps the value: "50" is shown as "Rs.50/-".
        txtcharges.setText("Rs."+charges+"/-");
        TextView txtcode=(TextView)findViewById(R.id.offer_code);
        txtcode.setText(code);

        Button bt_activate=(Button)findViewById(R.id.bt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts from the raw code on every click, then replaces '*' with "%2A" and '#'
                // with "%23". For example, "*345#" becomes "%2A345%23", so the '#' is not treated
                // as a URI fragment.
                activationCode = code;
                String tempCode = activationCode.replace("*",Uri.encode("*"));
                activationCode = tempCode.replace("#",Uri.encode("#"));
                // ACTION_DIAL only prefills the number, so the user must still press call in the
                // dialer.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + activationCode));
                startActivity(intent);

            }

        });


    }

    @Override
    public final void onBackPressed() {
        // Only finish() affects navigation: the activity closes and the previous screen resumes.
        Intent intent= new Intent(Offers_Detail.this,TelenorOffersFragment.class);
        finish();
    }
    /**
     * Holds the last encoded activation code written by the activate click, and is null until that
     * first click.
     */
    public String activationCode;
}
