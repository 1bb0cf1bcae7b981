/*
 * Shows one grid cell per TabBean, with an icon resource and a name. The row count and the
 * contents come from OP_LIST rather than the ArrayAdapter's own items. Inflated cells are reused
 * through a ViewHolder stored as the view tag.
 */
package com.beldero.usingupi.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.model.TabBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.List;

public class UPIAdapter extends ArrayAdapter<String> {
    public static final String TAG = "UPIAdapter";
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public List<TabBean> OP_LIST;
    public String op;

    public UPIAdapter(Context context, List<TabBean> OP_LIST, String op) {
        this.CONTEXT = context;
        this.OP_LIST = OP_LIST;
        this.op = op;
        // The inflater is looked up once here and reused for every new cell.
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder holder;
        // A new cell is inflated only when there is nothing to recycle. Its two child views are
        // cached in the holder so recycled cells skip findViewById.
        if (convertView == null) {

            convertView = LAYOUT_INFLATER.inflate(
                    R.layout.gridview_layout_upi, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.android_gridview_image);
            holder.text = (TextView) convertView
                    .findViewById(R.id.android_gridview_text);


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        try {
            if (OP_LIST.size() > 0 && OP_LIST != null) {

                // getIcon supplies a drawable resource id, and getName supplies the label for the
                // same position.
                holder.image.setImageResource(OP_LIST.get(position).getIcon());

                holder.text.setText(OP_LIST.get(position).getName());

            }
        } catch (Exception e) {
            // A bad position or a bad resource id is recorded to Crashlytics, and the cell is
            // returned with whatever it last showed.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException( e);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids to the list, so item ids are expected not to change for the same
        // data.
        return true;
    }



    @Override
    public int getCount() {

        // The count comes from OP_LIST, so it must match the positions passed to getView.
        return OP_LIST.size();
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView text;
    }

}
