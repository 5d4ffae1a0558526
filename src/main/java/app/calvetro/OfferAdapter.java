/*
 * Binds DataOffer items into rows of the layout given at construction, showing each offer's title,
 * volume and formatted price. getView reuses recycled rows through a ViewHolder kept as the row's
 * tag, so the view lookups run only when a row is first inflated.
 */
package app.calvetro;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import java.util.ArrayList;

public final class OfferAdapter extends ArrayAdapter<DataOffer> {
  /**
   * Caches a row's text views so a recycled row skips findViewById.
   */
  public static final class ViewHolder {
    public TextView titleView;

    public TextView priceView;

    public TextView volumeView;
  }

  public int layoutResId;

  public Context context;

  public ArrayList<DataOffer> items = new ArrayList<>();

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      // context must be an Activity for this cast; passing parent with attachToRoot false gives
      // the row correct layout params without adding it yet.
      convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.titleView = (TextView) convertView.findViewById(R.id.pkg_title);
      viewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
      viewHolder.volumeView = (TextView) convertView.findViewById(R.id.volume);
      TextView activateView = (TextView) convertView.findViewById(R.id.activate);
      convertView.setTag(viewHolder);
    } else {
      // A recycled row always carries the holder set when it was first inflated.
      viewHolder = (ViewHolder) convertView.getTag();
    }

    DataOffer offer = this.items.get(position);
    viewHolder.titleView.setText(offer.title);
    viewHolder.priceView.setText(offer.charges);
    viewHolder.volumeView.setText(offer.volume);
    // Formats the price with a prefix and suffix, e.g. charges "20" becomes "Rs. 20/-".
    viewHolder.priceView.setText(new StringBuilder().append("Rs. ").append(offer.charges).append("/-").toString());
    return convertView;
  }

  /**
   * items refers to the list passed in, and getView indexes it by position, so positions match the
   * list order.
   */
  public OfferAdapter(Context context, int layoutResource, ArrayList<DataOffer> data) {
    super(context, layoutResource, data);
    this.layoutResId = layoutResource;
    this.context = context;
    this.items = data;
  }
}
