/*
 * Shows operator entries (ClickOperatorBean) in a grid, each cell holding an icon loaded with
 * Picasso and the provider name, and filters them by name. The constructor keeps a full copy in
 * arraylist, while OP_LIST is the list shown. filter() clears OP_LIST and refills it from that
 * copy, then notifies the view. OP_LIST is the caller's own list, changed in place, so filtering
 * also changes the list passed to the constructor.
 */
package com.beldero.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.model.ClickOperatorBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OperatorAdapter extends ArrayAdapter<String> {
    public static final String TAG;

    static {
        TAG = "OperatorAdapter";
    }

    public final Context CONTEXT;
    public List<ClickOperatorBean> OP_LIST;
    public String op = "";


    public List<ClickOperatorBean> arraylist;
    public LayoutInflater LAYOUT_INFLATER;

    /**
     * The full copy is taken here, so entries the caller adds to its list later cannot be found by
     * filter().
     */
    public OperatorAdapter(Context context, List<ClickOperatorBean> dialog_list, String op) {

        this.CONTEXT = context;
        this.OP_LIST = dialog_list;
        arraylist = new ArrayList<>();
        arraylist.addAll(OP_LIST);
        this.op = op;
        LAYOUT_INFLATER = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Counts OP_LIST rather than the ArrayAdapter's own items, so the grid follows the filtered
     * list.
     */
    @Override
    public int getCount() {
        return OP_LIST.size();
    }

    public static class ViewHolder {

        public TextView text;
        public ImageView image;

    }


    /**
     * Inflates and tags a new cell only when convertView is null; recycled cells reuse the
     * ViewHolder in their tag. A failed icon load shows a transparent drawable, and exceptions are
     * reported without a stack trace.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = LAYOUT_INFLATER;
            rowView = inflater.inflate(R.layout.gridview_layout_op, parent, false);

            // configure view holder
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) rowView.findViewById(R.id.android_gridview_image);
            viewHolder.text = (TextView) rowView.findViewById(R.id.android_gridview_text);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        try {

            if (!OP_LIST.isEmpty()) {

                Picasso.get().load(OP_LIST.get(position).getProvidericon())
                        .error(CONTEXT.getDrawable(R.drawable.ic_transparent)).into(holder.image);

                holder.text.setText(OP_LIST.get(position).getProvidername());

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return rowView;
    }

    // Filter the list by provider name
    public void filter(String charText) {
        // Matches case-insensitively on substrings in the default locale, so "net" keeps a
        // provider named "Example Net" and an empty query restores every entry. A null query
        // throws before clear(), so OP_LIST stays as it was.
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            OP_LIST.clear();
            if (charText.isEmpty()) {
                OP_LIST.addAll(arraylist);
            } else {
                for (ClickOperatorBean wp : arraylist) {
                    if (wp.getProvidername().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        OP_LIST.add(wp);
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Tells the grid that item ids stay the same when the data changes.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

}
