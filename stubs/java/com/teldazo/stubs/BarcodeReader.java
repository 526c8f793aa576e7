// Stand-in for the decoding done inside the app's native library libbarcodedecoder.so;
// stubs/native/barcodedecoder.c calls decode(byte[], int, int) from BarcodeDecoder.decode.
package com.teldazo.stubs;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.Map;

public final class BarcodeReader {

    private BarcodeReader() {
    }

    /**
     * Decodes an NV21 frame. Returns {"content":..,"type":..,"signature":..} or null when no code
     * is found. Tries the frame as given, then rotated 90 degrees (ZXing cannot rotate a
     * PlanarYUVLuminanceSource, so 1D codes held across a landscape frame need this).
     */
    public static String decode(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        Result result = read(data, width, height);
        if (result == null) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + (height - 1 - y)] = data[y * width + x];
                }
            }
            result = read(rotated, height, width);
        }
        if (result == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("content", result.getText());
            json.put("type", result.getBarcodeFormat().name());
            json.put("signature", md5(result.getText()));
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private static Result read(byte[] y, int width, int height) {
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
