/*
 * Orders camera sizes by how close their pixel area is to a target area, smallest gap first.
 */
package com.teldazo.gwpp.util;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Comparator to sort preview size.
 */
final class PreviewSizeComparator implements
        Comparator<Camera.Size> {

    final int targetWidth;
    final int targetHeight;
    
    PreviewSizeComparator(int width,int height){
        this.targetHeight = height;
        this.targetWidth = width;
    }
    
    public int compareArea(Camera.Size s1, Camera.Size s2) {
        // Example: for a target of 1280x720 (921,600 pixels), 1280x960 is 307,200 off and
        // 1920x1080 is 1,152,000 off, so 1280x960 sorts first.
        return Math.abs(s1.width * s1.height - targetWidth * targetHeight) - Math.abs(s2.width * s2.height - targetWidth * targetHeight);
    }

    @Override
    public int compare(Camera.Size lhs,
            Camera.Size rhs) {
        return this.compareArea(lhs, rhs);
    }
}
