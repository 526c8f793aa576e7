/*
 * Lists products from a JSON array on the image search result screen, one item_product row per
 * array element. Each row binds the element's name and price and loads its product image and logo
 * through the image loader; tapping it opens the element's url in BrowserActivity. Rows are
 * recycled through a ProductViewHolder tag. An element missing any expected field is shown blank
 * and cannot be tapped.
 */
package com.teldazo.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductAdapter extends BaseAdapter {

    /**
     * Must be non-null, since getCount calls length() on it directly.
     */
    private JSONArray jsonArray;
    final ImageSearchResult activity;

    private DisplayImageOptions imageOptions;

    public ProductAdapter(ImageSearchResult activity, JSONArray jsonArray) {
        // Product images are cached in memory and on disk, and show the default image while
        // loading or when the URI is empty.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_image).showImageForEmptyUri(R.drawable.default_image).build();

        this.activity = activity;
        this.jsonArray = jsonArray;
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns null after printing the trace when the position is out of range or the element
        // is not a JSON object.
        try {
            return jsonArray.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_product, null);
            viewHolder = new ProductViewHolder(activity);
            viewHolder.image = (ImageView) view.findViewById(R.id.image);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.price = (TextView) view.findViewById(R.id.price);
            viewHolder.logo = (ImageView) view.findViewById(R.id.logo);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) view.getTag();
        }

        // Any missing key aborts binding for this row, which is then cleared so a recycled view
        // keeps nothing of the item it last showed.
        try {
            JSONObject json = jsonArray.getJSONObject(i);
            String name = json.getString("name");
            String url = json.getString("url");
            // A currency sign is prefixed to the price text unchanged, so a price of "12.50" shows
            // as that sign followed by 12.50.
            String price = "\u00a5" + json.getString("price");
            String image = json.getString("hit_image");
            String slogo = json.getString("slogo");
            JSONArray images = json.getJSONArray("images");
            // Prefer the full image URL whose path ends with the hit image.
            for (int j = 0; j < images.length(); j++) {
                // Only the first match is taken: for hit_image "a.jpg" and images ["x/b.jpg",
                // "x/a.jpg"], image becomes "x/a.jpg"; with no match the hit_image value is used
                // as is.
                if (images.getString(j).endsWith(image)) {
                    image = images.getString(j);
                    break;
                }
            }

            ImageLoader.getInstance().displayImage(image, viewHolder.image, imageOptions);

            // The logo uses the loader's default options, so it gets none of the caching or
            // placeholder set above.
            ImageLoader.getInstance().displayImage(slogo, viewHolder.logo);

            viewHolder.name.setText(name);
            viewHolder.price.setText(price);

            // A new listener on each bind, so a recycled row opens the url of the item it now
            // shows.
            view.setOnClickListener(new ProductClickListener(this, url));
        } catch (JSONException e) {
            e.printStackTrace();
            // A null URI counts as empty, so the product image falls back to the default image
            // from the options above.
            ImageLoader.getInstance().displayImage(null, viewHolder.image, imageOptions);
            ImageLoader.getInstance().displayImage(null, viewHolder.logo);
            viewHolder.name.setText("");
            viewHolder.price.setText("");
            view.setOnClickListener(null);
        }

        return view;
    }
}
