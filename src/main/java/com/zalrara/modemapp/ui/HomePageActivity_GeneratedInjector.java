/*
 * Contract for injecting HomePageActivity's fields; its base activity casts the activity component
 * to it.
 */
package com.zalrara.modemapp.ui;

public interface HomePageActivity_GeneratedInjector {
  void injectHomePageActivity(HomePageActivity homePageActivity);
}
