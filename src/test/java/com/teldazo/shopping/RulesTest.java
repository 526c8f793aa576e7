/*
 * Checks three app rules under Robolectric: an upgrade from the previous schema version leaves the
 * barcode history empty, the ratio image view takes its height from a layout ratio or from its
 * drawable's aspect, and AppUtils.pickPreviewSize chooses among camera sizes for a 640x480 target.
 */
package com.teldazo.shopping;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.ShapeDrawable;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.teldazo.dao.BarcodeDaoMaster;
import com.teldazo.dao.DatabaseUpgradeHelper;
import com.teldazo.gwpp.util.AppUtils;
import com.teldazo.gwpp.view.AutoRatioImageview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void upgradeDropsTheOldTableAndRecreatesIt() {
		// One version below BarcodeDaoMaster.SCHEMA_VERSION, so the next open through
		// DatabaseUpgradeHelper must take the upgrade path on a database that already holds the
		// one row '690123'.
		SQLiteOpenHelper old = new SQLiteOpenHelper(context, "db", null, BarcodeDaoMaster.SCHEMA_VERSION - 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE barcode (BARCODE TEXT PRIMARY KEY)");
				db.execSQL("INSERT INTO barcode VALUES ('690123')");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int from, int to) {
			}
		};
		// Opening forces onCreate, which writes the old table to the "db" file; closing frees the
		// file before the second helper opens it.
		old.getWritableDatabase();
		old.close();

		SQLiteDatabase db = new DatabaseUpgradeHelper(context, "db", null).getWritableDatabase();
		// A count of 0 means the old row did not survive the upgrade.
		assertEquals(0, new BarcodeDaoMaster(db).newSession().getBarcodeHistoryDao().count());
		db.close();
	}

	@Test
	public void ratioImageSizesFromItsRatioOrTheDrawableAspect() {
		FrameLayout parent = new FrameLayout(context);
		View header = LayoutInflater.from(context).inflate(R.layout.query_result_goods_header_view, parent, false);
		View ratio075 = header.findViewById(R.id.query_result_goods_image);
		// The width is fixed at 400 and the height is left free, so the 300 asserted below comes
		// from the view's layout ratio alone: 400 × 0.75.
		ratio075.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
		assertEquals(300, ratio075.getMeasuredHeight());

		ShapeDrawable drawable = new ShapeDrawable();
		drawable.setIntrinsicWidth(200);
		drawable.setIntrinsicHeight(100);
		// This attribute set is empty and carries no ratio, so the 200x100 drawable's 2:1 aspect
		// decides: 300 wide gives 300 / 2 = 150 high.
		AutoRatioImageview aspect = new AutoRatioImageview(context, Robolectric.buildAttributeSet().build());
		aspect.setImageDrawable(drawable);
		aspect.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
		assertEquals(300, aspect.getMeasuredWidth());
		assertEquals(150, aspect.getMeasuredHeight());
	}

	@Test
	public void previewSizeIsTheLandscapeSizeClosestInArea() {
		// Camera.Size is an inner class, so an open Camera is needed only to construct the sizes.
		Camera camera = Camera.open();
		Camera.Size picked = AppUtils.pickPreviewSize(Arrays.asList(camera.new Size(1280, 720),
				camera.new Size(480, 640), camera.new Size(800, 480), camera.new Size(1920, 1080)), 640, 480);
		camera.release();
		// Camera.Size equality compares width and height. The target area is 640 × 480 = 307200,
		// and 480x640 has exactly that area, yet 800x480 (384000) is expected because it is the
		// landscape candidate closest in area.
		assertEquals(camera.new Size(800, 480), picked);
	}
}
