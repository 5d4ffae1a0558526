/*
 * Shows two fixed Ufone offers in a grid and opens Ufone_OfferDetails on a tap. Unlike the Telenor
 * and Warid fragments, it extends the platform Fragment directly and loads no ads or interstitial.
 * Its anonymous click listener builds the intent itself, using the packages activity as context
 * and keys prefixed with ufone_.
 */
package app.offers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appstornado.allnetworkpackages.allsimpackages.R;
import com.zalnonex.AllNetworkPackages.Others__Offers.Ufone_OfferDetails;
import com.zalnonex.AllNetworkPackages.Packages;

import java.util.ArrayList;

public final class UfoneOffersFragment extends android.app.Fragment {
    public GridView gridView;
    public Packages packages;
    /**
     * Reassigned on every tap, so it holds only the last detail intent.
     */
    public Intent intent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ufone_offerfrag, container, false);
        // The host activity must be a Packages or this cast throws ClassCastException.
        packages = (Packages) getActivity();
        gridView = (GridView) view.findViewById(R.id.ufone_offer);

        // Grid position follows list order, so position 0 is the New SIM offer.
        final ArrayList<Offer> arrayList = new ArrayList<>();
        arrayList.add(new Offer("New SIM Offer", "All U have to do is dial *1000# once after purchasing the SIM to activate the offer and recharge Rs.50 or more.", "Free", "Off-Net Minutes: 25+U-U minutes : 500+Internet (2G & 3G): 1000 MBs+SMS : 500", "60 days", "*1000#"));
        arrayList.add(new Offer("Sim Lagao Offer", "Ufone customers who have not used their SIM for over 60 days will now get the below mentioned incentives. Dial *5000# after reviving the Ufone SIM to activate the offer, and for the next 30 days", "Free", "U2U & Scom Minutes: 3000+SMS : 3000+Internet (2G & 3G): 3000 MBs", " 30 days", "*5000#"));

        PackageRowAdapter listViewAdapter = new PackageRowAdapter(packages, R.layout.ufone_adapter, arrayList);
        gridView.setAdapter(listViewAdapter);

        // Opens the detail at once, with no delay, network check or ad.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the grid's adapter, so it is the same Offer object placed in
                // arrayList above.
                Offer itemValue = (Offer) parent.getItemAtPosition(position);
                intent = new Intent(packages, Ufone_OfferDetails.class);

                String title = itemValue.getDetail();
                // The keys carry a ufone_ prefix; the Telenor screen uses unprefixed keys for the
                // same getters.
                intent.putExtra("ufone_detail", title);
                String price = itemValue.getValidity();
                intent.putExtra("ufone_validity", price);
                String offers = itemValue.getVolume();
                intent.putExtra("ufone_volume", offers);
                String dial = itemValue.getCharges();
                intent.putExtra("ufone_charges", dial);
                String subs = itemValue.getCode();
                intent.putExtra("ufone_code", subs);
                String days = itemValue.getTitle();
                intent.putExtra("ufone_title", days);

                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
