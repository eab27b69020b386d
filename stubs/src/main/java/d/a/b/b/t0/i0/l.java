// Stand-in for the ExoPlayer library, which no registry here serves: HLS media sources.
package d.a.b.b.t0.i0;

import d.a.b.b.t0.v;
import d.a.b.b.w0.r;

public final class l {

    public static final class b_2 extends v.a_2 {

        public b_2(r dataSource) {
            super(dataSource);
        }

        /** Chunkless preparation: the stand-in prepares by one fetch either way. */
        public b_2 a(boolean allowChunklessPreparation) {
            return this;
        }
    }
}
