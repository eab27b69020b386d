// Stand-in for the ExoPlayer library, which no registry here serves: the track selector.
package d.a.b.b.v0;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {

    private d_2 parameters = new e_2().a();
    private d.a.b.b.v0.e_2.a_2 mappedTrackInfo;

    /**
     * The factory is ignored here, while the library's track selector keeps it and uses it to
     * build the selection for each renderer.
     */
    public c_2(a_2.a_3 trackSelectionFactory) {
    }

    public void a(d_2 parameters) {
        this.parameters = parameters;
    }

    public d_2 e() {
        return parameters;
    }

    /** Null until a player has tracks. */
    public d.a.b.b.v0.e_2.a_2 c() {
        return mappedTrackInfo;
    }

    /** Called by the player once it has tracks: the number of track groups of each renderer. */
    public void b(int... groupCounts) {
        mappedTrackInfo = new d.a.b.b.v0.e_2.a_2(groupCounts);
    }

    /** Parameters: the track group a picked for renderer b; -1 for none. */
    public static final class d_2 implements Parcelable {

        public static final Creator<d_2> CREATOR = new Creator<d_2>() {
            @Override
            public d_2 createFromParcel(Parcel in) {
                return new d_2(in.readInt(), in.readInt());
            }

            @Override
            public d_2[] newArray(int size) {
                return new d_2[size];
            }
        };

        public final int a, b;

        public d_2(int a, int b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(a);
            dest.writeInt(b);
        }
    }

    /** Builds default parameters: no track picked. */
    public static final class e_2 {

        public d_2 a() {
            return new d_2(-1, -1);
        }
    }
}
