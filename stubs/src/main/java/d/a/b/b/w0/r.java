// Stand-in for the ExoPlayer library, which no registry here serves: the default data source factory.
package d.a.b.b.w0;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public class r {

    private final x.a_2 baseFactory;

    public r(Context context, Object listener, x.a_2 baseFactory) {
        this.baseFactory = baseFactory;
    }

    /** Opens uri; every address is read over HTTP. */
    public void a(Uri uri) throws IOException {
        baseFactory.a(uri);
    }
}
