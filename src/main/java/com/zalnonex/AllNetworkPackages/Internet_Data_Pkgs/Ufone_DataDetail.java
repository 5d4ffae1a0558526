/*
 * Presents a single data package from intent extras with ufone_ keys, filling six text views and
 * wiring share and activate actions. Remote config values decide whether a native ad and a banner
 * ad are loaded through AdManager or their layouts are hidden. Tapping activate stores the code in
 * dialCode, shows a short toast, encodes the code for a tel: URI and opens the dialer. The back
 * icon and the system back both reach onBackPressed, which finishes the activity.
 */
package com.zalnonex.AllNetworkPackages.Internet_Data_Pkgs;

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
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdManager;
import ads.RemoteConfig;
import base.BaseActivity;
import app.calvetro.UfoneDataFragment;
import util.IntentUtils;

public class Ufone_DataDetail extends BaseActivity {
    /**
     * Holds the code being dialed; after a tap it contains the encoded form used in the tel: URI,
     * and it is null before any tap.
     */
    public String dialCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is set, and setContentView in turn must precede the
        // findViewById calls that follow.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ufone__data_detail);

        ImageView imageView = findViewById(R.id.Back3);
        // Makes the back icon behave the same as the system back key.
        imageView.setOnClickListener(v -> onBackPressed());
        // An empty or null value hides the native container with no request; otherwise the value
        // is the identifier AdManager loads into the template.
        String ad_native_ufone_data_detail = RemoteConfig.instance.getString("NativeUfoneDataDetail");
        final TemplateView template = findViewById(R.id.my_template);
        final ShimmerFrameLayout load_native = findViewById(R.id.load_native);
        final RelativeLayout laynative = findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(ad_native_ufone_data_detail)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, ad_native_ufone_data_detail, template, load_native,
                    laynative);
        }
        String ad_banner_ufone_data_detail = RemoteConfig.instance.getString("BannerUfoneDataDetail");
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout load_banner = findViewById(R.id.load_banner);
        final RelativeLayout layoutone = findViewById(R.id.layoutone);
        // Without a banner value both the layout and AdManager's banner are hidden; with one,
        // prepareBanner is called before loadBanner.
        if (TextUtils.isEmpty(ad_banner_ufone_data_detail)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, ad_banner_ufone_data_detail, adContainerView,
                    load_banner, layoutone);
        }
        Toolbar toolbar = findViewById(R.id.ufonedatatoolbar);
        // Installing the toolbar first is required, because getSupportActionBar is null until a
        // support action bar exists.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("3G/4G");

        //Receiving Data//
        String ufonedata_name = getIntent().getStringExtra("ufone_title");
        String ufonedata_detail = getIntent().getStringExtra("ufone_detail");
        String ufonedata_validity = getIntent().getStringExtra("ufone_validity");
        String ufonedata_volume = getIntent().getStringExtra("ufone_volume");
        String rs_charges = getIntent().getStringExtra("ufone_charges");
        // Missing extras come back as null; code is final so the activate lambda can capture it.
        final String code = getIntent().getStringExtra("ufone_code");

        // Built once and reused on every share tap; a null field shows up as the text null.
        final String shareText = "Package Name: " + ufonedata_name +
                "\nPackage Detail: " + ufonedata_detail + "\nValidity: " + ufonedata_validity +
                "\nVolume: " + ufonedata_volume + "\nCharges Rs. " + rs_charges +
                "\nActivation Code: " + code + "\n\n";

        //share ImageButton///
        ImageView share_button = findViewById(R.id.share_package_id);
        share_button.setOnClickListener(view -> {

            Intent shareIntent = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
            // Appends the app's share_text and a store link for this package name after the
            // package fields.
            String shareBody = shareText + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser asks which app to share through on every tap.
            startActivity(Intent.createChooser(shareIntent, "Share App Via"));
        });

        //share button End///

        TextView call_title = findViewById(R.id.ufonedata_call_title);
        TextView call_detail = findViewById(R.id.ufonedata_call_detail);
        TextView call_validity = findViewById(R.id.ufonedata_call_validity);
        TextView call_volume = findViewById(R.id.ufonedata_call_volume);
        TextView call_charges = findViewById(R.id.ufonedata_call_charges);
        TextView call_code = findViewById(R.id.ufonedata_call_code);

        //set Data//
        call_title.setText(ufonedata_name);
        call_detail.setText(ufonedata_detail);
        call_validity.setText(ufonedata_validity);
        call_volume.setText(ufonedata_volume);
        call_charges.setText(rs_charges);
        call_code.setText(code);

        //Activate Button//
        Button activate = findViewById(R.id.ufonedata_bt_activate);
        activate.setOnClickListener(view -> {

            // Starting from the raw code and rewriting the field in place leaves dialCode holding
            // exactly the encoded string that is dialed.
            dialCode = code;
            // The toast shows on every tap, just before the dialer opens.
            Toast.makeText(getApplicationContext(), "Wait", Toast.LENGTH_SHORT).show();
            dialCode = dialCode.replace("*", Uri.encode("*"));
            // An unencoded '#' would mark a URI fragment and drop the rest, so for example 789# is
            // turned into 789%23.
            dialCode = dialCode.replace("#", Uri.encode("#"));
            // ACTION_DIAL shows the number in the dialer without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + dialCode));
            startActivity(intent);

        });

    }

    @Override
    public final void onBackPressed() {
        Intent broadcastIntent = new Intent(this, UfoneDataFragment.class);
        // Closes this screen and returns to the activity below it.
        finish();
    }
}
