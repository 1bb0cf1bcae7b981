/*
 * Lays out a root view edge to edge and moves it with the software keyboard. The constructor turns
 * off decor fitting so insets reach onApplyWindowInsets, which sets the root's margins and the
 * bottom sheet's bottom padding from system-bar, cutout and keyboard insets. While a keyboard
 * animation runs, that method instead prepares the layout for the target state and stores a
 * translation offset, which onProgress applies scaled by the animation fraction. onPrepare decides
 * whether an animation concerns the keyboard, and onEnd clears that state and re-applies the last
 * insets for the settled layout. onProgress uses the root view stored by onApplyWindowInsets.
 */
package im.crisp.client.internal.ui2;

import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import im.crisp.client.R;
import im.crisp.client.internal.ui.ResourceUtils;

import java.util.List;

public final class KeyboardInsetsCallback
        extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    private static final int imeType = WindowInsetsCompat.Type.ime();
    /**
     * The type constants are distinct single bits, so adding them gives the same mask as a bitwise
     * OR.
     */
    private static final int systemInsetsType = WindowInsetsCompat.Type.systemBars()
            + WindowInsetsCompat.Type.displayCutout();

    /**
     * Static, so every instance shares one value, computed once from 10 dp by the first
     * constructor.
     */
    private static int insetsOffset;

    private View rootView;
    private WindowInsetsCompat lastInsets;
    private boolean animating;
    private int translationOffset;

    public KeyboardInsetsCallback(@NonNull Window window) {
        // DISPATCH_MODE_STOP keeps the animation callbacks from being dispatched to this view's
        // children.
        super(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        if (insetsOffset == 0) {
            insetsOffset = ResourceUtils.dpToPx(window.getContext(), 10);
        }
    }

    @Nullable
    private static WindowInsetsAnimationCompat findImeAnimation(
            @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat anim: runningAnimations) {
            if ((anim.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) return anim;
        }
        return null;
    }

    @Override
    @NonNull
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        rootView = v;
        View bottomSheet = v.findViewById(R.id.crisp_sdk_bottomsheet);
        View header = v.findViewById(R.id.crisp_sdk_fragment_header_placeholder);
        // Zero until the header has been measured, which removes the header term from the margins
        // below.
        int headerHeight = header.getMeasuredHeight();
        lastInsets = insets;
        Insets systemInsets = insets.getInsets(systemInsetsType);
        Insets imeInsets = insets.getInsets(imeType);
        boolean keyboardVisible = insets.isVisible(imeType);
        int statusBarHeight = systemInsets.top;
        int topMargin = statusBarHeight + insetsOffset;
        // With a 63 px status bar, a 150 px header and a 30 px offset, topMargin is 93 and this is
        // -87, lifting the root so the header sits above the screen top.
        int topMarginAnimating = statusBarHeight - headerHeight;
        // Bottom space is whichever is larger: with the keyboard at 800 and the navigation bar at
        // 48, it is 800; with the keyboard hidden, it is 48.
        int imeOrInsetsHeight = Math.max(imeInsets.bottom, systemInsets.bottom);
        // With offset 30 and header 150, 180 > 48 is true while the keyboard is hidden, and 180 >
        // 800 is false once it is shown.
        boolean needsOffset = insetsOffset + headerHeight > imeOrInsetsHeight;
        FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) v.getLayoutParams());
        if (keyboardVisible) {
            if (!animating) {
                lp.topMargin = topMarginAnimating;
                lp.bottomMargin = 0;
                bottomSheet.setPadding(0, 0, 0, imeOrInsetsHeight);
            } else {
                // We need to update if the keyboard opens in the middle of an animation
                int offset = -(insetsOffset + headerHeight);
                translationOffset = offset;
                lp.topMargin = topMargin;
                lp.bottomMargin = needsOffset ? offset : 0;
                bottomSheet.setPadding(0, 0, 0, imeOrInsetsHeight + (!needsOffset ? offset : 0));
            }
        } else {
            lp.bottomMargin = 0;
            if (!animating) {
                lp.topMargin = topMargin;
                bottomSheet.setPadding(0, 0, 0, imeOrInsetsHeight);
            } else {
                // We need to update if the keyboard closes in the middle of an animation
                int offset = insetsOffset + headerHeight;
                translationOffset = offset;
                lp.topMargin = topMarginAnimating;
                bottomSheet.setPadding(0, 0, 0, imeOrInsetsHeight + offset);
            }
        }
        // Only side insets become padding; top and bottom are handled through margins and the
        // bottom sheet.
        v.setPadding(systemInsets.left, 0, systemInsets.right, 0);
        v.setLayoutParams(lp);
        return insets;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        if (animating) {
            animating = false;
            // Reset before use, so the root returns to zero translation while the re-dispatched
            // insets, now with animating false, apply the settled layout.
            translationOffset = 0;
            if (rootView != null && lastInsets != null) {
                ViewCompat.dispatchApplyWindowInsets(rootView, lastInsets);
                rootView.setTranslationY(translationOffset);
            }
        }
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        WindowInsetsAnimationCompat runningAnimation =
                findImeAnimation(List.of(animation));
        animating = runningAnimation != null;
    }

    @Override
    @NonNull
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        if (animating) {
            WindowInsetsAnimationCompat imeAnimation = findImeAnimation(runningAnimations);
            if (imeAnimation != null) {
                // With an offset of -180 and an interpolated fraction of 0.5, the root moves up 90
                // px.
                rootView.setTranslationY(translationOffset * imeAnimation.getInterpolatedFraction());
            }
        }
        return insets;
    }
}
