// Stand-in for the ExoPlayer library, which no registry here serves: progressive media sources.
package d.a.b.b.t0;

import d.a.b.b.w0.r;

public final class t {

    public static final class b_2 extends v.a_2 {

        public b_2(r dataSource) {
            super(dataSource);
        }
    }
}
