// Stand-in for the ironSource mediation SDK: its logger, which writes to Android's log.
package c.i.e.e2;

import android.util.Log;

public class d_2 {
    public enum a_2 { API }

    public void b(a_2 tag, String message, int level) {
        Log.i("ironSource", tag + " (" + level + "): " + message);
    }
}
