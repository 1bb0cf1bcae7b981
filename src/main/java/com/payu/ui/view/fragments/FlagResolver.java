/*
 * Returns isSaveThisCard unchanged and ignores the other arguments; a null flag throws on
 * unboxing.
 */
package com.payu.ui.view.fragments;

public abstract class FlagResolver {
    public static boolean resolveFlag(CardFormFragment cardFormFragment, String instrumentCategory, Boolean isSaveThisCard, String pcMinBin) {
        return isSaveThisCard;
    }
}
