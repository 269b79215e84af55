/*
 * Declares the method a component uses to inject DeviceManagementFragment's fields.
 */
package com.zalrara.modemapp.ui.deviceManagement;

public interface DeviceManagementFragment_GeneratedInjector {


  void injectDeviceManagementFragment(DeviceManagementFragment fragment);}
