package com.teldazo.gwpp.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiUrls {

    public static final String getSearchUrl() {
        return "http://203.0.113.10:5333/searchimg";
    }

    /**
     * Only type and imei are percent-encoded. code and sign go in as given, so they must already
     * be URL-safe. type and imei must not be null, since URLEncoder rejects null.
     */
    public static String buildInfoUrl(String code, String type, String sign, String imei) {
        String url = null;
        try {
            url = "http://api.shopscan.example/getinfo?barcode=" + code + "&type=" + URLEncoder.encode(type, "utf-8") + "&sign=" + sign + "&imei=" + URLEncoder.encode(imei, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Same layout as buildInfoUrl, aimed at the report endpoint.
     */
    public static String buildReportUrl(String code, String type, String sign, String imei) {
        String url = null;
        try {
            url = "http://api.shopscan.example/report?barcode=" + code + "&type=" + URLEncoder.encode(type, "utf-8") + "&sign=" + sign + "&imei=" + URLEncoder.encode(imei, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }


}
