package app.ads4;

import Mb.v_2;

import java.util.List;

/**
 * Text, image and video assets of a loaded native ad.
 */
public abstract class NativeAdAssets {

    /**
     * Gets the headline of the ad.
     * @return String The headline of the ad.
     */
    public abstract String getHeadline();

    /**
     * Gets the body of the ad.
     * @return String The body of the ad.
     */
    public abstract String getBody();

    /**
     * Gets the call to action of the ad.
     * @return String The call to action of the ad.
     */
    public abstract String getCallToAction();

    /**
     * Gets the advertiser of the ad.
     * @return String The advertiser of the ad.
     */
    public abstract String getAdvertiser();

    /**
     * Gets the icon of the ad.
     * @return {@link NativeAdImage} The icon of the ad.
     */
    public abstract NativeAdImage getIcon();

    /**
     * Gets the images of the ad.
     * @return List The images of the ad.
     */
    public abstract List getImages();

    /**
     * Gets the price of the ad.
     * @return String The price of the ad.
     */
    public abstract String getPrice();

    /**
     * Gets the star rating of the ad.
     * @return {@link Double} The star rating.
     */
    public abstract Double getStarRating();

    /**
     * Gets the store of the ad.
     * @return String The store of the ad.
     */
    public abstract String getStore();

    /**
     * Gets the extras of the ad.
     * @return The extras of the ad.
     */
    public abstract Object getExtras();

    /**
     * Gets the video controller of the ad.
     * @return The video controller of the ad.
     */
    public abstract v_2 getVideoController();

    /**
     * Called once the native ad assets are ready.
     */
    public interface NativeAdLoadListener {

        /**
         * When native ad is loaded.
         *
         * @param nativeAdAssets The assets of the native ad.
         */
        void onNativeAdLoaded(NativeAdAssets nativeAdAssets);
    }
}
