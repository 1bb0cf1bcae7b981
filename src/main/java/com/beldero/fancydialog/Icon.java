/*
 * Decides whether the dialog's icon or its extra row is shown.
 */
package com.beldero.fancydialog;

public enum Icon {
    Visible,
    Gone
}
