/*
 * Shows one offers list chosen by the caller. onCreate reads the "title" and "for_bg_color"
 * extras, tints the toolbar from the color key and shows the title as the heading. It then matches
 * the title against a chain of exact strings to pick one list fragment. showFragment swaps that
 * fragment into the frame container, so the screen holds at most one list at a time. Ptcl_Packages
 * starts this activity with five fixed-line titles, either directly or through the ad screen, and
 * supplies the color key itself.
 */
package com.zalnonex.AllNetworkPackages;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import app.call.JazzOffersFragment;
import app.call.UfoneCallFragment;
import app.call.WaridCallFragment;
import app.call.ZongCallFragment;

import base.BaseActivity;

import app.calvetro.UfoneDataFragment;
import app.calvetro.WaridDataFragment;
import app.calvetro.ZongDataFragment;

import app.offers.CallPackagesFragment;
import app.offers.TelenorOffersFragment;
import app.offers.UfoneOffersFragment;
import app.offers.WaridOffersFragment;
import app.offers.ZongOfferFragment;
import app.offers.ZongRegionalOfferFragment;

import ptcl.listing.PtclBroadbandFragment;
import ptcl.listing.PtclCharjiFragment;
import ptcl.listing.PtclEvoFragment;
import ptcl.listing.PtclLandlineFragment;
import ptcl.listing.PtclWingleFragment;

import app.sms.fragments.JazzSmsFragment;
import app.sms.fragments.TelenorSmsFragment;
import app.sms.fragments.UfoneSmsFragment;
import app.sms.fragments.WaridSmsFragment;
import app.sms.fragments.ZongSmsFragment;

public class Packages extends BaseActivity {

    /**
     * Bound in onCreate after setContentView. The toolbar is recolored from the color key, and
     * topTitle shows the raw title extra.
     */
    public Toolbar toolbar;
    public ImageView backButton;
    public TextView topTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the layout is inflated, so the status bar is hidden
        // for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_packages);

        // These lookups must follow setContentView; before it, findViewById finds nothing and
        // returns null.
        backButton = (ImageView)findViewById(R.id.back_id);
        toolbar = findViewById(R.id.toolbar);
        topTitle = findViewById(R.id.topTitle);

        //getting intent values
        String category_name=getIntent().getStringExtra("title");
        // Both extras must be present, because getStringExtra returns null for a missing key and
        // the equals calls below would then throw. Ptcl_Packages puts both extras on each intent
        // it builds.
        String bg_color=getIntent().getStringExtra("for_bg_color");
        /// For background color
        if(bg_color.equals("Jazz"))
        {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_jazz_dark));
        }
        if(bg_color.equals("Ufone"))
        {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Ufone_dark));
        }
        if(bg_color.equals("Telenor"))
        {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Telenor_dark));
        }
        if(bg_color.equals("Warid"))
        {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Warid_dark));
        }
        if(bg_color.equals("Zong"))
        {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Zong_dark));
        }
        if(bg_color.equals("Ptcl"))
        {
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_Ptcl_dark));
        }


        // The title is both the heading text and the key that picks the fragment below, so
        // renaming a heading also means changing the matching branch.
        topTitle.setText(category_name);


        // Matching is exact and case-sensitive. A title that differs only in letter case, or one
        // with no branch, shows no fragment and leaves the frame empty. Each match builds a new
        // fragment instance.
        Fragment fragment;

        if(category_name.equals("Jazz Call Offers"))
        {
            fragment = new JazzOffersFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Jazz Sms Offers"))
        {
            fragment = new JazzSmsFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Jazz Internet Offers"))
        {
            // This name is fully qualified because the same simple name is imported from app.call
            // for the call-offers branch.
            fragment = new app.calvetro.JazzOffersFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Jazz Location Based Offers"))
        {
            fragment = new CallPackagesFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Jazz Others Offers"))
        {
            // This is the same fragment class as the call-offers branch, so both titles show the
            // same list under different headings.
            fragment = new JazzOffersFragment();
            showFragment(fragment);
        }



        else if(category_name.equals("Ufone Call Offers"))
        {
            fragment = new UfoneCallFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Ufone Sms Offers"))
        {
            fragment = new UfoneSmsFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Ufone Internet Offers"))
        {
            fragment = new UfoneDataFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Ufone Location Based Offers"))
        {
            fragment = new UfoneOffersFragment();
            showFragment(fragment);
        }


        else if(category_name.equals("Telenor Call Offers"))
        {
            // Three classes share this simple name. The import resolves to the one in app.offers,
            // which the others branch uses, so the call and internet branches qualify theirs.
            fragment = new app.call.TelenorOffersFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Telenor Sms Offers"))
        {
            fragment = new TelenorSmsFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Telenor Internet Offers"))
        {
            fragment = new app.calvetro.TelenorOffersFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Telenor Others Offers"))
        {
            fragment = new TelenorOffersFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Warid Call Offers"))
        {
            fragment = new WaridCallFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Warid Sms Offers"))
        {
            fragment = new WaridSmsFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Warid Internet Offers"))
        {
            fragment = new WaridDataFragment();
            showFragment(fragment);
        }

        else if(category_name.equals("Warid Location Based Offers"))
        {
            fragment = new WaridOffersFragment();
            showFragment(fragment);
        }



        else if(category_name.equals("Zong Call Offers"))
        {
            fragment = new ZongCallFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Zong Sms Offers"))
        {
            fragment = new ZongSmsFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Zong Internet Offers"))
        {
            fragment = new ZongDataFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Zong Location Based Offers"))
        {
            fragment = new ZongOfferFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Zong Others Offers"))
        {
            fragment = new ZongRegionalOfferFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Ptcl LandLine"))
        {
            fragment = new PtclLandlineFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Ptcl Broadband"))
        {
            fragment = new PtclBroadbandFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Ptcl EVO"))
        {
            fragment = new PtclEvoFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Ptcl Wingle"))
        {
            fragment = new PtclWingleFragment();
            showFragment(fragment);
        }
        else if(category_name.equals("Ptcl Charji"))
        {
            fragment = new PtclCharjiFragment();
            showFragment(fragment);
        }


        // The toolbar arrow goes through onBackPressed, so it behaves the same as the system back
        // key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Uses the platform fragment manager from android.app, to match the imported Fragment type.
     * replace removes any fragment already in the frame before adding the new one. commit is
     * asynchronous, so the fragment attaches after onCreate returns. Committing after the activity
     * has saved its state would throw; here it runs only from onCreate.
     */
    public final void showFragment(Fragment fragment)
    {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout_id,fragment);
        transaction.commit();
    }

}
