package com.beldero.popupdialoglib;

/**
 * Looks of a PopupDialog: SUCCESS, FAILED and ALERT show an animation, a heading, a message and a
 * dismiss button; STANDARD shows an icon with positive and negative buttons; PROGRESS shows only a
 * spinner until the caller dismisses it.
 */
public enum Styles {
    SUCCESS,
    FAILED,
    /**
     * ALERT is the default style of a new PopupDialog.
     */
    ALERT,
    STANDARD,
    PROGRESS
}
