/*
 * Shows one call package passed in through six string intent extras, shares its details as plain
 * text, and opens the dialler with the package's activation code. onCreate looks up the toolbar
 * first but installs it only after the native ad and the banner are set up, then fills the text
 * views and wires the share and activate buttons. Each ad loads only when its remote-config ID is
 * non-empty; otherwise its area is hidden. The share message and the code are fixed in onCreate
 * and captured by the listeners. Back, by key or by the arrow image, just finishes the activity.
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

import app.call.WaridCallFragment;

public class Warid_CallDetail extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN keeps the status bar hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_warid__call_detail);

        // The toolbar is looked up here but is made the action bar only after the ad setup further
        // down.
        Toolbar call_toolbar = findViewById(R.id.waridcall_toolbar);

        ImageView imageView=findViewById(R.id.Back13);
        // The arrow goes through onBackPressed, so it closes the screen just as the system back
        // key does.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });
        String nativeId = RemoteConfig.instance.getString("NativeWaridCallDetail");
        TemplateView nativeTemplate = findViewById(R.id.my_template);
        ShimmerFrameLayout loadnative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // A null or empty native ID hides the ad area and skips loadNative; any other value shows
        // the area and starts the load.
        if (TextUtils.isEmpty(nativeId)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this,nativeId,nativeTemplate,loadnative,laynative);
        }
        String bannerId = RemoteConfig.instance.getString("BannerWaridCallDetail");

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout loadbanner = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        // Without a banner ID the container is hidden and AdManager hides its banner; with one,
        // the container is shown and prepareBanner is called before loadBanner gets the frame,
        // shimmer placeholder and container.
        if(TextUtils.isEmpty(bannerId)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        }else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, bannerId, adContainerView, loadbanner, layoutone);

        }

        setSupportActionBar(call_toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so the title is
        // drawn on it.
        getSupportActionBar().setTitle("Call");

        String warid_call_code2 = getIntent().getStringExtra("warid_code");
        String warid_call_title2 = getIntent().getStringExtra("warid_title");
        String warid_call_validity2 = getIntent().getStringExtra("warid_validity");
        String warid_call_volume2 = getIntent().getStringExtra("warid_volume");
        String warid_call_charges2 = getIntent().getStringExtra("warid_charges");
        String warid_call_detail2 = getIntent().getStringExtra("warid_detail");
        // Built once from the extras; an absent extra appears as "null", e.g. no validity extra
        // gives "Validity: null".
        String message = "Package Name: " + warid_call_title2 + "\n"
                + "Package Detail: " + warid_call_detail2 + "\n"
                + "Validity: " + warid_call_validity2 + "\n"
                + "Volume: " + warid_call_volume2 + "\n"
                + "Charges Rs. " + warid_call_charges2 + "\n"
                + "Activation Code: " + warid_call_code2 + "\n"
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
        // The activate listener dials this captured value.
        final String warid_call_code = warid_call_code2;
        TextView warid_call_title = (TextView) findViewById(R.id.warid_call_title);
        warid_call_title.setText(warid_call_title2);

        TextView warid_call_detail = (TextView) findViewById(R.id.warid_call_detail);
        warid_call_detail.setText(warid_call_detail2);

        TextView warid_call_validity = (TextView) findViewById(R.id.warid_call_validity);
        warid_call_validity.setText(warid_call_validity2);

        TextView warid_call_volume = (TextView) findViewById(R.id.warid_call_volume);
        warid_call_volume.setText(warid_call_volume2);

        TextView warid_call_charges = (TextView) findViewById(R.id.warid_call_charges);
        warid_call_charges.setText(warid_call_charges2);

        TextView warid_call_code_text = (TextView) findViewById(R.id.warid_call_code);
        warid_call_code_text.setText(warid_call_code2);

        Button warid_bt_activate = (Button) findViewById(R.id.warid_bt_activate);
        warid_bt_activate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_DIAL only puts the number into the dialler; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                String ussdCode = warid_call_code;
                // USSD symbols must be encoded inside a tel: URI
                String encodedHash = Uri.encode("#");
                ussdCode = ussdCode.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", encodedHash);
                // Uri.encode leaves '*' as it is and escapes '#' as %23, so "*222#" becomes
                // tel:*222%23.
                intent.setData(Uri.parse("tel:" + ussdCode));
                startActivity(intent);
            }
        });
    }
    @Override
    public final void onBackPressed() {
        Intent mIntent = new Intent(this, WaridCallFragment.class);
        // finish() ends this activity, returning to whatever screen sits below it in the back
        // stack.
        finish();
    }
}
