/*
 * Lists the user's bank accounts in a sticky-header list and narrows them by a search string.
 * BANK_LIST is the caller's list itself and drives getCount and getView, while arraylist holds a
 * copy of the rows present at construction. filter rebuilds BANK_LIST from arraylist on every
 * call, so the caller's list changes with each search.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.model.BankBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class BankAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, View.OnClickListener {

    public static final String TAG = "BankAdapter";
    // Declare Variables
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public List<BankBean> BANK_LIST;
    /**
     * The full set of rows taken at construction; filter restores from it. Rows added to the
     * caller's list afterwards are not in it, so the next filter call drops them.
     */
    public List<BankBean> arraylist;
    public List<BankBean> loadlist;

    ////////////.............Progress Dialog.........//////////////

    public ProgressDialog pDialog;



    ///////...........Array Adapter...........///////

    public BankAdapter(Context context, List<BankBean> listcontact) {


        this.CONTEXT = context;
        this.BANK_LIST = listcontact;

        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<>();
        arraylist.addAll(BANK_LIST);
        loadlist = new ArrayList<>();
        loadlist.addAll(BANK_LIST);

    }

    @Override
    public int getCount() {
        return BANK_LIST.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null) {

            convertView = LAYOUT_INFLATER.inflate(R.layout.list_bank, parent,false);
            holder = new ViewHolder();

            holder.bank_name = convertView.findViewById(R.id.bank_name);
            holder.branch_name = convertView.findViewById(R.id.branch_name);
            holder.ifsc =  convertView.findViewById(R.id.ifsc);
            holder.ac_name =  convertView.findViewById(R.id.ac_name);
            holder.ac_no =  convertView.findViewById(R.id.ac_number);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A failure while binding is recorded to Crashlytics. The row then keeps the text its
        // reused view already had for any field not yet set.
        try {
            if (BANK_LIST.size() > 0 && BANK_LIST != null) {
                holder.bank_name.setText(BANK_LIST.get(position).getBankname());
                holder.branch_name.setText(BANK_LIST.get(position).getBranchname());
                holder.ifsc.setText(BANK_LIST.get(position).getIfsc());
                holder.ac_name.setText(BANK_LIST.get(position).getAccountname());
                holder.ac_no.setText(BANK_LIST.get(position).getAccountnumber());
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return convertView;
    }



    public static class ViewHolder {

        /**
         * Cached row views, so findViewById runs only when a row is first inflated.
         */
        public TextView bank_name,branch_name, ac_no, ac_name, ifsc;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(CONTEXT).inflate(R.layout.list_header, parent, false);
            holder = new HeaderViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows are grouped into blocks of 100 per header. For example, position 150 gets header 1.
        return position / 100;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Does a case-insensitive substring search over bank name, IFSC, account number, account name
     * and branch name. Each row is added at most once, and an empty string restores all rows. A
     * null field throws after the clear, leaving BANK_LIST with only the rows matched before it
     * and without notifying the list.
     */
    public void filter(String charText) { try {
        charText = charText.toLowerCase(Locale.getDefault());
        BANK_LIST.clear();
        if (charText.length() == 0) {
            BANK_LIST.addAll(arraylist);
        } else {
            for (BankBean wp : arraylist) {
                if (wp.getBankname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    BANK_LIST.add(wp);
                }else if (wp.getIfsc().toLowerCase(Locale.getDefault()).contains(charText)) {
                    BANK_LIST.add(wp);
                }
                else if (wp.getAccountnumber().toLowerCase(Locale.getDefault()).contains(charText)) {
                    BANK_LIST.add(wp);
                }
                else if (wp.getAccountname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    BANK_LIST.add(wp);
                }
                else if (wp.getBranchname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    BANK_LIST.add(wp);
                }

            }
        }

        notifyDataSetChanged();
    } catch (Exception e) {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
    }
    }


    public static class HeaderViewHolder {
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
