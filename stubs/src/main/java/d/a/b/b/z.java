// Stand-in for the ExoPlayer library, which no registry here serves: the playback preparer.
package d.a.b.b;

public interface z {

    void m();
}
