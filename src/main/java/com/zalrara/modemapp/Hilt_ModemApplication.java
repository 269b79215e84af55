package com.zalrara.modemapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_ModemApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The component is built inside a supplier, so it is created only when the manager first asks
   * for it, not while fields are initialized. The context module wraps this application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerModemApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ModemApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Subclasses must call super.onCreate() before using injected fields, or those fields stay
   * unset.
   */
  @CallSuper
  @Override
  public void onCreate() {
    // This is a known unsafe cast, but is safe in the only correct use case:
    // ModemApplication extends Hilt_ModemApplication
    ((ModemApplication_GeneratedInjector) generatedComponent()).injectModemApplication(UnsafeCasts.<ModemApplication>unsafeCast(this));
    // Injection runs before Application.onCreate, so fields are set before any later lifecycle
    // code runs.
    super.onCreate();
  }
}
