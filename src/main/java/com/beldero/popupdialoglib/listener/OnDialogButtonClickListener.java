package com.beldero.popupdialoglib.listener;

import android.app.Dialog;

/**
 * Button callbacks of a PopupDialog. Each default closes the dialog, so an override that calls
 * super first closes it and then does its own work.
 */
public abstract class OnDialogButtonClickListener {

    /**
     * An override without super leaves the dialog open and must close it itself.
     */
    public void onPositiveClicked(Dialog dialog) {
        dialog.dismiss();
    }

    public void onNegativeClicked(Dialog dialog) {
        dialog.dismiss();
    }

    public void onDismissClicked(Dialog dialog) {
        dialog.dismiss();
    }
}
