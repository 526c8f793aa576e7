package com.teldazo.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopPriceAdapter extends BaseAdapter {
	private DisplayImageOptions imageOptions;
	private JSONObject data = null;
	/**
	 * Each count is the number of entries plus one for the header slot. A count of 1 means an
	 * empty section whose slot still takes a position but shows nothing.
	 */
	private int eshopCount = 1;
	private int taobaoCount = 1;
	private int marketCount = 1;
	final ResultActivity activity;

	public ShopPriceAdapter(ResultActivity activity, JSONObject data) {
		super();
		this.activity = activity;
		this.data = data;
		try {
			// The taobaolist is read only when both other lists are empty, that is when the
			// product of their counts is 1. For example, 2 eshop entries and 0 market entries give
			// counts 3 and 1, a product of 3, so taobaoCount stays 1.
			eshopCount = this.data.getJSONArray("eshoplist").length() + 1;
			marketCount = this.data.getJSONArray("marketlist").length() + 1;
			if (eshopCount * marketCount == 1) {
				taobaoCount = this.data.getJSONArray("taobaolist").length() + 1;
			} else {
				taobaoCount = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			eshopCount = 1;
			taobaoCount = 1;
			marketCount = 1;
		}

		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_default_shop_logo_background)
				.showImageForEmptyUri(R.drawable.ic_default_shop_logo_background)
				.showImageOnFail(R.drawable.ic_default_shop_logo_background)
				.cacheInMemory(true).considerExifParams(true).cacheOnDisk(true).build();
	}

	/**
	 * Only rows inflated by getView come through here, so a null tag means a fresh row whose views
	 * still need to be looked up.
	 */
	private ShopPriceViewHolder getViewHolder(View convertView) {
		ShopPriceViewHolder viewHolder;
		if (convertView.getTag() == null) {
			viewHolder = new ShopPriceViewHolder(this);
			viewHolder.headerLayout = (LinearLayout) convertView
					.findViewById(R.id.query_result_shop_text_layout);
			viewHolder.headerText = (TextView) viewHolder.headerLayout
					.findViewById(R.id.query_result_shop_title_text);
			viewHolder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.query_result_shop_price_layout);
			viewHolder.logo = (ImageView) viewHolder.itemLayout
					.findViewById(R.id.query_result_shop_logo);
			viewHolder.shopName = (TextView) viewHolder.itemLayout
					.findViewById(R.id.query_result_shop_name);
			viewHolder.productName = (TextView) viewHolder.itemLayout
					.findViewById(R.id.query_result_product_name);
			viewHolder.priceText = (TextView) viewHolder.itemLayout
					.findViewById(R.id.query_result_price_text);
			viewHolder.arrowIcon = (ImageView) viewHolder.itemLayout
					.findViewById(R.id.query_result_arrow_icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShopPriceViewHolder) convertView.getTag();
		}
		return viewHolder;
	}

	private void bindEshop(ShopPriceViewHolder viewHolder, int position)
			throws JSONException {
		// Local position 0 is the header slot. It shows the title only when the section has
		// entries; otherwise both parts are hidden.
		if (position == 0) {
			if (eshopCount > 1) {
				viewHolder.itemLayout.setVisibility(View.GONE);
				viewHolder.headerLayout.setVisibility(View.VISIBLE);
				viewHolder.headerText.setText("商城价格");
			} else {
				viewHolder.itemLayout.setVisibility(View.GONE);
				viewHolder.headerLayout.setVisibility(View.GONE);
			}
		} else {
			// The entry index is position minus one, which skips the header slot; for example,
			// local position 3 reads eshoplist[2].
			JSONArray eshopArray = data.getJSONArray("eshoplist");
			viewHolder.itemLayout.setVisibility(View.VISIBLE);
			viewHolder.headerLayout.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(
					eshopArray.getJSONObject(position - 1).getString("slogo"),
					viewHolder.logo, imageOptions);
			viewHolder.shopName.setText(eshopArray.getJSONObject(position - 1)
					.getString("sname"));
			viewHolder.productName.setText(eshopArray
					.getJSONObject(position - 1).getString("pname"));
			viewHolder.priceText.setText("¥"
					+ eshopArray.getJSONObject(position - 1).getString("price"));
			String shopName = eshopArray.getJSONObject(position - 1).getString(
					"sname");
			// getView has already reset the arrow, the background and clickability. A recycled row
			// without a valid URL therefore stays unclickable even if it still holds an old
			// listener.
			if (!eshopArray.getJSONObject(position - 1).isNull("url")) {
				String url = eshopArray.getJSONObject(position - 1).getString(
						"url");
				if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
					viewHolder.arrowIcon.setVisibility(View.VISIBLE);
					viewHolder.itemLayout
							.setBackgroundResource(R.drawable.query_result_shop_item_backgroud);
					viewHolder.itemLayout.setOnClickListener(new EshopLinkListener(this, shopName, url));
				}
			}
		}
	}

	private void bindMarket(ShopPriceViewHolder viewHolder, int position)
			throws JSONException {
		if (position == 0) {
			if (marketCount > 1) {
				viewHolder.itemLayout.setVisibility(View.GONE);
				viewHolder.headerLayout.setVisibility(View.VISIBLE);
				viewHolder.headerText.setText("超市价格");
			} else {
				viewHolder.itemLayout.setVisibility(View.GONE);
				viewHolder.headerLayout.setVisibility(View.GONE);
			}
		} else {
			JSONArray marketArray = data.getJSONArray("marketlist");
			viewHolder.itemLayout.setVisibility(View.VISIBLE);
			viewHolder.headerLayout.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(
					marketArray.getJSONObject(position - 1).getString("slogo"),
					viewHolder.logo, imageOptions);
			viewHolder.shopName.setText(marketArray.getJSONObject(position - 1)
					.getString("sname"));
			// Only market rows use optString for "pname", so a missing name shows as empty instead
			// of aborting the row. Market rows never get a link.
			viewHolder.productName.setText(marketArray.getJSONObject(position - 1)
					.optString("pname"));
			viewHolder.priceText
					.setText("¥"
							+ marketArray.getJSONObject(position - 1)
									.getString("price"));
		}
	}

	private void bindTaobao(ShopPriceViewHolder viewHolder, int position) throws JSONException {
		if (position == 0) {
			if (taobaoCount > 1) {
				viewHolder.itemLayout.setVisibility(View.GONE);
				viewHolder.headerLayout.setVisibility(View.VISIBLE);
				viewHolder.headerText.setText("淘宝价格");
			} else {
				viewHolder.itemLayout.setVisibility(View.GONE);
				viewHolder.headerLayout.setVisibility(View.GONE);
			}
		} else {
			JSONArray taobaoArray = data.getJSONArray("taobaolist");
			viewHolder.itemLayout.setVisibility(View.VISIBLE);
			viewHolder.headerLayout.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(
					taobaoArray.getJSONObject(position - 1).getString("slogo"),
					viewHolder.logo, imageOptions);
			viewHolder.shopName.setText(taobaoArray.getJSONObject(position - 1)
					.getString("sname"));
			viewHolder.productName.setText(taobaoArray
					.getJSONObject(position - 1).getString("pname"));
			viewHolder.priceText
					.setText("¥"
							+ taobaoArray.getJSONObject(position - 1)
									.getString("price"));
			String shopName = taobaoArray.getJSONObject(position - 1).getString(
					"sname");
			if (!taobaoArray.getJSONObject(position - 1).isNull("url")) {
				String url = taobaoArray.getJSONObject(position - 1).getString(
						"url");
				if (url != null
						&& (url.startsWith("http://") || url
								.startsWith("https://"))) {
					viewHolder.arrowIcon.setVisibility(View.VISIBLE);
					viewHolder.itemLayout
							.setBackgroundResource(R.drawable.query_result_shop_item_backgroud);
					viewHolder.itemLayout
							.setOnClickListener(new TaobaoLinkListener(this,
									shopName, url));
				}
			}
		}
	}

	/**
	 * An all-empty result, where every count is 1, gives 0 rows; otherwise all three slots are
	 * counted, hidden ones included. For example, 2 eshop entries and 1 market entry give 3 + 2 +
	 * 1 = 6 positions.
	 */
	@Override
	public int getCount() {
		return eshopCount * marketCount * taobaoCount == 1 ? 0 : eshopCount
				+ marketCount + taobaoCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.query_result_price_list_item, null);
		}
		ShopPriceViewHolder viewHolder = getViewHolder(convertView);
		// These resets run on every bind because a recycled row may still carry link styling from
		// another position.
		viewHolder.itemLayout.setBackgroundColor(activity.getResources().getColor(
				R.color.common_view_background));
		viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
		viewHolder.itemLayout.setClickable(false);
		try {
			// With eshopCount 3 and marketCount 2, position 4 goes to bindMarket at local 1, which
			// is marketlist[0]. Position 5 goes to bindTaobao at local 0, its header slot.
			if (position < eshopCount) {
				bindEshop(viewHolder, position);
			} else if (position < eshopCount + marketCount) {
				bindMarket(viewHolder, position - eshopCount);
			} else {
				bindTaobao(viewHolder, position - eshopCount - marketCount);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
