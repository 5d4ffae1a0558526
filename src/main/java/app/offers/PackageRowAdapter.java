/*
 * Binds Offer objects to list rows that show title, price and volume, reusing inflated rows
 * through a ViewHolder kept in each row's tag.
 */
package app.offers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import java.util.ArrayList;

import text.PrefixBuilder;

public final class PackageRowAdapter extends ArrayAdapter<Offer> {
    public int layoutRes;
    public Context context;
    public ArrayList<Offer> items;

    public PackageRowAdapter(Context context, int textViewResourceId,
                             ArrayList<Offer> objects) {
        super(context, textViewResourceId, objects);
        this.layoutRes = textViewResourceId;
        this.context = context;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder view;
        // Only a fresh row is inflated and has its views looked up; recycled rows reuse the holder
        // stored by setTag, so every row passed back must come from this adapter.
        if (convertView == null) {
            // Casting context to Activity means the adapter must be built with an Activity, not
            // any other Context.
            convertView = ((Activity) this.context).getLayoutInflater()
                    .inflate(this.layoutRes, parent, false);
            view = new ViewHolder();

            view.title = convertView.findViewById(R.id.pkg_title);
            view.price = convertView.findViewById(R.id.price);
            view.volume = convertView.findViewById(R.id.volume);

            TextView tv = convertView.findViewById(R.id.activate);

            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }

        Offer item = this.items.get(position);
        view.title.setText(item.getTitle());
        view.price.setText(item.getPrice());
        view.volume.setText(item.getVolume());

        // The price set just above is replaced with the formatted form, so a price of "30" is
        // shown as "Rs. 30/-".
        view.price
                .setText(PrefixBuilder.startBuilder("Rs. ")
                        .append(item.getPrice())
                        .append("/-")
                        .toString());
        return convertView;
    }

    public static final class ViewHolder {
        public TextView title, price, volume;
    }
}
