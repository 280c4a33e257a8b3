/*
 * Fetches a URL with a plain GET on the calling thread. load returns the raw bytes, and
 * makeRequest decodes them as text for the JSON parser. Every failure comes back as null.
 */
package ua.talvovex.UzhNU;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP GET; call it off the main thread.
 */
public class HandleHTTP {

    /**
     * Returns the response body as text, or null when the request fails.
     */
    public String makeRequest(String url) {
        byte[] body = load(url);
        // Always decoded as UTF-8, whatever charset the response declares.
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    /**
     * Returns the response body, or null when the server can't be reached or answers other than
     * 200 OK.
     */
    public byte[] load(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any final status other than 200 yields null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream; the whole body
            // is held in memory.
            for (int read; (read = in.read(buffer)) != -1; )
                body.write(buffer, 0, read);
            return body.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on success, on non-200 and on exception alike, so the connection is released
            // every time.
            if (connection != null) connection.disconnect();
        }
    }
}
