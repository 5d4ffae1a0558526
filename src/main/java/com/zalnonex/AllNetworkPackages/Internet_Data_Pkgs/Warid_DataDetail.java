/*
 * Shows one data package passed in through intent extras, with a share action and a button that
 * opens the dialer on the package's activation code. onCreate runs once per launch. It makes the
 * window fullscreen, then sets up the native and banner ad slots from remote config ids. After
 * that it reads the extras and builds a shared text message from them, fills the detail views, and
 * attaches the share and activate click handlers. Back navigation goes through onBackPressed,
 * which closes the activity.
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

import app.calvetro.WaridDataFragment;

public class Warid_DataDetail extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window, so the layout inflated next fills the whole
        // display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_warid__data_fragment);

        ImageView imageView= findViewById(R.id.Back15);
        // The on-screen back image calls onBackPressed, so it behaves exactly like the system back
        // key and finishes this screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // An empty or missing remote config value turns the native ad off. Its container is set to
        // GONE so it takes no space. Otherwise the container is made visible, and AdManager
        // receives the template, shimmer view and container to fill.
        String adMob_nativeAd_id = RemoteConfig.instance.getString("NativeWaridDataDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout shimmerTemplate = findViewById(R.id.load_native);
        RelativeLayout layNativeAd= findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(adMob_nativeAd_id)) {
            layNativeAd.setVisibility(View.GONE);
        }else {
            layNativeAd.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, adMob_nativeAd_id, template, shimmerTemplate, layNativeAd);
        }

        // Banner setup follows the native pattern. An empty id also calls hideBanner. A non-empty
        // id calls prepareBanner before loadBanner, with the container, shimmer and wrapper
        // layout.
        String adMob_bannerAd_id = RemoteConfig.instance.getString("BannerWaridDataDetail");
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


        Toolbar toolbar = findViewById(R.id.wariddata_toolbar);
        setSupportActionBar(toolbar);
        setTitle("3G/4G");

        // getStringExtra returns null for an absent key. In the concatenation below a null shows
        // as the text "null", and a null code makes the activate click throw at replace.
        Intent intent = getIntent();
        final String title = intent.getStringExtra("warid_title");
        String detail = intent.getStringExtra("warid_detail");
        String validity = intent.getStringExtra("warid_validity");
        String volume = intent.getStringExtra("warid_volume");
        String charges = intent.getStringExtra("warid_charges");
        final String code = intent.getStringExtra("warid_code");

        // Builds one labelled line per field, ending with a blank line. For title "Daily" and
        // charges "15", it contains "Package Name: Daily" and "Charges Rs. 15". The share handler
        // later appends the promo text to it.
        final String  msg = "Package Name: " + title + "\n" + "Package Detail: " + detail + "\n" + "Validity: "
                + validity  + "\n" + "Volume: " + volume + "\n" + "Charges Rs. " + charges  + "\n" + "Activation Code: "
                + code + "\n\n";


        ImageView share= findViewById(R.id.share_package_id);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends plain text through a chooser. The store link is built from getPackageName,
                // so it names whichever application id is installed.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg +
                        getResources().getString(R.string.share_text) +
                        "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(Intent.createChooser(sendIntent, "Share App Via"));
            }
        });

        TextView txttitle=(TextView)findViewById(R.id.wariddata_call_title);
        txttitle.setText(title);
        TextView txtdetail=(TextView)findViewById(R.id.wariddata_call_detail);
        txtdetail.setText(detail);
        TextView txtvalidity=(TextView)findViewById(R.id.wariddata_call_validity);
        txtvalidity.setText(validity);
        TextView txtvolume=(TextView)findViewById(R.id.wariddata_call_volume);
        txtvolume.setText(volume);
        TextView txtcharges=(TextView)findViewById(R.id.wariddata_call_charges);
        txtcharges.setText(charges);
        TextView txtcode=(TextView)findViewById(R.id.wariddata_call_code);
        txtcode.setText(code);

        Button bt_activate=(Button)findViewById(R.id.wariddata_bt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Percent-encodes '*' and '#' before building the tel URI, because a raw '#' would
                // start a URI fragment and be cut from the number. For example, "*123#" becomes
                // "%2A123%23".
                String ussdCode= code;
                String tempCode = ussdCode.replace("*", Uri.encode("*"));
                String encodedCode = tempCode.replace("#", Uri.encode("#"));
                // ACTION_DIAL only fills the number into the dialer; the user still has to press
                // call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + encodedCode));
                startActivity(intent);

            }
        });

    }
    @Override
    public final void onBackPressed() {
        // Only finish() affects navigation here: this activity closes and the previous screen in
        // the back stack returns.
        Intent intent= new Intent(Warid_DataDetail.this,WaridDataFragment.class);
        finish();
    }
}
