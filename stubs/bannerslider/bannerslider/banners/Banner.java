/*
 * Stand-in for the BannerSlider library (saeedsh92, package ss.com.bannerslider, imported by the app as
 * "bannerslider"): no registry serves it. Only what HomeFragment and FragmentHomesBinding use.
 */
package bannerslider.banners;

import android.widget.ImageView;

/**
 * One slide of a BannerSlider. Each kind of banner knows how to put its image into the slide's view.
 */
public abstract class Banner {

    public abstract void loadInto(ImageView imageView);
}
