/*
 * Shows operator entries (ClickOperatorBean) as grid cells, each with an icon loaded by Picasso
 * and the provider name, and filters them by name. The constructor copies the given list into
 * arraylist; OP_LIST stays the caller's own list and is what the grid shows. filter() clears
 * OP_LIST in place and rebuilds it from the copy, so the caller's list changes too. A failed icon
 * load falls back to the tower drawable, and the cells use the gridview_layout_op_list layout.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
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

public class OperatorListAdapter extends ArrayAdapter<String> {
    public static final String TAG;

    static {
        TAG = "OperatorListAdapter";
    }

    public final Context CONTEXT;
    public List<ClickOperatorBean> OP_LIST;
    public String op = "";


    public List<ClickOperatorBean> arraylist;
    /**
     * Non-cancellable progress dialog, created in the constructor.
     */
    public ProgressDialog pDialog;
    public LayoutInflater LAYOUT_INFLATER;

    /**
     * The copy taken here is the only source filter() searches, so later additions to the caller's
     * list are not found by it.
     */
    public OperatorListAdapter(Context context, List<ClickOperatorBean> dialog_list, String op) {

        this.CONTEXT = context;
        this.OP_LIST = dialog_list;
        arraylist = new ArrayList<>();
        arraylist.addAll(OP_LIST);
        this.op = op;
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Counts OP_LIST rather than the ArrayAdapter's own items, so the grid follows whatever
     * filter() left in it.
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
     * Creates a cell and its ViewHolder only when convertView is null, and reuses the tagged
     * holder otherwise. Exceptions are reported to Crashlytics without a stack trace, and the cell
     * is returned anyway.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = LAYOUT_INFLATER;
            rowView = inflater.inflate(R.layout.gridview_layout_op_list, parent, false);

            // configure view holder
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.image = rowView.findViewById(R.id.android_gridview_image);
            viewHolder.text = rowView.findViewById(R.id.android_gridview_text);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        try {

            if (!OP_LIST.isEmpty()) {

                Picasso.get().load(OP_LIST.get(position).getProvidericon())
                        .error(R.drawable.tower).into(holder.image);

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
        // Lowercases both sides in the default locale and keeps names containing the query, e.g.
        // "tel" keeps "Example Tel". An empty query restores every entry, and a null query throws
        // before OP_LIST is cleared.
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            OP_LIST.clear();
            if (charText.length() == 0) {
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
