/*
 * Builds the server URLs for image search, product info lookup and reporting. Each method asks
 * server() for the base, which is the system property when set or otherwise a built-in host, then
 * appends a path and query string.
 */
package com.teldazo.gwpp.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiUrls {

    /**
     * The system property shopscan.server (e.g. http://127.0.0.1:18080) points every URL at a
     * stand-in server; when it is unset or empty the given host is used.
     */
    private static String server(String defaultHost) {
        String server = System.getProperty("shopscan.server");
        // Trailing slashes are stripped so that appending a path never doubles them; a value
        // ending in two slashes loses both.
        return server == null || server.length() == 0 ? defaultHost : server.replaceAll("/+$", "");
    }

    public static final String getSearchUrl() {
        return server("http://203.0.113.10:5333") + "/searchimg";
    }

    public static String buildInfoUrl(String code, String type, String sign, String imei) {
        String url = null;
        try {
            // Only type and imei are URL-encoded, while code and sign go in as given. If UTF-8
            // were unsupported, the catch leaves url null and null is returned.
            url = server("http://api.shopscan.example") + "/getinfo?barcode=" + code + "&type=" + URLEncoder.encode(type, "utf-8") + "&sign=" + sign + "&imei=" + URLEncoder.encode(imei, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildReportUrl(String code, String type, String sign, String imei) {
        String url = null;
        try {
            // Uses the same query shape as buildInfoUrl, sent to the report path instead.
            url = server("http://api.shopscan.example") + "/report?barcode=" + code + "&type=" + URLEncoder.encode(type, "utf-8") + "&sign=" + sign + "&imei=" + URLEncoder.encode(imei, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }


}
