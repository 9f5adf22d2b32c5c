/*
 * Three no-argument callbacks; implementations are passed to AdLoader.load.
 */
package unnamed;

/** Told by the ad manager when its ad shows, closes and grants its reward. */
public interface AdListener {
    void onAdShow();

    void onAdClosed();

    void onAdReward();
}
