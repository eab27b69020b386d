// Stand-in for the ExoPlayer library, which no registry here serves: the default HTTP data source factory.
package d.a.b.b.w0;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class t implements x.a_2 {

    private final String userAgent;
    private final int connectTimeoutMillis, readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;
    private final x.e_2 requestProperties = new x.e_2();

    /**
     * The listener is dropped here, while the library's factory hands it to every data source so
     * it is told of each transfer.
     */
    public t(String userAgent, Object listener, int connectTimeoutMillis, int readTimeoutMillis,
             boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    @Override
    public x.e_2 b() {
        return requestProperties;
    }

    @Override
    public void a(Uri uri) throws IOException {
        URL url = new URL(uri.toString());
        HttpURLConnection connection = open(url);
        // The connection follows redirects within one protocol; to another one only if allowed.
        for (int redirects = 0; allowCrossProtocolRedirects && redirects < 20
                && connection.getResponseCode() / 100 == 3
                && connection.getHeaderField("Location") != null; redirects++) {
            url = new URL(url, connection.getHeaderField("Location"));
            connection.disconnect();
            connection = open(url);
        }
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            // Nothing decodes the stream, so only its start is read.
            connection.getInputStream().read(new byte[4096]);
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        connection.setRequestProperty("User-Agent", userAgent);
        for (Map.Entry<String, String> property : requestProperties.entrySet()) {
            connection.setRequestProperty(property.getKey(), property.getValue());
        }
        return connection;
    }
}
