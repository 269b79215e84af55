/*
 * One-method contract that the singleton component implements to inject the application object.
 */
package com.zalrara.modemapp;

public interface ModemApplication_GeneratedInjector {
  void injectModemApplication(ModemApplication modemApplication);
}
