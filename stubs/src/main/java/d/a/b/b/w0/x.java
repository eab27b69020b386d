// Stand-in for the ExoPlayer library, which no registry here serves: the HTTP data source.
package d.a.b.b.w0;

import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;

public interface x {

    /** Makes HTTP data sources; b() gives the request properties each of them sends. */
    interface a_2 {

        e_2 b();

        /** Opens uri with a GET, reads the start of the answer and closes it. */
        void a(Uri uri) throws IOException;
    }

    /** Request headers, by name. */
    final class e_2 extends HashMap<String, String> {

        public void a(String name, String value) {
            put(name, value);
        }
    }
}
