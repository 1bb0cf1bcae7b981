package com.beldero.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Turns request parameters into a query string, e.g. {a=1, b=x y} into "a=1&b=x+y".
 */
public class MapQuery {

    public static String urlEncodeUTF8(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so in practice this branch is never reached.
            throw new UnsupportedOperationException(e);
        }
    }

    /**
     * Keys and values are encoded as UTF-8; the order is the map's iteration order.
     */
    public static String urlEncodeUTF8(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // "&" goes only between pairs. An empty map gives "".
            if (sb.length() > 0) {
                sb.append("&");
            }
            // String.valueOf writes a null key or value as the text "null", e.g. {q=null} gives
            // "q=null".
            sb.append(String.format("%s=%s",
                    urlEncodeUTF8(String.valueOf(entry.getKey())),
                    urlEncodeUTF8(String.valueOf(entry.getValue()))));
        }
        return sb.toString();
    }
}
