/*
 * Turns a Base64 string holding gzip data into UTF-8 text. It returns null for null or empty input
 * and for any failure while decoding or decompressing.
 */
package client.mobile.core.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * 解压服务端返回的数据：Base64 解码后 gzip 解压为 UTF-8 文本，失败时返回 null
 */
public class GzipUtils {

    public static String decompressString(String compressed) {
        if (compressed == null || compressed.isEmpty()) {
            return null;
        }
        try {
            // Base64.DEFAULT tolerates line breaks in the input. Malformed Base64 throws
            // IllegalArgumentException, which the outer catch turns into null.
            byte[] bytes = Base64.decode(compressed, Base64.DEFAULT);
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                // Reads 4096-byte chunks until read returns -1. The loop also stops on any
                // non-positive count.
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
