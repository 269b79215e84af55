/*
 * Declares the call through which the dependency component injects fields into an UpdateActivity.
 */
package com.zalrara.modemapp.ui.update;

public interface UpdateActivity_GeneratedInjector {
  void injectUpdateActivity(UpdateActivity updateActivity);
}
