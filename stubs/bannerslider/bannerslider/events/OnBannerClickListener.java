/*
 * Stand-in for the BannerSlider library (saeedsh92, package ss.com.bannerslider, imported by the app as
 * "bannerslider"): no registry serves it. Only what HomeFragment and FragmentHomesBinding use.
 */
package bannerslider.events;

/**
 * Called with the position (in the list given to setBanners) of the banner the user tapped.
 */
public interface OnBannerClickListener {

    void onClick(int position);
}
