/*
 * Stand-in for the BannerSlider library (saeedsh92, package ss.com.bannerslider, imported by the app as
 * "bannerslider"): no registry serves it. Only what HomeFragment and FragmentHomesBinding use.
 */
package bannerslider.banners;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * A banner showing an image bundled with the app.
 */
public class DrawableBanner extends Banner {

    private final int drawable;

    public DrawableBanner(@DrawableRes int drawable) {
        this.drawable = drawable;
    }

    @Override
    public void loadInto(ImageView imageView) {
        imageView.setImageResource(drawable);
    }
}
