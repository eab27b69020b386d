// Stand-in for the ExoPlayer library, which no registry here serves: an ads loader.
package d.a.b.b.o0;

public interface q {

    void c();
}
