/*
 * Entry point installed in the fragment component, through which Hilt injects the dependencies of
 * a ProfileFragment.
 */
package com.zalrara.modemapp.ui.settings.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFragment_GeneratedInjector {
	void injectProfileFragment(ProfileFragment profileFragment);
}
