package im.crisp.client.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.ArrayMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Process-wide registry of one PermissionRequest per fragment. A fragment must be registered
 * before it can request permissions.
 */
public final class PermissionManager {

    /**
     * Per-fragment state: the launcher registered with the fragment, and the pending permissions
     * and callback until a result is delivered.
     */
    public static final class PermissionRequest {

        @NonNull
        private final WeakReference<Fragment> fragment;

        @NonNull
        private final ActivityResultLauncher<String[]> launcher;

        @Nullable
        private String[] permissions;

        @Nullable
        private WeakReference<PermissionCallback> callback;

        @Nullable
        private PermissionCallback pendingCallback;

        private PermissionRequest(@NonNull final Fragment fragment) {
            this.fragment = new WeakReference<>(fragment);
            // registerForActivityResult must run before the fragment is started, which is why
            // register() creates this up front.
            this.launcher = fragment.registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    this::deliverResult
            );
        }

        @Nullable
        private Fragment getFragment() {
            return fragment.get();
        }

        @NonNull
        private ActivityResultLauncher<String[]> getLauncher() {
            return launcher;
        }

        @Nullable
        private PermissionCallback getCallback() {
            return callback != null ? callback.get() : null;
        }

        /**
         * @return The last permissions string array passed to {@link PermissionManager#request(Fragment, String[], String, String, int, PermissionCallback)}
         */
        @Nullable
        private String[] getPermissions() {
            return permissions;
        }

        private void setPermissions(@Nullable final String[] permissions) {
            this.permissions = permissions;
        }

        private void setCallback(@Nullable final PermissionCallback callback) {
            // Wraps even a null callback, so getCallback then returns null.
            this.callback = new WeakReference<>(callback);
            this.pendingCallback = callback;
        }

        /**
         * Each request delivers its result at most once. Clearing afterwards makes
         * notifyCurrentStatus a no-op until the next request.
         */
        private void deliverResult(@NonNull final Map<String, Boolean> result) {
            final PermissionCallback callback = getCallback();
            if (callback != null) {
                callback.onResult(result);
            }
            setPermissions(null);
            setCallback(null);
        }

    }

    private static PermissionManager instance;

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public interface PermissionCallback {
        void onResult(@NonNull Map<String, Boolean> permissions);
    }

    public enum RationaleAction {
        START_SETTINGS, LAUNCH_PERMISSION
    }

    /**
     * Compound iteration is still done inside synchronized blocks, as the synchronized list
     * requires.
     */
    @NonNull
    private final List<PermissionRequest> requests = Collections.synchronizedList(new ArrayList<>());

    /**
     * Checks if a permission is declared within the manifest of an app.
     */
    public boolean hasDeclaredPermission(@NonNull Context context, @NonNull String permission) {
        final PackageManager pm = context.getPackageManager();

        PackageInfo info;
        try {
            info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // requestedPermissions is null when the manifest declares none, and Arrays.asList then
        // throws.
        return Arrays.asList(info.requestedPermissions).contains(permission);
    }

    public void register(@NonNull final Fragment fragment) {
        // Replaces any earlier request for the same fragment, keeping at most one entry each.
        unregister(fragment);
        synchronized (requests) {
            requests.add(new PermissionRequest(fragment));
        }
    }

    public void unregister(@NonNull final Fragment fragment) {
        boolean found = false;
        synchronized (requests) {
            final Iterator<PermissionRequest> iterator = requests.iterator();
            while (!found && iterator.hasNext()) {
                // The fragment may already be collected, so f can be null. The comparison is made
                // from the non-null side.
                final Fragment f = iterator.next().getFragment();
                if (fragment.equals(f)) {
                    iterator.remove();
                    found = true;
                }
            }
        }
    }

    /**
     * Sends the pending request the current grant state, for example when the user comes back from
     * the settings screen. Does nothing when no request is pending.
     */
    public void notifyCurrentStatus(@NonNull final Fragment fragment) {
        final PermissionRequest request = findRequest(fragment);
        if (request == null) {
            return;
        }

        final String[] permissions = request.getPermissions();
        final PermissionCallback callback = request.getCallback();

        if (permissions == null || callback == null) {
            return;
        }

        final FragmentActivity activity = fragment.requireActivity();
        final ArrayMap<String, Boolean> result = new ArrayMap<>(permissions.length);

        for (String permission : permissions) {
            result.put(permission, isGranted(activity, permission));
        }
        request.deliverResult(result);
    }

    @Nullable
    private PermissionRequest findRequest(@NonNull final Fragment fragment) {
        PermissionRequest instance = null;
        synchronized (requests) {
            final Iterator<PermissionRequest> iterator = requests.iterator();
            while (instance == null && iterator.hasNext()) {
                final PermissionRequest current = iterator.next();
                if (fragment.equals(current.getFragment())) {
                    instance = current;
                }
            }
        }
        return instance;
    }

    /**
     * Asks permission for an array of {@link String} permissions.
     *
     * @param fragment   The {@link Fragment}
     * @param permission The permission array.
     * @param callback   Called when a result comes from through the user or returns immediately
     *                   if the permission was previously granted.
     */
    public void request(
            @NonNull final Fragment fragment,
            @NonNull final String[] permission,
            @NonNull final PermissionCallback callback
    ) {
        // Title and message are null, so a previous denial returns the current result without a
        // dialog.
        request(fragment, permission, null, null, 0, callback);
    }

    /**
     * Asks permission for an array of {@link String} permissions.
     *
     * @param fragment     The {@link Fragment}
     * @param permissions  The permission array.
     * @param title        The rationale prompted if the user denied previously.
     * @param message      The rationale message's content if the user denied previously.
     * @param colorPrimary The dialog's button color. {@link RationaleAction#START_SETTINGS} option
     *                     is used by default.
     * @param callback     Called when a result comes from through the user or returns immediately
     *                     if the permission was previously granted.
     */
    public void request(
            @NonNull final Fragment fragment,
            @NonNull final String[] permissions,
            @Nullable final String title,
            @Nullable final String message,
            @ColorInt int colorPrimary,
            @NonNull final PermissionCallback callback) {
        request(fragment, permissions, title, message, colorPrimary, null, null, null, callback);
    }

    /**
     * Asks permission for an array of {@link String} permissions.
     *
     * @param fragment              The {@link Fragment}
     * @param permissions           The permission array.
     * @param title                 The rationale prompted if the user denied previously.
     * @param message               The rationale message's content if the user denied previously.
     * @param colorPrimary          The dialog's button color.
     * @param positiveBtnText       The dialog <code>START_SETTINGS DIALOG POSITIVE button</code> text
     *                              according to the {@link RationaleAction#START_SETTINGS} option
     * @param negativeBtnText       The dialog <code>START_SETTINGS DIALOG NEGATIVE button</code> text
     * @param callback              Called when a result comes from through the user or returns immediately
     *                              if the permission was previously granted.
     */
    public void request(
            @NonNull final Fragment fragment,
            @NonNull final String[] permissions,
            @Nullable final String title,
            @Nullable final String message,
            @ColorInt int colorPrimary,
            @Nullable final String positiveBtnText,
            @Nullable final String negativeBtnText,
            @NonNull final PermissionCallback callback) {
        request(fragment, permissions, title, message, colorPrimary, positiveBtnText, negativeBtnText, null, callback);
    }

    /**
     * Asks permission for an array of {@link String} permissions.
     *
     * @param fragment     The {@link Fragment}
     * @param permissions  The permission array.
     * @param title        The rationale prompted if the user denied previously.
     * @param message      The rationale message's content if the user denied previously.
     * @param colorPrimary The dialog's button color.
     * @param rationale    The dialog flavor.
     * @param callback     Called when a result comes from through the user or returns immediately
     *                     if the permission was previously granted.
     */
    public void request(
            @NonNull final Fragment fragment,
            @NonNull final String[] permissions,
            @Nullable final String title,
            @Nullable final String message,
            @ColorInt int colorPrimary,
            @Nullable final RationaleAction rationale,
            @NonNull PermissionCallback callback) {
        request(fragment, permissions, title, message, colorPrimary, null, null, rationale, callback);
    }

    /**
     * Asks permission for an array of {@link String} permissions.
     *
     * @param fragment              The {@link Fragment}
     * @param permissions           The permission array.
     * @param title                 The rationale prompted if the user denied previously.
     * @param message               The rationale message's content if the user denied previously.
     * @param colorPrimary          The dialog's button color.
     * @param positiveBtnText       The dialog <code>DEFAULT DIALOG POSITIVE button</code> text
     *                              according to the {@link RationaleAction}
     * @param negativeBtnText       The dialog <code>DEFAULT DIALOG NEGATIVE button</code> text
     * @param rationale             The dialog flavor.
     * @param callback              Called when a result comes from through the user or returns immediately
     *                              if the permission was previously granted.
     */
    public void request(
            @NonNull final Fragment fragment,
            @NonNull final String[] permissions,
            @Nullable final String title,
            @Nullable final String message,
            @ColorInt int colorPrimary,
            @Nullable final String positiveBtnText,
            @Nullable final String negativeBtnText,
            @Nullable final RationaleAction rationale,
            @NonNull final PermissionCallback callback
    ) {
        final PermissionRequest request = findRequest(fragment);
        // An unregistered fragment gets no callback at all.
        if (request == null) {
            return;
        }

        // Stored before any check so that notifyCurrentStatus can answer later, for example after
        // the settings screen.
        request.setPermissions(permissions);
        request.setCallback(callback);

        final Activity activity = fragment.requireActivity();
        final ArrayMap<String, Boolean> result = new ArrayMap<>(permissions.length);

        boolean mustAsk = false;
        for (String permission : permissions) {
            final boolean isGranted = isGranted(activity, permission);
            result.put(permission, isGranted);

            if (!isGranted) {
                mustAsk = true;
            }
        }

        // All granted, or an empty array: the result is delivered at once without prompting.
        if (!mustAsk) {
            request.deliverResult(result);
            return;
        }

        boolean deny = false;
        for (String permission : permissions) {
            // True when the user denied before without choosing not to be asked again. This is
            // what decides between a direct prompt and a rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                deny = true;
                break;
            }
        }

        // No earlier denial shown: the system prompt is launched directly and the result arrives
        // through deliverResult.
        if (!deny) {
            request.getLauncher().launch(permissions);
            return;
        }

        // A rationale is needed but none was given, so the current denials are returned.
        if (title == null && message == null) {
            request.deliverResult(result);
            return;
        }

        // Default button labels come from string resources looked up by name.
        final String successBtnText = positiveBtnText != null ? positiveBtnText : activity.getString(ResourceUtils.getStringId(activity, "crisp_permission_button_settings"));
        final String ignoreBtnText = negativeBtnText != null ? negativeBtnText : activity.getString(ResourceUtils.getStringId(activity, "crisp_permission_button_ignore"));
        final RationaleAction rationaleToUse = rationale != null ? rationale : RationaleAction.START_SETTINGS;

        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(successBtnText, (__, ___) -> {
                    // START_SETTINGS opens app settings and delivers nothing here; the result is
                    // expected from notifyCurrentStatus later.
                    if (rationaleToUse == RationaleAction.START_SETTINGS) {
                        activity.startActivity(
                                new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + activity.getPackageName())
                                )
                        );
                    } else {
                        request.getLauncher().launch(permissions);
                    }
                })
                .setNegativeButton(ignoreBtnText, (__, ___) -> request.deliverResult(result))
                .setCancelable(false)
                .show();

        // The cast relies on the dialog theme inflating Material buttons; the buttons exist only
        // after show().
        final MaterialButton yButton = (MaterialButton) dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        yButton.setTextColor(colorPrimary);
        ButtonRipple.applyRippleColor(yButton, colorPrimary);

        final MaterialButton nButton = (MaterialButton) dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        nButton.setTextColor(colorPrimary);
        ButtonRipple.applyRippleColor(nButton, colorPrimary);
    }

    /**
     * Evaluate if a permission has been granted.
     *
     * @param context    A {@link Context}
     * @param permission The permission {@link String}
     * @return <code>true</code> if the permission is granted, <code>false</code> otherwise
     */
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
