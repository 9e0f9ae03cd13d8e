// Stand-in for the ironSource mediation SDK: the one holder of the rewarded-video listener.
package c.i.e;

import c.i.e.h2.v;

public class s1 {
    private static final s1 instance = new s1();
    public v a;

    public static s1 c() {
        return instance;
    }

    public void a(v listener) {
        this.a = listener;
    }
}
