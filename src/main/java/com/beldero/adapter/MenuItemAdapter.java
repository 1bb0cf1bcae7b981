/*
 * Supplies menu grid cells, each showing a name with either a Lottie animation or a static image
 * depending on the item's enable flag. getView reuses recycled cells through a ViewHolder stored
 * in the view's tag. filter rebuilds OP_LIST, which is the caller's list, from a snapshot taken at
 * construction and then notifies the grid, so getCount and getView reflect only the matching
 * items.
 */
package com.beldero.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.beldero.R;
import com.beldero.model.MenuTabBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuItemAdapter extends ArrayAdapter<String> {

    public final Context CONTEXT;
    /**
     * Displayed items; it is the caller's own list object, so filter changes the caller's list.
     */
    public List<MenuTabBean> OP_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public String op;
    public static final String TAG = "MenuItemAdapter";
    /**
     * Construction-time snapshot that filter searches; later additions to the caller's list are
     * not in it.
     */
    public List<MenuTabBean> arraylist;


    public MenuItemAdapter(Context mContext, List<MenuTabBean> opList, String op) {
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
        // A null view means no recycled cell is available, so one is inflated and its child
        // lookups are cached in the tag; otherwise the cached holder spares repeated findViewById
        // calls.
        if (view == null) {
            view = LAYOUT_INFLATER.inflate(R.layout.gridview_layout_menu, viewGroup, false);
            dataViewHolder = new ViewHolder();
            dataViewHolder.image = view.findViewById(R.id.android_gridview_image);

            dataViewHolder.lottie = view.findViewById(R.id.android_gridview_lottie);
            dataViewHolder.text = view.findViewById(R.id.android_gridview_text);
            view.setTag(dataViewHolder);
        } else {
            // view already defined, retrieve view holder
            dataViewHolder = (ViewHolder) view.getTag();
        }

        try {

            if (!OP_LIST.isEmpty()) {

                // enable is compared with the exact string "true"; anything else, including
                // "TRUE", takes the static-image branch, and a null value throws and is logged.
                if (OP_LIST.get(i).getEnable().equals("true")) {
                    // Both branches set both visibilities because a recycled cell may still show
                    // the other view from its previous item.
                    dataViewHolder.image.setVisibility(View.GONE);
                    dataViewHolder.lottie.setVisibility(View.VISIBLE);
                    // The same icon value feeds the animation here and the image resource in the
                    // other branch.
                    dataViewHolder.lottie.setAnimation(OP_LIST.get(i).getIcon());
                    dataViewHolder.text.setText(OP_LIST.get(i).getName());
                } else {
                    dataViewHolder.lottie.setVisibility(View.GONE);
                    dataViewHolder.image.setVisibility(View.VISIBLE);
                    dataViewHolder.image.setImageResource(OP_LIST.get(i).getIcon());
                    dataViewHolder.text.setText(OP_LIST.get(i).getName());
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return view;
    }

    public void filter(String newText) {
        try {
            // Matching is on the name only, with the query lowercased; e.g. "Pay" becomes "pay"
            // and keeps "Payments", while an empty query restores all snapshot items.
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
        public LottieAnimationView lottie;
        public TextView text;
    }

}
