// Stand-in for the ironSource mediation SDK: the rewarded-video listener.
package c.i.e.h2;

public interface v {
    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();
}
