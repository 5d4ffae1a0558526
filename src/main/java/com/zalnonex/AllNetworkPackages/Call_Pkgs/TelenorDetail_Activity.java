/*
 * Shows one call package passed in through six string intent extras, shares its details as plain
 * text, and opens the dialler with its activation code. onCreate does everything in sequence:
 * fullscreen window and layout, a native ad and a banner gated on non-empty remote-config IDs, the
 * toolbar, then the text views and the share and activate listeners. The message and the code are
 * fixed in onCreate and captured by the listeners, so later clicks always use the values the
 * screen opened with. Unlike the other fields, the charge is shown wrapped in a currency prefix
 * and suffix. Back, by key or by the arrow image, only finishes the activity.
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

import app.call.TelenorOffersFragment;

public class TelenorDetail_Activity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FLAG_FULLSCREEN hides the status bar.
        super.onCreate(savedInstanceState);getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // super.onCreate runs first, and the fullscreen flag is set on the same line before the
        // layout is inflated here.
        setContentView(R.layout.activity_data__detail);

        ImageView imageView=findViewById(R.id.Back9);
        // The arrow routes through onBackPressed, so it behaves exactly like the system back key.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });
        String nativeId = RemoteConfig.instance.getString("NativeTelenorCallDetail");
        TemplateView nativeTemplate = findViewById(R.id.my_template);
        ShimmerFrameLayout loadnative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // A null or empty native ID hides the ad area and skips loadNative; only a non-empty ID
        // shows the area and starts the load.
        if (TextUtils.isEmpty(nativeId)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this,nativeId,nativeTemplate,loadnative,laynative);
        }


        String bannerId = RemoteConfig.instance.getString("BannerTelenorCallDetail");

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout loadbanner = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        // An empty banner ID hides the container and asks AdManager to hide its banner; a
        // non-empty ID shows the container, calls prepareBanner, then loadBanner with the frame,
        // shimmer placeholder and container.
        if(TextUtils.isEmpty(bannerId)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        }else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, bannerId, adContainerView, loadbanner, layoutone);
        }
        Toolbar call_toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(call_toolbar);
        // getSupportActionBar gives back the toolbar set just above, so the title lands on it.
        getSupportActionBar().setTitle("Call");

        String tele_call_code2 = getIntent().getStringExtra("tele_code");
        String tele_call_title2 = getIntent().getStringExtra("tele_title");
        String tele_call_validity2 = getIntent().getStringExtra("tele_validity");
        String tele_call_volume2 = getIntent().getStringExtra("tele_volume");
        String tele_call_charges2 = getIntent().getStringExtra("tele_charges");
        String tele_call_detail2 = getIntent().getStringExtra("tele_detail");
        // Built once from the extras; any extra that is absent appears as "null" in the text, e.g.
        // no "tele_title" gives "Package Name: null".
        String message = "Package Name: " + tele_call_title2 + "\n"
                + "Package Detail: " + tele_call_detail2 + "\n"
                + "Validity: " + tele_call_validity2 + "\n"
                + "Volume: " + tele_call_volume2 + "\n"
                + "Charges Rs. " + tele_call_charges2 + "\n"
                + "Activation Code: " + tele_call_code2 + "\n"
                + "\n";
        ImageView share_package_id = findViewById(R.id.share_package_id);
        share_package_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                // The shared text is the package message followed by the app's share_text string
                // and a store-listing address built from getPackageName().
                share_intent.putExtra(Intent.EXTRA_TEXT, message + getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share_intent, "Share App Via"));
            }
        });

        // This is the value the activate listener below dials.
        final String tele_call_code = tele_call_code2;
        TextView tele_call_title = (TextView) findViewById(R.id.tele_call_title);
        tele_call_title.setText(tele_call_title2);
        TextView tele_call_detail = (TextView) findViewById(R.id.tele_call_detail);
        tele_call_detail.setText(tele_call_detail2);
        TextView tele_call_validity = (TextView) findViewById(R.id.tele_call_validity);
        tele_call_validity.setText(tele_call_validity2);
        TextView tele_call_volume = (TextView) findViewById(R.id.tele_call_volume);
        tele_call_volume.setText(tele_call_volume2);
        TextView tele_call_charges = (TextView) findViewById(R.id.tele_call_charges);
        // The charge gets a prefix and suffix here, e.g. "50" is shown as "Rs.50/-", while the
        // share text uses "Charges Rs. 50".
        tele_call_charges.setText("Rs." + tele_call_charges2 + "/-");
        TextView tele_call_code_text = (TextView) findViewById(R.id.tele_call_code);
        tele_call_code_text.setText(tele_call_code2);
        Button tele_bt_activate = (Button) findViewById(R.id.tele_bt_activate);
        tele_bt_activate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialler; the user still presses call, so no call
                // is placed by the app.
                Intent in = new Intent(Intent.ACTION_DIAL);
                String ussdCode = tele_call_code;
                // USSD symbols must be encoded inside a tel: URI
                String encodedHash = Uri.encode("#");
                ussdCode = ussdCode.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", encodedHash);
                // Uri.encode keeps '*' and escapes '#' as %23, so "*345#" turns into tel:*345%23.
                in.setData(Uri.parse("tel:" + ussdCode));
                startActivity(in);
            }
        });

    }

    @Override
    public final void onBackPressed() {
        Intent mIntent = new Intent(this, TelenorOffersFragment.class);
        // finish() ends this activity, returning the user to whatever screen is below it in the
        // back stack.
        finish();
    }
}
