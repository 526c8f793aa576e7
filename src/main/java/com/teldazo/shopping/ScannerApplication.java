/*
 * Sets up process-wide singletons once at app start: the barcode decoder switched to format code
 * 2, the config store, and the image loader. ResultActivity and ShopPriceAdapter call
 * ImageLoader.getInstance() without initialising it, so they depend on this step.
 */
package com.teldazo.shopping;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.teldazo.gwpp.util.ConfigStore;

public class ScannerApplication extends Application {

	private void initImageLoader() {
		// These defaults scale images exactly to the target view and cache them in memory and on
		// disk; callers that pass their own options override them.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnLoading(R.drawable.ic_default_item_logo_background)
				.showImageForEmptyUri(R.drawable.ic_default_item_logo_background)
				.showImageOnFail(R.drawable.ic_default_item_logo_background).cacheInMemory(true).cacheOnDisk(true)
				.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options).build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		BarcodeDecoder.init(this);
		BarcodeDecoder.getInstance().changeFormat(2);
		ConfigStore.init(this);
		initImageLoader();
	}

}
