/*
 * Shows one Zong offer from "zong_" intent extras, with remote-config-driven native and banner ad
 * slots. A separate "KarachiOffers" extra decides what the activate button does. onCreate reads
 * that extra into offerSource, and the activate listener checks it on each tap. The value
 * "KarachiOffers" shows a send-to-522 hint, the value "else" opens the dialer, and any other value
 * does nothing. Sharing and the text views use the six extras read once at creation.
 */
package com.zalnonex.AllNetworkPackages.Others__Offers;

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

import app.offers.ZongOfferFragment;

public class Zong_offerDetail extends BaseActivity {
    /**
     * Filled from the activation code only on the dialing branch of the activate listener, then
     * replaced by its encoded form.
     */
    public String dialNumber;
    /**
     * Keeps its default null when the KarachiOffers extra is absent. Only the two exact values
     * compared in the activate listener lead to any action.
     */
    public String offerSource;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_zong_offer_detail);
        ImageView Back2 = findViewById(R.id.Back20);
        Back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Native Controls Location //
        String nativeId = RemoteConfig.instance.getString("NativeZongLocationDetail");
        TemplateView template = findViewById(R.id.my_template);
        ShimmerFrameLayout nativeShimmer = findViewById(R.id.load_native);
        RelativeLayout NativeLocationDetail = findViewById(R.id.Laynative);
        // A null or empty remote config id hides the native slot. Otherwise the slot is shown and
        // AdManager loads into the template, with the shimmer view and container passed along.
        if (TextUtils.isEmpty(nativeId)) {
            NativeLocationDetail.setVisibility(View.GONE);
        } else {
            NativeLocationDetail.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadNative(Zong_offerDetail.this, nativeId, template, nativeShimmer, NativeLocationDetail);
        }
        // Native Controls Location //

        //Banner Control Location//
        String bannerId = RemoteConfig.instance.getString("BannerZongLocationDetail");
        FrameLayout bannerContainer = findViewById(R.id.ad_view_container);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.load_banner);
        RelativeLayout bannerone = findViewById(R.id.layoutone);
        // With no banner id the slot is hidden and AdManager hides its banner. With an id the slot
        // is shown, and prepareBanner runs before loadBanner fills bannerContainer.
        if (TextUtils.isEmpty(bannerId)) {
            bannerone.setVisibility(View.GONE);
            AdManager.getInstance().hideBanner(Zong_offerDetail.this);
        } else {
            bannerone.setVisibility(View.VISIBLE);
            AdManager.getInstance().prepareBanner(Zong_offerDetail.this);
            AdManager.getInstance().loadBanner(Zong_offerDetail.this, bannerId, bannerContainer
                    , shimmerFrameLayout, bannerone);
        }
        //Banner Control Location //
        Toolbar toolbar = findViewById(R.id.zongoffer_toolbar);
        setSupportActionBar(toolbar);
        // Called after setSupportActionBar, so the title goes onto zongoffer_toolbar.
        getSupportActionBar().setTitle("Offers");
        // The extra is read twice, once for the null check and once for the value. When it is
        // absent, a short toast with the text null is shown and offerSource is left unset.
        if (getIntent().getStringExtra("KarachiOffers") != null) {
            offerSource = getIntent().getStringExtra("KarachiOffers");
        }else{
            Toast.makeText(Zong_offerDetail.this,"null",Toast.LENGTH_SHORT).show();
        }


         String Title = getIntent().getStringExtra("zong_title");
         String Detail = getIntent().getStringExtra("zong_detail");
         String Validity = getIntent().getStringExtra("zong_validity");
         String Volume = getIntent().getStringExtra("zong_volume");
         String Charges = getIntent().getStringExtra("zong_charges");
         String Code = getIntent().getStringExtra("zong_code");

        // Built once; any missing extra shows up as the word null in the shared text.
        String data = "" + "Package Name: " + Title + "\n" + "Package Detail: " + Detail + "\n" + "Validity: " + Validity  + "\n"  + "Volume: " + Volume + "\n" + "Charges Rs. " + Charges + "\n" + "Activation Code: " + Code+ "\n\n";
        ImageView Share = findViewById(R.id.share_package_id);
        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The shared text is the offer block, then the share_text resource, then a Play
                // Store link built from getPackageName().
                shareIntent.putExtra(Intent.EXTRA_TEXT, data + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share App Via"));            }
        });


        TextView t = findViewById(R.id.zongoffer_title);
        t.setText(Title);
        TextView d = findViewById(R.id.zongoffer_detail);
        d.setText(Detail);
        TextView v = findViewById(R.id.zongoffer_validity);
        v.setText(Validity);
        TextView vo = findViewById(R.id.zongoffer_volume);
        vo.setText(Volume);
        TextView c = findViewById(R.id.zongoffer_charges);
        c.setText(Charges);
        TextView co = findViewById(R.id.zongoffer_code);
        co.setText(Code);

        Button activate = findViewById(R.id.zongofferbt_activate);

         activate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // equals is case-sensitive, so "karachioffers" matches neither branch and the tap
                // does nothing.
                if (offerSource.equals("KarachiOffers")){
                   // Android queues toasts, so showing the same one twice keeps the hint visible
                   // for two short durations back to back.
                   Toast.makeText(Zong_offerDetail.this,"For Activation Send Above String Code to 522",Toast.LENGTH_SHORT).show();
                    Toast.makeText(Zong_offerDetail.this,"For Activation Send Above String Code to 522",Toast.LENGTH_SHORT).show();

                }else if (offerSource.equals("else")){
                    //Calling Dial Intent
                    dialNumber = Code;
                    // Encoding '#' keeps it from being read as a URI fragment and cut from the
                    // tel: number. '*' is passed through Uri.encode as well.
                    dialNumber = dialNumber.replace("*",Uri.encode("*")).replace("#",Uri.encode("#"));

                    Intent in = new Intent(Intent.ACTION_DIAL);
                    in.setData(Uri.parse("tel:"+dialNumber));
                    // Only the dialer opens, prefilled; the user still places the call.
                    Zong_offerDetail.this.startActivity(in);
                }


             }
         });
    }

    @Override
    public final void onBackPressed() {
        Intent in = new Intent(this, ZongOfferFragment.class);
        // Finishing returns to whichever screen started this activity.
        finish();
    }
}
