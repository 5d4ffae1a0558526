/*
 * Shows the details of one call package passed in through six string intent extras, lets the user
 * share them as plain text, and opens the dialler with the package's activation code. All the work
 * happens in onCreate, in this order: window and layout setup, a native ad and a banner that load
 * only when their remote-config IDs are non-empty, the toolbar, then the text views and the share
 * and activate buttons. Both button listeners read values built once in onCreate, so the shared
 * text and the dialled code stay fixed while the screen is open. Back, by key or by the arrow
 * image, just finishes the activity.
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

import app.offers.CallPackagesFragment;

public class Jazz_CallDetail extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar on this
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobilink__call_detail);

        ImageView imageView = findViewById(R.id.Back8);
        // The arrow image goes through onBackPressed, so the on-screen arrow and the system back
        // key close the screen the same way.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });

        String nativeId = RemoteConfig.instance.getString("NativeJazzLocationDetail");

        TemplateView nativeTemplate = findViewById(R.id.my_template);
        ShimmerFrameLayout loadnative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank remote-config
        // value hides the native ad area and no native ad request is made.
        if (TextUtils.isEmpty(nativeId)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this,nativeId,nativeTemplate,loadnative,laynative);
        }

        String bannerId = RemoteConfig.instance.getString("BannerJazzLocationDetail");

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout loadbanner = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        // With no banner ID the container is hidden and AdManager is told to hide its banner;
        // otherwise the container is shown and prepareBanner is called before loadBanner, which
        // gets the frame, the shimmer placeholder and the container.
        if(TextUtils.isEmpty(bannerId)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        }else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, bannerId, adContainerView, loadbanner, layoutone);

        }

        Toolbar call_toolbar = findViewById(R.id.mobicall_toolbar);
        setSupportActionBar(call_toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so
        // setSupportActionBar must come first.
        getSupportActionBar().setTitle("Call");

        String mobi_call_code2 = getIntent().getStringExtra("mobi_code");
        String mobi_call_title2 = getIntent().getStringExtra("mobi_title");
        String mobi_call_validity2 = getIntent().getStringExtra("mobi_validity");
        String mobi_call_volume2 = getIntent().getStringExtra("mobi_volume");
        String mobi_call_charges2 = getIntent().getStringExtra("mobi_charges");
        String mobi_call_detail2 = getIntent().getStringExtra("mobi_detail");
        // The share text is built once from the extras; an extra that was not sent is joined in as
        // the word "null", e.g. no "mobi_volume" gives the line "Volume: null".
        String message = "Package Name: " + mobi_call_title2 + "\n"
                + "Package Detail: " + mobi_call_detail2 + "\n"
                + "Validity: " + mobi_call_validity2 + "\n"
                + "Volume: " + mobi_call_volume2 + "\n"
                + "Charges Rs. " + mobi_call_charges2 + "\n"
                + "Activation Code: " + mobi_call_code2 + "\n"
                + "\n";
        ImageView share_package_id = findViewById(R.id.share_package_id);
        share_package_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                // The shared text is the package message, then the app's share_text string, a
                // newline and a store-listing address ending in this app's package name.
                share_intent.putExtra(Intent.EXTRA_TEXT, message + getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share_intent, "Share App Via"));
            }
        });
        // The activate listener below reads the code through this variable.
        final String mobi_call_code = mobi_call_code2;
        TextView mobi_call_title = (TextView) findViewById(R.id.mobi_call_title);
        mobi_call_title.setText(mobi_call_title2);

        TextView mobi_call_detail = (TextView) findViewById(R.id.mobi_call_detail);
        mobi_call_detail.setText(mobi_call_detail2);

        TextView mobi_call_validity = (TextView) findViewById(R.id.mobi_call_validity);
        mobi_call_validity.setText(mobi_call_validity2);

        TextView mobi_call_volume = (TextView) findViewById(R.id.mobi_call_volume);
        mobi_call_volume.setText(mobi_call_volume2);

        TextView mobi_call_charges = (TextView) findViewById(R.id.mobi_call_charges);
        mobi_call_charges.setText(mobi_call_charges2);

        TextView mobi_call_code_text = (TextView) findViewById(R.id.mobi_call_code);
        mobi_call_code_text.setText(mobi_call_code2);

        Button mobi_bt_activate = (Button) findViewById(R.id.mobi_bt_activate);
        mobi_bt_activate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialler with the number filled in; the user still has
                // to press call, so the app places no call itself.
                Intent in = new Intent(Intent.ACTION_DIAL);
                String ussdCode = mobi_call_code;
                // USSD symbols must be encoded inside a tel: URI
                String encodedHash = Uri.encode("#");
                ussdCode = ussdCode.replace("*", Uri.encode("*"));
                ussdCode = ussdCode.replace("#", encodedHash);
                // Uri.encode leaves '*' unchanged and turns '#' into %23, so the code "*123#"
                // becomes the URI tel:*123%23.
                in.setData(Uri.parse("tel:" + ussdCode));
                startActivity(in);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        Intent mIntent = new Intent(this, CallPackagesFragment.class);
        // finish() closes this activity, so whatever screen is beneath it in the back stack shows
        // again.
        finish();
    }
}
