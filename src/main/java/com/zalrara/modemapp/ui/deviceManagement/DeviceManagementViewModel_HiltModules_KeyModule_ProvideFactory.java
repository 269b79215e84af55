/*
 * Supplies the view model's key string as a Dagger Factory by calling KeyModule.provide and
 * checking that the result is not null. The factory holds no state, so create always returns one
 * shared instance kept in a nested holder class.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeviceManagementViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded the first time create reads INSTANCE, and the JVM's class
  // initialization makes building that single instance thread-safe.
  private static final class InstanceHolder {
    private static final DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
