package com.teldazo.shopping;

import android.app.Application;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;

import com.teldazo.gwpp.util.ConfigStore;

/**
 * Runs once per process, before any activity, so the decoder, config store and image loader are
 * set up before screens use them.
 */
public class ScannerApplication extends Application {

	private void initImageLoader() {
		d_2 options = new f_2()
				.a(com.b.a.b.a.e.EXACTLY).c(R.drawable.ic_default_item_logo_background)
				.a(R.drawable.ic_default_item_logo_background)
				.b(R.drawable.ic_default_item_logo_background).a(true).b(true)
				.a();
		com.b.a.b.h config = new com.b.a.b.j(this).a(options).a();
		g_2.a().a(config);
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
