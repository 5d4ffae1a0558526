/*
 * Shows one call package whose fields arrive as intent extras, fills six text views with them, and
 * offers two actions: the share icon sends the same fields as plain text through a chooser, and
 * the activate button opens the dialer with the activation code filled in. Before any of that, two
 * remote config values decide whether a native ad and a banner ad are loaded or their containers
 * are hidden. The back icon and system back both end in onBackPressed, which only finishes the
 * activity.
 */
package com.zalnonex.AllNetworkPackages.Call_Pkgs;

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
import app.call.ZongCallFragment;
import util.IntentUtils;

public class Zong_detail extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is applied before the layout is inflated, and setContentView has to
        // run before every findViewById below or those lookups would find nothing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zong_detail);

        ImageView imageView = findViewById(R.id.Back17);
        imageView.setOnClickListener(v -> onBackPressed());

        // An empty or missing config value switches the native ad off by hiding its container
        // without any load; any other value is handed to AdManager as the ad identifier, together
        // with the template, its shimmer placeholder and the container.
        String ad_native_zong_call_detail = RemoteConfig.instance.getString("NativeZongCallDetail");
        final TemplateView template = findViewById(R.id.my_template);
        final ShimmerFrameLayout load_native = findViewById(R.id.load_native);
        final RelativeLayout laynative = findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(ad_native_zong_call_detail)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, ad_native_zong_call_detail, template, load_native,
                    laynative);
        }
        String ad_banner_zong_call_detail = RemoteConfig.instance.getString("BannerZongCallDetail");
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout load_banner = findViewById(R.id.load_banner);
        final RelativeLayout layoutone = findViewById(R.id.layoutone);
        // With no banner value the layout is hidden and AdManager is told to hide its banner;
        // otherwise prepareBanner must run before loadBanner.
        if (TextUtils.isEmpty(ad_banner_zong_call_detail)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, ad_banner_zong_call_detail, adContainerView,
                    load_banner, layoutone);
        }
        Toolbar toolbar = findViewById(R.id.zongcall_toolbar);
        // The toolbar has to be installed as the support action bar first, or getSupportActionBar
        // on the next line would return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Call");

        //Receiving Data//
        String zong_name = getIntent().getStringExtra("zong_title");
        String zong_detail = getIntent().getStringExtra("zong_detail");
        String zong_validity = getIntent().getStringExtra("zong_validity");
        String zong_volume = getIntent().getStringExtra("zong_volume");
        String rs_charges = getIntent().getStringExtra("zong_charges");
        // Each extra is null when the launching intent did not put that key; code is final because
        // both click lambdas below capture it.
        final String code = getIntent().getStringExtra("zong_code");

        // Built once and captured by the share lambda; a null extra appears as the word null
        // because of string concatenation.
        final String shareText = "Package Name: " + zong_name +
                "\nPackage Detail: " + zong_detail + "\nValidity: " + zong_validity +
                "\nVolume: " + zong_volume + "\nCharges Rs. " + rs_charges + "\nActivation Code: " + code + "\n\n";

        //share ImageButton///
        ImageView share_button = findViewById(R.id.share_package_id);
        share_button.setOnClickListener(view -> {

            Intent shareIntent = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
            String shareBody = shareText + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share App Via"));
        });
        //share button End///

        TextView call_title = findViewById(R.id.zong_call_title);
        TextView call_detail = findViewById(R.id.zong_call_detail);
        TextView call_validity = findViewById(R.id.zong_call_validity);
        TextView call_volume = findViewById(R.id.zong_call_volume);
        TextView call_charges = findViewById(R.id.zong_call_charges);
        TextView call_code = findViewById(R.id.zong_call_code);

        //set Data//
        call_title.setText(zong_name);
        call_detail.setText(zong_detail);
        call_validity.setText(zong_validity);
        call_volume.setText(zong_volume);
        call_charges.setText(rs_charges);
        call_code.setText(code);

        //Activate Button//
        Button activate = findViewById(R.id.zong_bt_activate);
        activate.setOnClickListener(view -> {


            String revised_code;
            // In a tel: URI a raw '#' would begin a fragment and cut the number short, so both
            // special characters are swapped for their Uri.encode form, e.g. a code ending 123#
            // ends 123%23.
            revised_code = code.replace("*", Uri.encode("*"));
            revised_code = revised_code.replace("#", Uri.encode("#"));
            // ACTION_DIAL only fills the dialer; the user still places the call, so no call
            // permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + revised_code));
            startActivity(intent);

        });
    }

    @Override
    public final void onBackPressed() {
        Intent broadcastIntent = new Intent(this, ZongCallFragment.class);
        // Finishing returns to the activity below in the back stack.
        finish();
    }
}
