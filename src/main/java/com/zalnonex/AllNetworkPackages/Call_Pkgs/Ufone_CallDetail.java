/*
 * Shows one call package from six string intent extras, lets the user share its details as plain
 * text, and dials its activation code only when that code has a simple star-digits-hash form.
 * onCreate sets up the fullscreen window and layout, loads a native ad and a banner when their
 * remote-config IDs are non-empty, installs the toolbar, fills the text views and attaches the
 * share and activate listeners. The share message and the code are built once in onCreate and
 * captured by those listeners. A code with any other shape makes the activate button do nothing.
 * Back, by key or by the arrow image, simply finishes the activity.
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
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdManager;
import ads.RemoteConfig;

import base.BaseActivity;

import app.call.UfoneCallFragment;

public class Ufone_CallDetail extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ufone__call_detail);

        ImageView imageView=findViewById(R.id.Back1);
        // The arrow image goes through onBackPressed, so it ends the screen the same way the
        // system back key does.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });
        String nativeId = RemoteConfig.instance.getString("NativeUfoneCallDetail");
        TemplateView nativeTemplate = findViewById(R.id.my_template);
        ShimmerFrameLayout loadnative = findViewById(R.id.load_native);
        RelativeLayout laynative = findViewById(R.id.Laynative);
        // TextUtils.isEmpty covers both null and "", so a missing native ID hides the ad area and
        // no native load is attempted.
        if (TextUtils.isEmpty(nativeId)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this,nativeId,nativeTemplate,loadnative,laynative);
        }
        String bannerId = RemoteConfig.instance.getString("BannerUfoneCallDetail");

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout loadbanner = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);
        // No banner ID hides the container and tells AdManager to hide its banner; an ID shows the
        // container, calls prepareBanner, then loadBanner with the frame, shimmer placeholder and
        // container.
        if(TextUtils.isEmpty(bannerId)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        }else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, bannerId, adContainerView, loadbanner, layoutone);

        }

        Toolbar call_toolbar = findViewById(R.id.ufonedetailtoolbar);
        setSupportActionBar(call_toolbar);
        // The title is set through the activity's setTitle, after the toolbar has been installed
        // as the action bar.
        setTitle("Call");

        String ufone_call_code2 = getIntent().getStringExtra("ufone_code");
        String ufone_call_title2 = getIntent().getStringExtra("ufone_title");
        String ufone_call_validity2 = getIntent().getStringExtra("ufone_validity");
        String ufone_call_volume2 = getIntent().getStringExtra("ufone_volume");
        String ufone_call_charges2 = getIntent().getStringExtra("ufone_charges");
        String ufone_call_detail2 = getIntent().getStringExtra("ufone_detail");

        // Built once from the extras; a missing extra is joined in as the word "null", e.g. no
        // charge extra gives "Charges Rs. null".
        String message ="Package Name: " + ufone_call_title2 + "\n"
                        + "Package Detail: " + ufone_call_detail2 + "\n"
                        + "Validity: " + ufone_call_validity2 + "\n"
                        + "Volume: " + ufone_call_volume2 + "\n"
                        + "Charges Rs. " + ufone_call_charges2 + "\n"
                        + "Activation Code: " + ufone_call_code2 + "\n"
                        + "\n" ;
        ImageView share_package_id = findViewById(R.id.share_package_id);
        share_package_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                // The shared text is the package message, then the app's share_text string and a
                // store-listing address that ends in this app's package name.
                share_intent.putExtra(Intent.EXTRA_TEXT, message + getResources().getString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share_intent, "Share App Via"));
            }
        });

        // The activate listener checks and dials this value.
        final String ufone_call_code = ufone_call_code2;
        TextView ufone_call_title = (TextView) findViewById(R.id.ufone_call_title);
        ufone_call_title.setText(ufone_call_title2);

        TextView ufone_call_detail = (TextView) findViewById(R.id.ufone_call_detail);
        ufone_call_detail.setText(ufone_call_detail2);

        TextView ufone_call_validity = (TextView) findViewById(R.id.ufone_call_validity);
        ufone_call_validity.setText(ufone_call_validity2);

        TextView ufone_call_volume = (TextView) findViewById(R.id.ufone_call_volume);
        ufone_call_volume.setText(ufone_call_volume2);

        TextView ufone_call_charges = (TextView) findViewById(R.id.ufone_call_charges);
        ufone_call_charges.setText(ufone_call_charges2);

        TextView ufone_call_code_text = (TextView) findViewById(R.id.ufone_call_code);
        ufone_call_code_text.setText(ufone_call_code2);

        Button ufone_bt_activate = (Button) findViewById(R.id.ufone_bt_activate);

        ufone_bt_activate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // only plain codes like *123# are dialled
                String regex = "[*]+[0-9]+[#]";
                // matches() must cover the whole string, so "*123#" and "**123#" pass, but
                // "*123*1#" or "*123# " fail and the click does nothing, with no message shown.
                boolean stats = ufone_call_code.matches(regex);
                if (stats == true) {
                    // This toast shows just before the dialler opens.
                    Toast.makeText(Ufone_CallDetail.this, "Wait", Toast.LENGTH_SHORT).show();

                    // ACTION_DIAL opens the dialler with the number filled in and leaves pressing
                    // call to the user, so the app itself places no call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    String ussdCode = ufone_call_code;
                    // USSD symbols must be encoded inside a tel: URI
                    String encodedHash = Uri.encode("#");
                    ussdCode = ussdCode.replace("*", Uri.encode("*"));
                    ussdCode = ussdCode.replace("#", encodedHash);
                    // Uri.encode keeps '*' and turns '#' into %23, so "*123#" becomes the URI
                    // tel:*123%23.
                    intent.setData(Uri.parse("tel:" + ussdCode));
                    startActivity(intent);
                }
            }
        });

    }
    @Override
    public final void onBackPressed() {
        Intent mIntent = new Intent(this, UfoneCallFragment.class);
        // finish() closes this activity, so the screen below it in the back stack shows again.
        finish();
    }
}
