/*
 * Stand-in for the BannerSlider library (saeedsh92, package ss.com.bannerslider, imported by the app as
 * "bannerslider"): no registry serves it. Only what HomeFragment and FragmentHomesBinding use.
 */
package bannerslider.banners;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * A banner whose image is downloaded from a URL (loaded and cached by Picasso).
 */
public class RemoteBanner extends Banner {

    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void loadInto(ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }
}
