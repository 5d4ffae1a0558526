/*
 * Shows the details of one mobile data package passed as intent extras with mobi_ keys, and lets
 * the user share them as text or dial the activation code. Remote config decides per screen
 * whether a native ad and a banner ad are requested from AdManager or their containers are hidden.
 * The activate tap stores the encoded code in dialCode and starts the dialer, while both the back
 * icon and system back call onBackPressed, which finishes the activity.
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

import ads.AdManager;
import ads.RemoteConfig;
import base.BaseActivity;
import app.calvetro.JazzOffersFragment;
import util.IntentUtils;

public class Jazz_DataDetail extends BaseActivity {
    /**
     * Written by the activate listener with the dial-ready code; stays null until the button is
     * tapped and changes on every tap.
     */
    public String dialCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag goes on before setContentView; the view lookups after it depend on that
        // layout having been inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobilink__data_fragment);

        ImageView imageView = findViewById(R.id.Back7);
        // Routes the on-screen back icon through the same onBackPressed as the system back key.
        imageView.setOnClickListener(v -> onBackPressed());

        // TextUtils.isEmpty treats both null and an empty string as no ad, so either case hides
        // the native container and skips loading.
        String ad_native_jazz_data_detail = RemoteConfig.instance.getString("NativeJazzDataDetail");
        final TemplateView template = findViewById(R.id.my_template);
        final ShimmerFrameLayout load_native = findViewById(R.id.load_native);
        final RelativeLayout laynative = findViewById(R.id.Laynative);
        if (TextUtils.isEmpty(ad_native_jazz_data_detail)) {
            laynative.setVisibility(View.GONE);
        } else {
            laynative.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(this, ad_native_jazz_data_detail, template, load_native,
                    laynative);
        }
        String ad_banner_jazz_data_detail = RemoteConfig.instance.getString("BannerJazzDataDetail");
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        final ShimmerFrameLayout load_banner = findViewById(R.id.load_banner);
        final RelativeLayout layoutone = findViewById(R.id.layoutone);
        // No banner value means hiding the layout and AdManager's banner; otherwise the banner is
        // prepared and then loaded into the container, with the shimmer shown as a placeholder.
        if (TextUtils.isEmpty(ad_banner_jazz_data_detail)) {
            layoutone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(this);
        } else {
            layoutone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(this);
            AdManager.getInstance().loadBanner(this, ad_banner_jazz_data_detail, adContainerView,
                    load_banner, layoutone);
        }
        Toolbar toolbar = findViewById(R.id.data_toolbar_id);
        // setSupportActionBar must come before setting the title, since getSupportActionBar
        // returns null until a toolbar is installed.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("3G/4G");

        //Receiving Data//
        String mobidata_name = getIntent().getStringExtra("mobi_title");
        String mobidata_detail = getIntent().getStringExtra("mobi_detail");
        String mobidata_validity = getIntent().getStringExtra("mobi_validity");
        String mobidata_volume = getIntent().getStringExtra("mobi_volume");
        String rs_charges = getIntent().getStringExtra("mobi_charges");
        // getStringExtra gives null for any missing key; code is declared final because the
        // activate lambda captures it.
        final String code = getIntent().getStringExtra("mobi_code");

        // Concatenation turns a null field into the word null in the shared text.
        final String shareText = "Package Name: " + mobidata_name +
                "\nPackage Detail: " + mobidata_detail + "\nValidity: " + mobidata_validity +
                "\nVolume: " + mobidata_volume + "\nCharges Rs. " + rs_charges + "\nActivation Code: " + code + "\n\n";

        //share ImageButton///
        ImageView share_button = findViewById(R.id.share_package_id);
        share_button.setOnClickListener(view -> {

            Intent shareIntent = IntentUtils.createIntent(Intent.ACTION_SEND, "text/plain");
            // The chooser body is the package fields, then the share_text string, then a store
            // link formed from getPackageName.
            String shareBody = shareText + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share App Via"));
        });
        //share button End///

        TextView call_title = findViewById(R.id.mobidata_call_title);
        TextView call_detail = findViewById(R.id.mobidata_call_detail);
        TextView call_validity = findViewById(R.id.mobidata_call_validity);
        TextView call_volume = findViewById(R.id.mobidata_call_volume);
        TextView call_charges = findViewById(R.id.mobidata_call_charges);
        TextView call_code = findViewById(R.id.mobidata_call_code);

        //set Data//
        call_title.setText(mobidata_name);
        call_detail.setText(mobidata_detail);
        call_validity.setText(mobidata_validity);
        call_volume.setText(mobidata_volume);
        call_charges.setText(rs_charges);
        call_code.setText(code);

        //Activate DataButton//
        Button activate = findViewById(R.id.mobidata_bt_activate);
        activate.setOnClickListener(view -> {

            // '#' inside a tel: URI would start a fragment, so it is encoded as %23 and a code
            // like 456# becomes 456%23 before the URI is parsed.
            String revised_code = code.replace("*", Uri.encode("*"));
            dialCode = revised_code.replace("#", Uri.encode("#"));
            // ACTION_DIAL only pre-fills the number, so the user confirms the call themselves.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + dialCode));
            startActivity(intent);

        });

    }

    @Override
    public final void onBackPressed() {
        Intent broadcastIntent = new Intent(this, JazzOffersFragment.class);

        // Closes this activity, returning to whichever screen launched it.
        finish();
    }
}
