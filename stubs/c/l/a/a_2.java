// Stand-in for the app's Appodeal native-ad callbacks: with no ad network, no native ad ever comes.
package c.l.a;

import android.app.Activity;

import com.appodeal.ads.NativeCallbacks;

public class a_2 implements NativeCallbacks {
    public a_2(Activity activity) {
    }
}
