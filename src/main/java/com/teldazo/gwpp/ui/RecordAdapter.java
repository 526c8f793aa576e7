/*
 * Feeds a history list. setItems swaps in a list of BarcodeHistory records and triggers a redraw,
 * and getView binds each record's image, name and age into a recycled row. Rows keep their child
 * views in a ViewHolder stored as the view tag, and images load asynchronously through the shared
 * ImageLoader.
 */
package com.teldazo.gwpp.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldazo.dao.BarcodeHistory;
import com.teldazo.shopping.R;

import java.util.List;

class RecordAdapter extends BaseAdapter {
    final HistoryFragment host;
    /**
     * Raw list whose elements getView casts to BarcodeHistory; a null list yields a count of zero.
     */
    public List items;
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_goods).showImageForEmptyUri(R.drawable.icon_goods).showImageOnFail(
            R.drawable.icon_goods).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    private DisplayImageOptions placeholderOptions = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.icon_error)
            .showImageOnFail(R.drawable.icon_error).showImageOnLoading(R.drawable.icon_error).cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true).build();

    public RecordAdapter(HistoryFragment host) {
        this.host = host;
    }

    /**
     * Without notifyDataSetChanged the list view would keep showing the rows of the previous list.
     */
    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is just the position, so ids are not stable across calls to setItems.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle; otherwise the holder from the tag is
        // reused and the findViewById lookups are skipped.
        if (view == null) {
            holder = new ViewHolder(host);
            view = LayoutInflater.from(host.getActivity()).inflate(R.layout.history_list_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.time = (TextView) view.findViewById(R.id.time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BarcodeHistory bh = (BarcodeHistory) items.get(position);
        String iconUri = bh.getImageUrl();
        // Local image records are stored as absolute file paths
        if (iconUri.startsWith("/") && bh.getType().equals("IMG")) {
            iconUri = "file://" + iconUri;
        }
        // Uses placeholderOptions, so both loading and failure show icon_error, and loaded images
        // are cached in memory and on disk.
        ImageLoader.getInstance().displayImage(iconUri, holder.icon,
                placeholderOptions);
        holder.title.setText(bh.getName());
        long time = bh.getCrateTime();
        // Age in milliseconds; the branches below divide it with integer truncation. Example:
        // 5,400,000 ms (90 minutes) gives 0 days, so the hour branch shows 1 hour.
        long timeOffset = System.currentTimeMillis() - time;
        // Records younger than a day show a relative time
        if (timeOffset / (1000 * 3600 * 24) >= 1) {
            holder.time.setText(HistoryFragment.formatDate(time));
        } else if (timeOffset / (1000 * 3600) >= 1) {
            holder.time.setText((timeOffset / 1000 / 3600) + "小时前");
        } else if (timeOffset / (1000 * 60) >= 1) {
            holder.time.setText((timeOffset / 1000 / 60) + "分钟前");
        } else {
            holder.time.setText((timeOffset / 1000 ) + "秒前");
        }
        return view;
    }
}
