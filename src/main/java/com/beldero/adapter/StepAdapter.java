/*
 * Shows an array of instruction strings as a list, one row per entry with an icon and text, styled
 * by the TYPE given to the constructor. TYPE "STEP" draws the pointing_point icon with black text;
 * "NOTE" draws a star with text coloured from AppConfig.FAILED. For any other type, a new row
 * keeps the widgets as the layout inflates them, and a recycled row keeps what it showed before.
 */
package com.beldero.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.config.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

public class StepAdapter extends ArrayAdapter<String> {
    public static final String TAG = "StepAdapter";
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public String[] LIST;
    public String TYPE;

    public StepAdapter(Context context, String[] listString, String type) {

        this.CONTEXT = context;
        this.LIST = listString;
        this.TYPE = type;
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One row per array element, so the count is just the array length.
        return LIST.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LAYOUT_INFLATER.inflate(R.layout.list_step, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.step1);
            holder.text = (TextView) convertView.findViewById(R.id.ref_step1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // equals is case-sensitive, so "step" matches neither branch. TYPE is the receiver of
            // equals, so a null TYPE throws and is caught below.
            if (LIST.length > 0 && TYPE.equals("STEP")) {
                holder.image.setImageResource(R.drawable.pointing_point);
                holder.text.setText(LIST[position]);
                holder.text.setTextColor(Color.BLACK);
            } else if (LIST.length > 0 && TYPE.equals("NOTE")) {
                holder.image.setImageResource(R.drawable.star);
                holder.text.setText(LIST[position]);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // That lands in the catch, which logs to Crashlytics but, unlike the other
                // adapters, prints no stack trace.
                holder.text.setTextColor(Color.parseColor(AppConfig.FAILED));
            }
        } catch (Exception e){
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
    }

}
