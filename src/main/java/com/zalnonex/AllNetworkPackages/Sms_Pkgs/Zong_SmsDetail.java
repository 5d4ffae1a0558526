/*
 * Shows one Zong SMS package full-screen. It loads optional native and banner ads chosen by remote
 * config keys and fills six text views from the launching intent. A share button sends the package
 * as text, and an activate button puts the activation code in the dialer. All values come from the
 * intent, so the screen keeps no state beyond the code and share text its listeners capture.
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

import ads.AdManager;
import ads.RemoteConfig;
import base.BaseActivity;

/**
 * Detail screen for one Zong SMS package, filled from the extras "zong_title", "zong_detail",
 * "zong_validity", "zong_volume", "zong_charges" and "zong_code" that ZongSmsFragment sends. It
 * reuses the Zong call detail layout.
 */
public class Zong_SmsDetail extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zong_detail);

        ImageView back = findViewById(R.id.Back17);
        back.setOnClickListener(view -> onBackPressed());

        // An empty or missing remote value hides the ad slot and loads nothing.
        String ad_native_id = RemoteConfig.instance.getString("NativeZongSmsDetail");
        RelativeLayout layNative = findViewById(R.id.Laynative);
        if (!TextUtils.isEmpty(ad_native_id)) {
            layNative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, ad_native_id, findViewById(R.id.my_template),
                    findViewById(R.id.load_native), layNative);
        } else {
            layNative.setVisibility(View.GONE);
        }

        String ad_banner_id = RemoteConfig.instance.getString("BannerZongSmsDetail");
        RelativeLayout layBannerad = findViewById(R.id.layoutone);
        if (!TextUtils.isEmpty(ad_banner_id)) {
            layBannerad.setVisibility(View.VISIBLE);
            // Registration is needed before loadBanner, which otherwise returns without loading;
            // on the empty branch, hideBanner destroys any banner still held for this activity.
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, ad_banner_id, findViewById(R.id.ad_view_container),
                    findViewById(R.id.load_banner), layBannerad);
        } else {
            layBannerad.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        }

        Toolbar toolbar = findViewById(R.id.zongcall_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes the action bar non-null here.
        getSupportActionBar().setTitle("Pacakge Detail");

        // fields and ids are parallel arrays: the extra at index i goes into view ids[i], and
        // index 5 is the activation code used below. An absent extra is null and leaves its view
        // empty.
        String[] fields = {
                getIntent().getStringExtra("zong_title"),
                getIntent().getStringExtra("zong_detail"),
                getIntent().getStringExtra("zong_validity"),
                getIntent().getStringExtra("zong_volume"),
                getIntent().getStringExtra("zong_charges"),
                getIntent().getStringExtra("zong_code")};
        int[] ids = {R.id.zong_call_title, R.id.zong_call_detail, R.id.zong_call_validity,
                R.id.zong_call_volume, R.id.zong_call_charges, R.id.zong_call_code};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) findViewById(ids[i])).setText(fields[i]);
        }
        final String code = fields[5];
        // Built once in onCreate, so the share text matches the values shown.
        final String share = "Package Name: " + fields[0] + "\nPackage Detail: " + fields[1]
                + "\nValidity: " + fields[2] + "\nVolume: " + fields[3] + "\nCharges Rs. " + fields[4]
                + "\nActivation Code: " + code + "\n\n";

        ImageView share_package = findViewById(R.id.share_package_id);
        share_package.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The package text is followed by the app's share text and a store link built from
            // this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, share + getResources().getString(R.string.share_text)
                    + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share App Via"));
        });

        Button activate = findViewById(R.id.zong_bt_activate);
        activate.setOnClickListener(view -> {
            // '#' becomes "%23", or the tel: URI would cut the number at it.
            String number = code.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            startActivity(intent);
        });
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen at once, returning to the screen that opened it.
        finish();
    }
}
