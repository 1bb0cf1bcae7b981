/*
 * Renders queued recharge entries (amount, remark, time) for a sticky-header list and filters them
 * by text. The constructor keeps the caller's list as QUE_RECH_LIST, which getCount and getView
 * read, and takes two copies of it, arraylist and loadlist. filter rebuilds QUE_RECH_LIST from the
 * arraylist copy, so the full set comes back after any number of searches. Because QUE_RECH_LIST
 * is the caller's own list object, filtering also changes the caller's list. Headers are empty
 * list_header rows grouped by blocks of 100 positions.
 */
package com.beldero.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.model.QueRechargeBean;
import com.beldero.utilities.DateTimeHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class QueRechargeAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, View.OnClickListener {

	public static final String TAG = "QueRechargeAdapter";

	public final Context CONTEXT;
	public List<QueRechargeBean> QUE_RECH_LIST;
	public LayoutInflater LAYOUT_INFLATER;
	public ProgressDialog pDialog;
	public SessionManager session;
	/**
	 * Copy taken once at construction, and filter searches only this copy. Entries added to the
	 * caller's list later are not searchable and are dropped by the next filter call.
	 */
	public List<QueRechargeBean> arraylist;
	public List<QueRechargeBean> loadlist;

	public RequestListener _requestListener;

	public QueRechargeAdapter(Context context, List<QueRechargeBean> queRechargeBeanList) {

		this.CONTEXT = context;
		this.QUE_RECH_LIST = queRechargeBeanList;
		session = new SessionManager(CONTEXT);
		pDialog = new ProgressDialog(CONTEXT);
		pDialog.setCancelable(false);
		LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arraylist = new ArrayList<QueRechargeBean>();
		this.arraylist.addAll(QUE_RECH_LIST);
		this.loadlist = new ArrayList<QueRechargeBean>();
		this.loadlist.addAll(QUE_RECH_LIST);
	}

	@Override
	public int getCount() {
		return QUE_RECH_LIST.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// convertView is null only for a fresh row; a recycled row reuses the holder stored in its
		// tag, which avoids repeating the findViewById calls.
		if (convertView == null) {
			convertView = LAYOUT_INFLATER.inflate(R.layout.list_qrecharge, parent, false);
			holder = new ViewHolder();
			holder.bal = (TextView) convertView.findViewById(R.id.bal);
			holder.info = (TextView) convertView.findViewById(R.id.info);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			if (QUE_RECH_LIST.size() > 0 && QUE_RECH_LIST != null) {
				// The amount is shown after AppConfig.RUPEE_SIGN, so an amount of "150" appears as
				// that sign followed by 150.
				holder.bal.setText(AppConfig.RUPEE_SIGN + QUE_RECH_LIST.get(position).getAmt());
				holder.info.setText(QUE_RECH_LIST.get(position).getRemark());

				try {
					// The literal text "null" is shown as is rather than parsed. Any other value
					// goes through DateTimeHelper. If parsing fails, the inner catch shows the raw
					// timestamp, so the row still has a time.
					if (!QUE_RECH_LIST.get(position).getTimestamp().equals("null")) {
						Date date = DateTimeHelper.parseDateFormat(QUE_RECH_LIST.get(position).getTimestamp());
						holder.time.setText(DateTimeHelper.toLocaleDateMonth(date));
					} else {
						holder.time.setText(QUE_RECH_LIST.get(position).getTimestamp());
					}
				} catch (Exception e){
					holder.time.setText(QUE_RECH_LIST.get(position).getTimestamp());
					FirebaseCrashlytics.getInstance().log(TAG);
					FirebaseCrashlytics.getInstance().recordException(e);
					e.printStackTrace();
				}
			}
		} catch (Exception e){
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			// Header rows are inflated from list_header with nothing bound, so every header looks
			// the same.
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
		// Integer division groups rows into blocks of 100: positions 0–99 get id 0, and position
		// 250 gets 250 / 100 = 2. A new header starts where the id changes.
		return position / 100;
	}

	/**
	 * Holds no views; getHeaderView only stores it as a tag.
	 */
	public static class HeaderViewHolder {

	}

	public static class ViewHolder {
		public TextView bal;
		public TextView info;
		public TextView time;
		public TextView cr;
		public TextView dr;
	}

	/**
	 * Matching is a case-insensitive substring test on amount, remark or timestamp, lowercased
	 * with the default locale. The else-if chain adds each entry at most once even when several
	 * fields match. For example, "50" keeps an entry with amount "150" and one whose remark
	 * contains "50". A null charText throws before the clear, leaving the list as it was.
	 */
	public void filter(String charText) {
		try {
			charText = charText.toLowerCase(Locale.getDefault());
			QUE_RECH_LIST.clear();
			if (charText.length() == 0) {
				QUE_RECH_LIST.addAll(arraylist);
			} else {
				for (QueRechargeBean wp : arraylist) {
					if (wp.getAmt().toLowerCase(Locale.getDefault()).contains(charText)) {
						QUE_RECH_LIST.add(wp);
					} else if (wp.getRemark().toLowerCase(Locale.getDefault()).contains(charText)) {
						QUE_RECH_LIST.add(wp);
					} else if (wp.getTimestamp().toLowerCase(Locale.getDefault()).contains(charText)) {
						QUE_RECH_LIST.add(wp);
					}
				}
			}
			// The list was changed in place, so this makes the ListView call getCount and getView
			// again.
			notifyDataSetChanged();
		} catch (Exception e){
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public void onClick(View view) {
	}
}
