/*
 * Declares the method that injects dependencies into a DeviceDetailsFragment.
 */
package com.zalrara.modemapp.ui.deviceManagement;

public interface DeviceDetailsFragment_GeneratedInjector {
  void injectDeviceDetailsFragment(DeviceDetailsFragment deviceDetailsFragment);
}
