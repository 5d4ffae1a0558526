/*
 * Binds each SmsPackage to a row inflated from the given layout, showing its title, volume and
 * price. Rows are recycled: a new row looks up its three text views once and caches them in a
 * ViewHolder tag, and a recycled row reuses that holder.
 */
package app.sms.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import java.util.ArrayList;

public final class PackageAdapter extends ArrayAdapter<SmsPackage> {
    /**
     * Must be an Activity, because getView casts it to get a layout inflater.
     */
    public Context context;
    public ArrayList<SmsPackage> items = new ArrayList<SmsPackage>();

    public int layoutResourceId;


    public static final class ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public TextView volumeView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();

            holder.titleView = row.findViewById(R.id.pkg_title);
            holder.priceView = row.findViewById(R.id.price);
            holder.volumeView = row.findViewById(R.id.volume);
            TextView activate = row.findViewById(R.id.activate);

            row.setTag(holder);


        } else {
            holder = (ViewHolder) row.getTag();
        }
        holder.titleView.setText(items.get(position).title);
        holder.priceView.setText(items.get(position).charges);
        holder.volumeView.setText(items.get(position).volume);
        // Price reads "Rs. " + charges + "/-", so charges "70" shows as Rs. 70/-.
        holder.priceView.setText(
                "Rs. " + items.get(position).charges + "/-"
        );

        return row;
    }


    public PackageAdapter(Context context, int layoutResourceId, ArrayList<SmsPackage> data) {

        super(context, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        // Stores the caller's list itself, so getView's positions index the same entries the
        // fragment added.
        this.items = data;

    }


}
