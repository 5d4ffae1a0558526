/*
 * Adapts a list of plans to rows of the ptcl_adapter layout, showing each plan's title, formatted
 * price and volume. Recycled rows are reused through a view holder stored in the row's tag.
 */
package ptcl.listing;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appstornado.allnetworkpackages.allsimpackages.R;

import java.util.ArrayList;

import text.PrefixBuilder;

public final class PtclPlanAdapter extends ArrayAdapter<PtclPlan>
{
    public int layoutId;
    public Context context;
    public ArrayList<PtclPlan> plans;

    /**
     * The context must be an Activity, because getView casts it to reach the layout inflater.
     */
    public PtclPlanAdapter(Context context, ArrayList<PtclPlan> plans)
    {
        super(context, R.layout.ptcl_adapter, plans);
        layoutId = R.layout.ptcl_adapter;
        this.context = context;
        this.plans = plans;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PlanViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its text
        // views are cached in a holder via setTag; otherwise the holder is read back from the tag.
        if (convertView == null)
        {
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutId, parent, false);
            holder = new PlanViewHolder();
            holder.titleView = convertView.findViewById(R.id.pkg_title);
            holder.priceView= convertView.findViewById(R.id.price);
            holder.volumeView= convertView.findViewById(R.id.volume);
            TextView activate = convertView.findViewById(R.id.activate);
            convertView.setTag(holder);
        }
        else
            holder = (PlanViewHolder) convertView.getTag();

        PtclPlan plan = plans.get(position);
        holder.titleView.setText(plan.title);
        holder.priceView.setText(plan.charges);
        holder.volumeView .setText(plan.volume);
        // This second setText replaces the plain charges set above, so the price row shows the
        // charges wrapped by the "Rs. " prefix and the "/-" suffix through PrefixBuilder.
        holder.priceView.setText(PrefixBuilder.startBuilder("Rs. ").append(plan.charges).append("/-").toString());
        return convertView;
    }

    /**
     * Caches a row's three text views so that recycled rows skip the findViewById lookups.
     */
    public static final class PlanViewHolder
    {
        public TextView titleView;
        public TextView priceView;
        public TextView volumeView;
    }
}
