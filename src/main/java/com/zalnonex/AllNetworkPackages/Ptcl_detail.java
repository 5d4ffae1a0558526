/*
 * Shows one fixed-line package that arrives as six string extras, and loads native and banner ads
 * whose ids come from RemoteConfig. It offers two actions: sharing a text summary of the package,
 * and opening the dialer with its activation code. onCreate fills the views and wires the share
 * button. press_code_button then wires the activate button with the code it captures. Back
 * finishes the activity, which returns to whichever screen started it.
 */
package com.zalnonex.AllNetworkPackages;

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

import ads.AdManager;
import ads.RemoteConfig;

import base.BaseActivity;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;


import ptcl.listing.PtclLandlineFragment;

public class Ptcl_detail extends BaseActivity {

    /**
     * Rebuilt from the captured code on every activate click, and holds the encoded form that was
     * dialed last.
     */
    public String activationCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ptcl_detail);

        ImageView backbtn = (ImageView)findViewById(R.id.Back21);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        String ptcl_native_id = RemoteConfig.instance.getString("NativePtclDetailActivity");
        TemplateView template_ptcl = findViewById(R.id.my_template);
        ShimmerFrameLayout load_native_ptcl = findViewById(R.id.load_native);
        RelativeLayout layout_native = findViewById(R.id.Laynative);

        // Null or empty both count as empty here, so either one hides the native area without
        // loading an ad.
        if (TextUtils.isEmpty(ptcl_native_id)) {
            layout_native.setVisibility(View.GONE);
        } else {
            layout_native.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, ptcl_native_id, template_ptcl, load_native_ptcl, layout_native);

        }


        /// Banner Ads Code

        String ptcl_banner_id = RemoteConfig.instance.getString("BannerPtclDetailActivity");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout load_banner = findViewById(R.id.load_banner);
        RelativeLayout layoutone = findViewById(R.id.layoutone);

        // An empty banner id hides the container and the banner; otherwise the container is shown
        // and filled.
        if (TextUtils.isEmpty(ptcl_banner_id)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, ptcl_banner_id, adContainerView, load_banner, layoutone);
        }


        //getting values from intent
        String ptcl_title=getIntent().getStringExtra("ptcl_title");
        // A missing extra arrives as null. Concatenation then writes the word null into the share
        // text, while setText with null leaves that view empty.
        String ptcl_detail=getIntent().getStringExtra("ptcl_detail");
        String ptcl_validity=getIntent().getStringExtra("ptcl_validity");
        String ptcl_volume=getIntent().getStringExtra("ptcl_volume");
        String ptcl_charges=getIntent().getStringExtra("ptcl_charges");
        String ptcl_code=getIntent().getStringExtra("ptcl_code");

        //text for sharing the package
        final String shareTextPtcl="Package Name: "+ptcl_title
                +"\nPackage Detail: "+ptcl_detail
                +"\nValidity: "+ptcl_validity
                +"\nVolume: "+ptcl_volume
                +"\nCharges Rs. "+ptcl_charges
                +"\nActivation Code: "+ptcl_code+"\n\n";

        final ImageView share_btn = (ImageView)findViewById(R.id.share_package_id);

        // The share text is built once in onCreate. After it come a string resource and a store
        // link made from this app's package name.
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareTextPtcl
                        + getResources().getString(R.string.share_text)
                        + "\n"+"http://play.google.com/store/apps/details?id="+ getPackageName());
                // createChooser shows the app picker every time, even when the user has set a
                // default app.
                startActivity(Intent.createChooser(sendIntent, "Share App Via"));

            }
        });




        final TextView title = (TextView)findViewById(R.id.zongdata_call_title);
        title.setText(ptcl_title);

        final TextView detail = (TextView)findViewById(R.id.zongdata_call_detail);
        detail.setText(ptcl_detail);

        final TextView validity = (TextView)findViewById(R.id.zongdata_call_validity);
        validity.setText(ptcl_validity);

        final TextView volume = (TextView)findViewById(R.id.zongdata_call_volume);
        volume.setText(ptcl_volume);

        final TextView charges = (TextView)findViewById(R.id.zongdata_call_charges);
        charges.setText(ptcl_charges);

        final TextView code = (TextView)findViewById(R.id.zongdata_call_code);
        code.setText(ptcl_code);

        // Wires the activate button with the code as it is now. The code must be non-null, because
        // replace on a null string would throw when the button is pressed.
        press_code_button(ptcl_code);


    }


    private void press_code_button(final String ptcl_code) {

        final Button activateButton = (Button) findViewById(R.id.zongdata_bt_activate);
        activateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                activationCode = ptcl_code;
                // A raw '#' in a tel: URI would start the URI fragment and cut off the rest of the
                // number. Uri.encode turns '#' into %23 and leaves '*' as it is. For example,
                // *123# becomes *123%23, which the dialer shows as *123#.
                activationCode = activationCode.replace("*", Uri.encode("*"));
                activationCode = activationCode.replace("#", Uri.encode("#"));

                // ACTION_DIAL only fills the number into the dialer; the user still has to press
                // call.
                Intent in = new Intent(Intent.ACTION_DIAL);
                in.setData(Uri.parse("tel:" + activationCode));



                startActivity(in);
            }
        });

    }

    /**
     * Only finishes the activity, without calling super, so the previous screen comes back.
     */
    @Override
    public final void onBackPressed() {

        Intent intent=new Intent(this, PtclLandlineFragment.class);
        finish();
    }

}
