// Stand-in for the ExoPlayer library, which no registry here serves: a media source.
package d.a.b.b.t0;

import android.net.Uri;

import d.a.b.b.w0.r;

import java.io.IOException;

public class v {

    private final r dataSource;
    private final Uri uri;

    private v(r dataSource, Uri uri) {
        this.dataSource = dataSource;
        this.uri = uri;
    }

    /** Loads the source: opens its address through the data source. */
    public void a() throws IOException {
        dataSource.a(uri);
    }

    /** Makes sources read through one data source factory. */
    public static class a_2 {

        private final r dataSource;

        public a_2(r dataSource) {
            this.dataSource = dataSource;
        }

        public v a(Uri uri) {
            return new v(dataSource, uri);
        }
    }
}
