/*
 * Feeds a ListView with a package's tracking log, one row per entry of the response's "data"
 * array, showing the entry text, its clock time and a relative day label. The top row gets
 * delivered styling, with both connector lines hidden, when the response status is "delivered";
 * every other row gets normal styling. Rows are recycled through an ExpressViewHolder kept as the
 * view tag.
 */
package com.teldazo.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class ExpressAdapter extends BaseAdapter {
	final ResultActivity activity;
	JSONObject data;

	public ExpressAdapter(ResultActivity activity, JSONObject data) {
		super();
		this.activity = activity;
		this.data = data;
	}

	/**
	 * Compares whole days since the epoch in UTC by integer division of milliseconds by
	 * 86,400,000. For example, an entry at 23:00 UTC with now at 01:00 UTC the next day gives a
	 * difference of 1, so the label reads "yesterday" after only two hours. Future days produce an
	 * "N days later" label and older days an "N days ago" label.
	 */
	private String formatRelativeDay(long timestamp) {
		long nowDay = System.currentTimeMillis() / (3600 * 24 * 1000);
		long itemDay = timestamp / (3600 * 24 * 1000);
		String text;
		if (nowDay < itemDay) {
			text = (itemDay - nowDay) + "天后";
		} else {
			switch ((int) (nowDay - itemDay)) {
			case 0:
				text = "今天";
				break;
			case 1:
				text = "昨天";
				break;
			default:
				text = (nowDay - itemDay) + "天前";
			}
		}
		return text;
	}

	@Override
	public int getCount() {
		int length = 0;
		try {
			// A missing or non-array "data" key is printed and gives a count of 0, so the list
			// shows no rows.
			length = data.getJSONArray("data").length();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return length;
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpressViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.express_pack_status_item, null);
			viewHolder = new ExpressViewHolder(this);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.package_query_result_status_icon_image);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.package_query_result_status_title_text_view);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.package_query_result_status_time_text_view);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.package_query_result_status_text);
			viewHolder.lineUp = convertView
					.findViewById(R.id.package_query_result_status_icon_line_up_view);
			viewHolder.lineDown = convertView
					.findViewById(R.id.package_query_result_status_icon_line_down_view);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ExpressViewHolder) convertView.getTag();
		}

		try {
			JSONObject expressLog = data.getJSONArray("data").getJSONObject(
					position);
			viewHolder.contentView.setText(expressLog.getString("text"));
			DateFormat df = new SimpleDateFormat("M-d HH:mm");
			// "time" is in seconds, so it is scaled to milliseconds for both the Date and the day
			// label.
			long timestamp = expressLog.getLong("time") * 1000;
			viewHolder.timeView.setText(df.format(new Date(timestamp)));
			viewHolder.titleView.setText(formatRelativeDay(timestamp));
			// Both branches set every styled view, because a recycled row may still carry the
			// other style from its previous position.
			if (position == 0
					&& data.getString("status").equals("delivered")) {
				viewHolder.titleView
						.setBackgroundResource(R.drawable.express_delivered_title_background);
				viewHolder.icon
						.setBackgroundResource(R.drawable.express_delivered_icon);
				viewHolder.lineUp.setVisibility(View.INVISIBLE);
				viewHolder.lineDown.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.icon
						.setBackgroundResource(R.drawable.normal_express_icon);
				viewHolder.titleView
						.setBackgroundResource(R.drawable.normal_express_title_background);
				viewHolder.lineUp.setVisibility(View.VISIBLE);
				viewHolder.lineDown.setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
