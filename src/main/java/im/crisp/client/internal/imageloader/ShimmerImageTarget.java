/*
 * Glide target that shows a loaded drawable in an image view, with an optional shimmer layout as a
 * loading placeholder. Both views are held weakly, so a pending load does not keep them alive, and
 * every step skips views that are gone. Callers call showLoading before starting the load; it
 * clears the image and starts the shimmer. A finished load shows the image and stops the shimmer,
 * while a failed or cleared load runs clearTarget. Subclasses decide how the image is shown and
 * cleared.
 */
package im.crisp.client.internal.imageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.internal.ui.ImageUrls;

import java.lang.ref.WeakReference;

public abstract class ShimmerImageTarget extends CustomTarget<Drawable> {

    protected final WeakReference<AppCompatImageView> imageViewRef;
    protected final WeakReference<ShimmerFrameLayout> shimmerRef;

    public ShimmerImageTarget(@NonNull AppCompatImageView imageView) {
        this(imageView, null);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        AppCompatImageView imageView = imageViewRef.get();
        // The image is shown only if the view still exists and ImageUrls accepts the drawable, but
        // the shimmer is stopped in every case.
        if (imageView != null && ImageUrls.isValidDrawable(resource)) {
            showImage(imageView, resource);
        }
        hideShimmer();
    }

    public abstract void showImage(@NonNull AppCompatImageView imageView, @NonNull Drawable image);

    public abstract void clearImage(@NonNull AppCompatImageView imageView);

    public void hideShimmer() {
        ShimmerFrameLayout shimmerLayout = shimmerRef.get();
        if (shimmerLayout != null) {
            shimmerLayout.hideShimmer();
        }
    }

    public final void showLoading() {
        updateView(true);
    }

    public void showShimmer() {
        ShimmerFrameLayout shimmerLayout = shimmerRef.get();
        if (shimmerLayout != null) {
            shimmerLayout.showShimmer(true);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        clearTarget();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        clearTarget();
    }

    /**
     * With the one-argument constructor the shimmer reference holds null, so the shimmer methods
     * do nothing.
     */
    public ShimmerImageTarget(@NonNull AppCompatImageView imageView, @Nullable ShimmerFrameLayout shimmerLayout) {
        imageViewRef = new WeakReference<>(imageView);
        shimmerRef = new WeakReference<>(shimmerLayout);
    }

    /**
     * Clearing the image happens only when the view still exists; the shimmer starts only for
     * loading, and clearTarget stops it separately.
     */
    private void updateView(boolean isLoading) {
        AppCompatImageView imageView = imageViewRef.get();
        if (imageView != null) {
            clearImage(imageView);
            if (isLoading) {
                showShimmer();
            }
        }
    }

    public final void clearTarget() {
        updateView(false);
        hideShimmer();
    }
}
