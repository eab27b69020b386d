// Stand-in for the ExoPlayer library, which no registry here serves: DASH media sources.
package d.a.b.b.t0.h0;

import d.a.b.b.t0.v;
import d.a.b.b.w0.r;

public final class f_2 {

    public static final class d_2 extends v.a_2 {

        public d_2(r dataSource) {
            super(dataSource);
        }
    }
}
