// Stand-in for the ExoPlayer library, which no registry here serves: SmoothStreaming media sources.
package d.a.b.b.t0.j0;

import d.a.b.b.t0.v;
import d.a.b.b.w0.r;

public final class e_2 {

    public static final class b_2 extends v.a_2 {

        public b_2(r dataSource) {
            super(dataSource);
        }
    }
}
