/*
 * Displays a single data package from intent extras and lets the user share its details or open
 * the dialer with its activation code. onCreate makes the window fullscreen and configures native
 * and banner ads from remote config ids. It then reads the extras, builds the share text, fills
 * the text views, and wires the share and activate buttons. The activate handler stores the
 * encoded code in the public activationCode field each time it runs. onBackPressed simply closes
 * the activity.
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

import androidx.appcompat.widget.Toolbar;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.AdsTemplate.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;

import base.BaseActivity;
import ads.AdManager;
import ads.RemoteConfig;

import app.calvetro.ZongDataFragment;

public class Zong_Datadetail extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zong__datadetail);

        // Routing the back image through onBackPressed keeps the on-screen arrow and the system
        // back key identical.
        ImageView imageView= findViewById(R.id.Back19);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // When the configured native id is empty, or the key is missing, the ad layout is set to
        // GONE and nothing is requested. Otherwise AdManager loads into the template, with the
        // shimmer view and layout passed alongside.
        String adMob_nativeAd_id = RemoteConfig.instance.getString("NativeZongDataDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerTemplate = findViewById(R.id.load_native);
        RelativeLayout layNativeAd= findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(adMob_nativeAd_id)) {
            layNativeAd.setVisibility(View.GONE);
        }else {
            layNativeAd.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, adMob_nativeAd_id, template, shimmerTemplate, layNativeAd);
        }

        // An empty banner id hides the wrapper and calls hideBanner. A non-empty id shows the
        // wrapper, then calls prepareBanner and loadBanner in that order.
        String adMob_bannerAd_id = RemoteConfig.instance.getString("BannerZongDataDetail");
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


        Toolbar toolbar = findViewById(R.id.zongdata_toolbar);
        setSupportActionBar(toolbar);
        setTitle("3G/4G");

        // Missing extras come back as null. Text concatenation prints them as "null", and the
        // activate handler needs a non-null code.
        Intent intent = getIntent();
        final String title = intent.getStringExtra("zong_title");
        String detail = intent.getStringExtra("zong_detail");
        String validity = intent.getStringExtra("zong_validity");
        String volume = intent.getStringExtra("zong_volume");
        String charges = intent.getStringExtra("zong_charges");
        final String code = intent.getStringExtra("zong_code");

        // Example: with validity "30 Days" and code "*6464#", the text includes the lines
        // "Validity: 30 Days" and "Activation Code: *6464#", followed by an empty line that
        // separates it from the promo text.
        final String  msg = "Package Name: " + title + "\n" + "Package Detail: " + detail + "\n" + "Validity: "
                + validity  + "\n" +  "Volume: " + volume + "\n" + "Charges Rs. " + charges  + "\n" + "Activation Code: "
                + code + "\n\n";

        ImageView share= findViewById(R.id.share_package_id);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared payload is the message above, then the share_text string resource,
                // then a store link built from this app's package name. A chooser lets the user
                // pick the target app.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg +
                        getResources().getString(R.string.share_text) +
                        "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(Intent.createChooser(sendIntent, "Share App Via"));
            }
        });




        TextView txttitle=(TextView)findViewById(R.id.zongdata_call_title);
        txttitle.setText(title);
        TextView txtdetail=(TextView)findViewById(R.id.zongdata_call_detail);
        txtdetail.setText(detail);
        TextView txtvalidity=(TextView)findViewById(R.id.zongdata_call_validity);
        txtvalidity.setText(validity);
        TextView txtvolume=(TextView)findViewById(R.id.zongdata_call_volume);
        txtvolume.setText(volume);
        TextView txtcharges=(TextView)findViewById(R.id.zongdata_call_charges);
        txtcharges.setText(charges);
        TextView txtcode=(TextView)findViewById(R.id.zongdata_call_code);
        txtcode.setText(code);

        Button bt_activate=(Button)findViewById(R.id.zongdata_bt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // activationCode first holds the raw code, then is overwritten with its encoded
                // form. Each click starts again from the raw code, so repeated clicks never
                // double-encode it.
                activationCode = code;
                // '*' becomes "%2A" and '#' becomes "%23". Without this, a '#' in the tel URI
                // would be parsed as a fragment and dropped from the dialed number.
                String tempCode = activationCode.replace("*",Uri.encode("*"));
                activationCode = tempCode.replace("#",Uri.encode("#"));
                // ACTION_DIAL opens the dialer with the number prefilled but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + activationCode));
                startActivity(intent);

            }
        });


    }
    @Override
    public final void onBackPressed() {
        // Navigation back relies only on finish(), which returns the user to the screen below in
        // the task.
        Intent intent= new Intent(Zong_Datadetail.this,ZongDataFragment.class);
        finish();
    }
    /**
     * Written only by the activate click handler. It holds the last percent-encoded code, and
     * stays null until the first click.
     */
    public String activationCode;
}
