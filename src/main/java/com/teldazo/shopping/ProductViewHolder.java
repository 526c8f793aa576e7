/*
 * Caches a product row's four views, filled at inflation and read back from the tag.
 */
package com.teldazo.shopping;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
    ImageView image;
    TextView name;
    TextView price;
    ImageView logo;

    final ImageSearchResult result;

    ProductViewHolder(ImageSearchResult result)
    {
        this.result = result;
    }
}
