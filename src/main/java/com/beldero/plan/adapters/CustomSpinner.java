/*
 * Adapts a list of ItemData into spinner rows that each show an icon and a caption, and uses the
 * same row for the drop-down list.
 */
package com.beldero.plan.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldero.R;
import com.beldero.plan.model.ItemData;

import java.util.ArrayList;

public class CustomSpinner extends ArrayAdapter<ItemData> {
    public ArrayList<ItemData> list;
    public int textsize, imgsize, textcolor;
    public Activity context;
    public LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so after a call they refer to the most recently built row.
     */
    public View itemView;
    public ImageView imageView;
    public TextView textView;

    public CustomSpinner(Context context1, int textViewResourceId, ArrayList<ItemData> list2, int text_size, int text_color, int img_width) {
        super(context1, textViewResourceId, list2);
        this.list = list2;
        this.textsize = text_size;
        this.imgsize = img_width;
        this.textcolor = text_color;
        inflater = (LayoutInflater) context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds a fresh row on each call without reusing convertView. A nonzero imgsize sets a square
     * icon in pixels, so 48 gives a 48 by 48 icon. A nonzero textsize goes to setTextSize, which
     * reads it as scaled pixels. Zero in any setting keeps the layout's own value.
     */
    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        itemView = inflater.inflate(R.layout.spinner_custom, parent, false);
        imageView = itemView.<ImageView>findViewById(R.id.custome_image);
        if (imgsize == 0) {
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgsize, imgsize);
            imageView.setLayoutParams(params);
        }
        imageView.setImageResource(list.get(position).getIcon());
        textView = itemView.<TextView>findViewById(R.id.custome_txt);
        if (textsize == 0) {
        } else {
            textView.setTextSize(textsize);
        }
        // Zero means keep the layout color, so a fully transparent color value of 0 cannot be
        // applied through this adapter.
        if (textcolor == 0) {
        } else {
            textView.setTextColor(textcolor);
        }
        textView.setText(list.get(position).getText());
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
