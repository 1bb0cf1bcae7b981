/*
 * Shows past login sessions in a RecyclerView, one row per LastLogin with its device, IP,
 * location, a reformatted time and an icon chosen by device type. The constructor keeps the
 * caller's list as the live display list and copies it into a snapshot. filter clears the live
 * list and refills it from that snapshot, so getItemCount and onBindViewHolder always read the
 * current filtered result. Tapping a row's IP view opens a browser page about that address. Errors
 * while binding, clicking, filtering or parsing times are logged to Crashlytics instead of being
 * thrown.
 */
package com.beldero.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.model.LastLogin;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LoginDeviceAdapter extends RecyclerView.Adapter<LoginDeviceAdapter.MyViewHolder> {

    public final Context CONTEXT;
    public ProgressDialog pDialog;
    public static final String TAG = "LoginDeviceAdapter";
    /**
     * Live list that rows are drawn from; it is the same list object the caller passed in, so
     * filter clears and refills the caller's list too.
     */
    public List<LastLogin> LAST_LOGIN;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Snapshot of the items present at construction; filter always rebuilds from it, so items the
     * caller adds to its own list later are never found by a search.
     */
    public List<LastLogin> arraylist;
    public List<LastLogin> loadlist;


    public LoginDeviceAdapter(Context mContext, List<LastLogin> lastLogins) {
        this.CONTEXT = mContext;
        this.LAST_LOGIN = lastLogins;
        pDialog = new ProgressDialog(mContext);
        pDialog.setCancelable(false);

        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A copy is made rather than sharing the reference, so clearing LAST_LOGIN in filter does
        // not also empty the source the search reads from.
        arraylist = new ArrayList<>();
        arraylist.addAll(lastLogins);

        loadlist = new ArrayList<>();
        loadlist.addAll(lastLogins);

    }


    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lastlogin, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {

            if (LAST_LOGIN.size() > 0) {

                holder.device_name.setText(LAST_LOGIN.get(position).getDevice());
                holder.ip_address.setText(LAST_LOGIN.get(position).getIp());
                holder.location.setText(LAST_LOGIN.get(position).getLocation());
                // The timestamp is reformatted for display; a value that cannot be parsed is shown
                // as received.
                holder.timedate.setText(convertTime(LAST_LOGIN.get(position).getTimestamp()));


                // Type matching is exact and case-sensitive, so "Android" falls through to the
                // last branch, which also uses the Android icon; both image views always get the
                // same drawable.
                if (LAST_LOGIN.get(position).getType().equals("android")) {
                    holder.device_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_android_app_icon));
                    holder.type_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_android_app_icon));
                } else if (LAST_LOGIN.get(position).getType().equals("desktop")) {
                    holder.device_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_pc_icon));
                    holder.type_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_pc_icon));
                } else if (LAST_LOGIN.get(position).getType().equals("iphone")) {
                    holder.device_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_apple_iphone));
                    holder.type_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_apple_iphone));

                } else {
                    holder.device_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_android_app_icon));
                    holder.type_svg.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.last_android_app_icon));

                }

            }
        } catch (Exception e) {
            // Any failure above, such as a null type, is logged here, and views not yet set keep
            // what the recycled holder showed for its previous item.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // The count follows the filtered list, so a filter with no matches shows no rows.
        return LAST_LOGIN.size();
    }

    public void filter(String newText) {
        try {
            // Lowercasing both the query and each field with the default locale makes the match
            // case-insensitive.
            newText = newText.toLowerCase(Locale.getDefault());
            LAST_LOGIN.clear();
            // An empty query restores every snapshot item.
            if (newText.length() == 0) {
                LAST_LOGIN.addAll(arraylist);
            } else {
                // The else-if chain adds an item at most once even when several fields match;
                // device, timestamp, type and IP are checked, location is not. Example: "PC"
                // becomes "pc" and keeps a row whose device is "Office PC".
                for (LastLogin noteBean : arraylist) {
                    if (noteBean.getDevice().toLowerCase(Locale.getDefault()).contains(newText)) {
                        LAST_LOGIN.add(noteBean);
                    } else if (noteBean.getTimestamp().toLowerCase(Locale.getDefault()).contains(newText)) {
                        LAST_LOGIN.add(noteBean);
                    } else if (noteBean.getType().toLowerCase(Locale.getDefault()).contains(newText)) {
                        LAST_LOGIN.add(noteBean);
                    } else if (noteBean.getIp().toLowerCase(Locale.getDefault()).contains(newText)) {
                        LAST_LOGIN.add(noteBean);
                    }
                }
            }
            // Notifying after the rebuild makes the RecyclerView recount and redraw from the new
            // list contents.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView device_name, ip_address, location, timedate;
        public AppCompatImageView type_svg, device_svg;

        public MyViewHolder(View view) {
            super(view);
            device_name = view.findViewById(R.id.device_name);
            ip_address = view.findViewById(R.id.ip_address);
            location = view.findViewById(R.id.location);
            timedate = view.findViewById(R.id.timedate);
            device_svg = view.findViewById(R.id.device_svg);
            type_svg = view.findViewById(R.id.type_svg);
            // Only the view with id ip gets a listener; the rest of the row is not clickable.
            view.findViewById(R.id.ip).setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.ip) {
                    // The position is read at click time so the tap maps to the row's current item
                    // after filtering; with no position, getAdapterPosition returns NO_POSITION,
                    // the get throws and the catch logs it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://whatismyipaddress.com/ip/" + LAST_LOGIN.get(getAdapterPosition()).getIp()));
                    CONTEXT.startActivity(browserIntent);

                }

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }


        }
    }

    /**
     * Turns a "yyyy-MM-dd'T'HH:mm:ss" string into day-month-year with a 12-hour clock, dropping
     * seconds, e.g. a time of 14:05:30 displays as 02:05 PM; the English locale keeps the AM/PM
     * text fixed whatever the device language.
     */
    private String convertTime(String myDateString) {
        try {
            SimpleDateFormat datSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            // parse(String) reads from the start and ignores trailing text such as fractional
            // seconds; a null or malformed string throws, and the catch returns the input
            // unchanged.
            Date dats = datSDF.parse(myDateString);
            SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.ENGLISH);
            return displayDateFormat.format(dats);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
            return myDateString;
        }
    }
}
