// Stand-in for the ExoPlayer library, which no registry here serves: the SDK level.
package d.a.b.b.x0;

import android.os.Build;

public final class i0 {

    public static final int a = Build.VERSION.SDK_INT;
}
