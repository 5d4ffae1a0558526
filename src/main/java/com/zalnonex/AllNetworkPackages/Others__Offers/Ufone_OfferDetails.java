/*
 * Shows one Ufone offer, passed in as intent string extras, and lets the user share it or open the
 * dialer with its activation code. onCreate reads the six "ufone_" extras once and copies them
 * into the text views. It also builds a share string that the share button's listener captures.
 * The activate listener dials only codes made of stars, then digits, then a single hash. Going
 * back finishes the activity.
 */
package com.zalnonex.AllNetworkPackages.Others__Offers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import app.offers.UfoneOffersFragment;

public class Ufone_OfferDetails extends AppCompatActivity {
    /**
     * Set to the activation code on each activate tap, and replaced by its encoded form when the
     * code matches.
     */
    public String dialNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ufone__offer_details);
        Toolbar toolbar = findViewById(R.id.ufoneofferstoolbar);
        ImageView Back2 = findViewById(R.id.Back4);
        Back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Offers");


        String Title = getIntent().getStringExtra("ufone_title");
        String Detail = getIntent().getStringExtra("ufone_detail");
        String Validity = getIntent().getStringExtra("ufone_validity");
        String Volume = getIntent().getStringExtra("ufone_volume");
        String Charges = getIntent().getStringExtra("ufone_charges");
        String Code = getIntent().getStringExtra("ufone_code");

        // Built once here, so every share uses these extras. A missing extra appears as the
        // literal text null, because Java string concatenation prints null references that way.
        String data = "" + "Package Name: " + Title + "\n" + "Package Detail: " + Detail + "\n" + "Validity: " + Validity + "\n" + "Volume: " + Volume + "\n" + "Charges Rs. " + Charges + "\n" + "Activation Code: " + Code + "\n\n";
        ImageView Share = findViewById(R.id.share_package_id);
        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The shared text is the offer block, then the app's share_text string, then a
                // Play Store link built from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, data + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share App Via"));
            }
        });


        TextView t = findViewById(R.id.ufoneoffer_title);
        t.setText(Title);
        TextView d = findViewById(R.id.ufoneoffer_detail);
        d.setText(Detail);
        TextView v = findViewById(R.id.ufoneoffer_validity);
        v.setText(Validity);
        TextView vo = findViewById(R.id.ufoneoffer_volume);
        vo.setText(Volume);
        TextView c = findViewById(R.id.ufoneoffer_charges);
        c.setText(Charges);
        TextView co = findViewById(R.id.ufoneoffer_code);
        co.setText(Code);

        Button activate = findViewById(R.id.ufoneofferbt_activate);
        activate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialNumber = Code;
                // matches needs the whole code to fit. So "*123#" and "**55#" dial, while
                // "*123*1#" or "123#" do nothing at all.
                if (dialNumber.matches("[*]+[0-9]+[#]")) {
                    Toast.makeText(getApplicationContext(), "Wait", Toast.LENGTH_SHORT).show();
                    // A raw '#' would start a URI fragment and be cut from the tel: number, so
                    // both symbols go through Uri.encode first.
                    dialNumber = dialNumber.replace("*", Uri.encode("*")).replace("#", Uri.encode("#"));
                    Intent in = new Intent(Intent.ACTION_DIAL);
                    in.setData(Uri.parse("tel:" + dialNumber));

                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Ufone_OfferDetails.this.startActivity(in);

                }

            }
        });
    }

    @Override
    public final void onBackPressed() {
        Intent in = new Intent(this, UfoneOffersFragment.class);
        // Finishing returns to whatever screen started this activity.
        finish();

    }
}
