// Stand-in for the ExoPlayer library, which no registry here serves: mapped track info.
package d.a.b.b.v0;

public class e_2 {

    /** The tracks a player found: the number of track groups of each renderer. */
    public static final class a_2 {

        private final int[] groupCounts;

        a_2(int[] groupCounts) {
            this.groupCounts = groupCounts;
        }

        public int a() {
            return groupCounts.length;
        }

        public b_2 b(int rendererIndex) {
            return new b_2(groupCounts[rendererIndex]);
        }
    }

    /** One renderer's track groups; b is their number. */
    public static final class b_2 {

        public final int b;

        b_2(int b) {
            this.b = b;
        }
    }
}
