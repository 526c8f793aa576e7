/*
 * Provides helpers for camera preview sizing, device identity, toasts, the clipboard and the app
 * version. getPreviewPoint prefers a preview size saved in ConfigStore and otherwise falls back to
 * pickPreviewSize, which ranks landscape sizes with PreviewSizeComparator.
 */
package com.teldazo.gwpp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AppUtils {

    /**
     * Keeps only landscape sizes (width greater than height) and returns the one whose area is
     * closest to width times height. The list must hold at least one landscape size, or get(0)
     * throws. The comparator receives width and height in swapped order, which does not change
     * their product.
     */
    public static Camera.Size pickPreviewSize(List<Camera.Size> sizes, int width,
            int height) {
        List<Camera.Size> sizeList = new ArrayList<Camera.Size>();
        for (Camera.Size size : sizes) {
            if (size.width > size.height) {
                sizeList.add(size);
            }
        }
        Collections.sort(sizeList, new PreviewSizeComparator(height,width));
        return sizeList.get(0);
    }

    public static String getDeviceId(Context context) {
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // When the telephony service reports no id, a random id is generated instead, so the
        // result can differ between calls.
        return manager.getDeviceId() != null ? manager.getDeviceId() : generateRandomId(context);
    }

    public static void showToast(Context context, String text) {
        if (context != null)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static Point getPreviewPoint(List<Camera.Size> sizes, int width,
            int height) {
        // ConfigStore.init must have run first, because getInstance returns null until then.
        ConfigStore config = ConfigStore.getInstance();
        int previewHeight = config.getInt(ConfigStore.KEY_PREVIEW_HEIGHT);
        int previewWidth = config.getInt(ConfigStore.KEY_PREVIEW_WIDTH);
        Point point;
        // getInt returns -1 for a missing key, so the stored preview size is used only when both
        // width and height were saved.
        if (previewHeight == -1 || previewWidth == -1){
            Camera.Size s = pickPreviewSize(sizes, width, height);
            point = new Point(s.width, s.height);
        } else {
            point = new Point(previewWidth, previewHeight);
        }
        return point;
    }

    public static String generateRandomId(Context context) {
        // Concatenates the milliseconds and a number from 0 to 998 with no separator; for example,
        // 1000 and 42 give "RANDOM:100042".
        String randomId = "RANDOM:" + System.currentTimeMillis() + new Random().nextInt(999);
        return randomId;
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String version = null;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_GIDS);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the package lookup fails.
        return version;
    }
}
