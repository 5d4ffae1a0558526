/*
 * ArrayAdapter that draws OfferItem rows using a view holder. A row is inflated only when no
 * recycled view is passed in, and its three TextViews are cached in the row's tag for reuse. Each
 * getView call then writes the item's title, volume and a formatted price into those views.
 */
package app.call;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import java.util.ArrayList;

public final class PackageListAdapter extends ArrayAdapter<OfferItem> {

    /**
     * Must be an Activity: getView casts it to obtain a LayoutInflater, so any other Context
     * throws ClassCastException.
     */
    public Context context;
    public ArrayList<OfferItem> items;
    public int layoutId;

    public PackageListAdapter(Context context, int layoutId, ArrayList<OfferItem> items) {
        super(context, layoutId, items);

        this.layoutId = layoutId;
        this.context = context;
        this.items = items;


    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        // A null convertView means no recycled row to reuse. Otherwise the tag set in this branch
        // is read back, so every row given back here must have been inflated by this adapter.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
            row = inflater.inflate(this.layoutId, parent, false);

            holder = new ViewHolder();
            holder.title = (TextView) row.findViewById(R.id.pkg_title);
            holder.price = (TextView) row.findViewById(R.id.price);
            holder.volume = (TextView) row.findViewById(R.id.volume);
            TextView activate = (TextView) row.findViewById(R.id.activate);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        OfferItem item = items.get(position);
        holder.title.setText(item.title);
        holder.price.setText(item.price);
        holder.volume.setText(item.volume);
        // Replaces the plain price set above; e.g. price "80" is shown as "Rs. 80/-".
        holder.price.setText("Rs. " + item.price + "/-");

        return row;
    }

    /**
     * Holds a row's TextViews so recycled rows skip findViewById.
     */
    public static final class ViewHolder {
        public TextView title;
        public TextView volume;
        public TextView price;
    }
}
