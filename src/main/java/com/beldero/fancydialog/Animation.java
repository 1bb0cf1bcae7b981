/*
 * Names the three entrance styles; build() maps each to a dialog theme.
 */
package com.beldero.fancydialog;

public enum Animation {
    POP,
    SIDE,
    SLIDE
}
