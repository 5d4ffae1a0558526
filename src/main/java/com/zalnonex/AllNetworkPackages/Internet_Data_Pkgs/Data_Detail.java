/*
 * Displays one mobile data package built from intent extras, with a share action and an activate
 * action that opens the dialer. Two remote config values choose whether a native ad and a banner
 * ad load or their containers stay hidden. The activate listener encodes the activation code for a
 * tel: URI and keeps the result in the public dialCode field before starting the dialer, and
 * onBackPressed simply finishes the activity.
 */
package com.zalnonex.AllNetworkPackages.Internet_Data_Pkgs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import app.calvetro.TelenorOffersFragment;
import util.IntentUtils;

public class Data_Detail extends BaseActivity {
    /**
     * Holds the encoded code from the latest activate tap; it is null until the first tap and
     * overwritten on each one.
     */
    public String dialCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window is fullscreen from the first frame the layout is
        // shown in.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_data__detail_telenor);
        Log.e("Data_Detail", "ImageView with ID Back10 not found in the layout.");

        // An empty or missing value hides the native container and requests no ad; a non-empty
        // value is used as the ad identifier passed to AdManager.
        String ad_native_telenor_data_detail = RemoteConfig.instance.getString("NativeTelenorDataDetail");
        final TemplateView template = findViewById(R.id.my_template);
        final ShimmerFrameLayout load_native = findViewById(R.id.load_native);
        final RelativeLayout laynative = findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(ad_native_telenor_data_detail)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, ad_native_telenor_data_detail, template, load_native,
                    laynative);
        }
        String ad_banner_telenor_data_detail = RemoteConfig.instance.getString("BannerTelenorDataDetail");
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout load_banner = findViewById(R.id.load_banner);
        final RelativeLayout layoutone = findViewById(R.id.layoutone);
        // A missing banner value hides both the layout and AdManager's banner; a present one runs
        // prepareBanner, then loadBanner with the container and shimmer.
        if (TextUtils.isEmpty(ad_banner_telenor_data_detail)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, ad_banner_telenor_data_detail, adContainerView,
                    load_banner, layoutone);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String ttl = "3G/4G";
        // Because the toolbar was just made the support action bar, the activity title set here
        // appears in it.
        setTitle(ttl);

        //Receiving Data//
        String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        // Any extra not supplied by the caller is null; code must be final for the activate lambda
        // to capture it.
        final String code = getIntent().getStringExtra("code");

        // A null field is rendered as the text null by concatenation.
        final String shareText = "Package Name: " + title + "\nPackage Detail: " + detail + "\nValidity: " + validity
                + "\nVolume: " + volume + "\nCharges Rs. " + charges + "\nActivation Code: " + code + "\n\n";

        //share ImageButton///
        ImageView share_button = findViewById(R.id.share_package_id);
        final String finalShareText = shareText;
        share_button.setOnClickListener(view -> {

            Intent shareIntent = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
            // Appends the app's share_text string and a store link for this package name after the
            // blank line ending the package fields.
            String shareBody = finalShareText + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" +
                    getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share App Via"));
        });

        //share button End///

        TextView gg_title = findViewById(R.id.gg_title);
        TextView gg_detail = findViewById(R.id.gg_detail);
        TextView gg_validity = findViewById(R.id.gg_validity);
        TextView gg_volume = findViewById(R.id.gg_volume);
        TextView gg_charges = findViewById(R.id.gg_charges);
        TextView gg_code = findViewById(R.id.gg_code);

        //set Data//
        gg_title.setText(title);
        gg_detail.setText(detail);
        gg_validity.setText(validity);
        gg_volume.setText(volume);
        // Only this view decorates the charges, so a value of 50 shows as Rs.50/- while the share
        // text keeps the bare 50.
        gg_charges.setText("Rs." + charges + "/-");
        gg_code.setText(code);


        //Activate Button//
        Button activate = findViewById(R.id.bt_activate);
        activate.setOnClickListener(view -> {
            // Replacing '#' with %23 keeps it from being read as a URI fragment marker when the
            // code is put after tel:.
            String revised_code = code.replace("*", Uri.encode("*"));
            dialCode = revised_code.replace("#", Uri.encode("#"));
            // The dialer opens with the number filled in and the user must press call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + dialCode));
            startActivity(intent);

        });
    }

    @Override
    public final void onBackPressed() {
        Intent broadcastIntent = new Intent(this, TelenorOffersFragment.class);
        // Returns to the previous activity in the back stack.
        finish();
    }
}
