/*
 * Fills a grid of report tiles, each showing an icon, a name and an optional description from a
 * TabBean. getCount and getView read OP_LIST, the caller's list held by reference. Views are
 * recycled through a ViewHolder kept in each view's tag, and binding errors are logged to
 * Crashlytics instead of breaking the grid.
 */
package com.beldero.adapter;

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

public class ReportsAdapter extends ArrayAdapter<String> {
    public static final String TAG = "ReportsAdapter";
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public List<TabBean> OP_LIST;
    public String op;
    public ReportsAdapter(Context context, List<TabBean> opBeanList, String op) {

        this.CONTEXT = context;
        this.OP_LIST = opBeanList;
        this.op = op;
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return OP_LIST.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LAYOUT_INFLATER.inflate(R.layout.gridview_dmr_report, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.android_gridview_image);
            holder.text = (TextView) convertView.findViewById(R.id.android_gridview_text);
            holder.desc = (TextView) convertView.findViewById(R.id.android_gridview_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            if (OP_LIST.size() > 0) {
                // getIcon yields a drawable resource id that goes straight to setImageResource.
                holder.image.setImageResource(OP_LIST.get(position).getIcon());
                holder.text.setText(OP_LIST.get(position).getName());
                // A description shows only when it is non-null and longer than one character, so a
                // single character such as "-" counts as absent. INVISIBLE keeps the space the
                // text would take, so the tile layout does not shift between tiles with and
                // without a description. Both branches set visibility because recycled tiles keep
                // their last state.
                if(OP_LIST.get(position).getDesc() != null && OP_LIST.get(position).getDesc().length() > 1){
                    holder.desc.setVisibility(View.VISIBLE);
                    holder.desc.setText(OP_LIST.get(position).getDesc());
                } else {
                    holder.desc.setVisibility(View.INVISIBLE);
                }

            }
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView text;
        public TextView desc;
    }

}
