/*
 * Supplies menu grid cells from a description layout, binding each item's icon and name into a
 * cell that is reused through a ViewHolder kept in the view's tag. filter rebuilds OP_LIST, the
 * caller's own list, from a snapshot copied at construction, then notifies the grid so getCount
 * and getView show only the matches.
 */
package com.beldero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.model.MenuTabBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuItemDescAdapter extends ArrayAdapter<String> {

    public final Context CONTEXT;
    /**
     * Displayed items; the same object the caller passed, so filtering changes that list.
     */
    public List<MenuTabBean> OP_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public String op;
    public static final String TAG = "MenuItemDescAdapter";
    /**
     * Snapshot that filter searches; it is fixed at construction.
     */
    public List<MenuTabBean> arraylist;


    public MenuItemDescAdapter(Context mContext, List<MenuTabBean> opList, String op) {
        this.CONTEXT = mContext;
        this.OP_LIST = opList;
        this.op = op;
        arraylist = new ArrayList<>();
        arraylist.addAll(opList);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return OP_LIST.size();
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder dataViewHolder;
        // No recycled view is available, so the cell is inflated and its child views cached in the
        // tag, letting later reuse skip findViewById.
        if (view == null) {
            view = LAYOUT_INFLATER.inflate(R.layout.gridview_layout_menu_desc, viewGroup, false);
            dataViewHolder = new ViewHolder();
            dataViewHolder.image = view.findViewById(R.id.android_gridview_image);
            dataViewHolder.text = view.findViewById(R.id.android_gridview_text);
            dataViewHolder.desc = view.findViewById(R.id.android_gridview_desc);
            view.setTag(dataViewHolder);
        } else {
            // view already defined, retrieve view holder
            dataViewHolder = (ViewHolder) view.getTag();
        }

        try {

            if (!OP_LIST.isEmpty()) {
                // Icon and name are overwritten on every call, so a recycled cell shows nothing of
                // its previous item in these two views.
                dataViewHolder.image.setImageResource(OP_LIST.get(i).getIcon());
                dataViewHolder.text.setText(OP_LIST.get(i).getName());

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return view;
    }

    public void filter(String newText) {
        try {
            // Matching is on the name with the query lowercased; e.g. "Set" becomes "set" and
            // keeps "Settings", and an empty query restores every snapshot item.
            newText = newText.toLowerCase(Locale.getDefault());
            OP_LIST.clear();

            if (newText.isEmpty()) {
                OP_LIST.addAll(arraylist);
            } else {
                for (MenuTabBean noteBean : arraylist) {
                    if (noteBean.getName().toLowerCase(Locale.getDefault()).contains(newText)) {
                        OP_LIST.add(noteBean);
                    } else if (noteBean.getName().toUpperCase(Locale.getDefault()).contains(newText)) {
                        OP_LIST.add(noteBean);
                    }
                }
            }
            // Notifying after the rebuild makes the grid recount from OP_LIST and redraw its
            // cells.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    public static class ViewHolder {
        public ImageView image;
        public TextView text, desc;
    }

}
