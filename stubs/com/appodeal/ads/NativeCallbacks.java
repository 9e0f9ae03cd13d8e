// Stand-in for the Appodeal SDK: the native-ad callbacks.
package com.appodeal.ads;

public interface NativeCallbacks {
}
