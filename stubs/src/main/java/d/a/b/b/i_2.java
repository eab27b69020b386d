// Stand-in for the ExoPlayer library, which no registry here serves: the renderers factory.
package d.a.b.b;

import android.content.Context;

public class i_2 {

    /**
     * Ignores its arguments, unlike ExoPlayer's factory, which builds renderers from them.
     */
    public i_2(Context context, Object drmSessionManager, int extensionRendererMode) {
    }
}
