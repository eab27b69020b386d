// Stand-in for the ExoPlayer library, which no registry here serves: adaptive track selection.
package d.a.b.b.v0;

public interface a_2 {

    /** A track selection factory; each track group here holds one track, so nothing adapts. */
    final class a_3 {
    }
}
