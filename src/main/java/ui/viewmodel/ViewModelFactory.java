/*
 * ViewModelProvider factory that ignores the requested class and always builds a PaymentViewModel
 * from the stored factory and Bundle, so every model it creates shares those same arguments.
 */
package ui.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.ObjectFactory;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Bundle args;
    public final ObjectFactory sdkHost;

    public ViewModelFactory(ObjectFactory objectFactory, Bundle bundle) {
        this.sdkHost = objectFactory;
        this.args = bundle;
    }

    @Override
    public final ViewModel create(Class cls) {
        return new PaymentViewModel(this.sdkHost, this.args);
    }
}
