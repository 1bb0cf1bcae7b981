/* Stand-in (PayU checkout UI): told each change of a card form field (the field's view id, its text). */
package com.payu.ui.view.fragments;

public interface InputChangeListener {
    void onInputChanged(Integer viewId, String text);
}
