/*
 * Callback that a dialog button runs just before the dialog closes.
 */
package com.beldero.fancydialog;

public interface FancyAlertDialogListener {
    void OnClick();
}
