// Stand-in for the ExoPlayer library, which no registry here serves: the buffer allocator.
package d.a.b.b.w0;

public class o {

    /**
     * Both arguments are ignored, while the library's allocator uses them to size each allocation
     * and to decide whether to trim on reset.
     */
    public o(boolean trimOnReset, int individualAllocationSize) {
    }
}
