/*
 * Binds a list of selectable rows, each with an icon, a name, an optional note and, for the
 * checked row only, a check mark and the balance string given at construction. GATEWAY_LIST is the
 * caller's list itself, and filter swaps its contents for a new list and redraws everything.
 */
package com.beldero.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.model.MenuTabBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class GatewayAdapter extends RecyclerView.Adapter<GatewayAdapter.MyViewHolder> {

    public static final String TAG = GatewayAdapter.class.getSimpleName();
    public final Context CONTEXT;
    public List<MenuTabBean> ARRAY_LIST;
    /**
     * Read by every bind and by getItemCount; filter clears and refills it in place.
     */
    public List<MenuTabBean> GATEWAY_LIST;
    /**
     * Shown beside the check mark of the checked row only.
     */
    public String BAL;
    public LayoutInflater LAYOUT_INFLATER;

    public GatewayAdapter(Context context, List<MenuTabBean> gatewayBeanList, String balance) {
        this.CONTEXT = context;
        this.GATEWAY_LIST = gatewayBeanList;
        this.BAL = balance;

        ARRAY_LIST = new ArrayList<>();
        ARRAY_LIST.addAll(GATEWAY_LIST);

        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gateway_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            if (!GATEWAY_LIST.isEmpty()) {

                // The getIcon value is used as a drawable resource id.
                holder.upi_img.setImageResource(GATEWAY_LIST.get(position).getIcon());
                holder.text.setText(GATEWAY_LIST.get(position).getName());
                // A row with an empty note hides it, and a row with a note sets it back to VISIBLE,
                // so a recycled holder shows the note for later rows that do have one.
                if (!GATEWAY_LIST.get(position).getEnable().isEmpty()) {
                    holder.text_desc.setText(GATEWAY_LIST.get(position).getEnable());
                    holder.text_desc.setVisibility(View.VISIBLE);
                } else {
                    holder.text_desc.setVisibility(View.GONE);
                }
                // A row counts as checked when getId() and isCheck() compare equal with ==. Only
                // that row shows the mark and BAL, while other rows hide the mark with INVISIBLE,
                // which keeps its space, and clear any balance text left by a reused holder.
                if (GATEWAY_LIST.get(position).getId() == GATEWAY_LIST.get(position).isCheck()) {
                    holder.upi_check.setVisibility(View.VISIBLE);
                    holder.upi_balance.setText(BAL);
                } else {
                    holder.upi_check.setVisibility(View.INVISIBLE);
                    holder.upi_balance.setText("");
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return GATEWAY_LIST.size();
    }

    // Replaces the shown gateways with the given list
    @SuppressLint("NotifyDataSetChanged")
    public void filter(List<MenuTabBean> wpoList) {
        try {
            // An empty wpoList leaves nothing shown, and the refresh still runs so the list also
            // empties on screen.
            GATEWAY_LIST.clear();
            if (!wpoList.isEmpty()) {
                GATEWAY_LIST.addAll(wpoList);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Static, since it only holds the five views and reads no adapter state.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView upi_img;
        public ImageView upi_check;
        public TextView text;
        public TextView text_desc;
        public TextView upi_balance;

        public MyViewHolder(View vi) {
            super(vi);
            upi_img = vi.findViewById(R.id.upi_img);
            text = vi.findViewById(R.id.text);
            text_desc = vi.findViewById(R.id.text_desc);
            upi_check = vi.findViewById(R.id.upi_check);
            upi_balance = vi.findViewById(R.id.upi_balance);
        }

    }

}
