/*
 * Carries one string argument, "sugested_name", between navigation and the Wi-Fi list screen,
 * keeping it in a private map. Instances come from a Bundle or SavedStateHandle through the static
 * readers, which throw when the key is absent, or from the nested Builder. toBundle and
 * toSavedStateHandle write the value back under the same key. Every reader and Builder constructor
 * stores the key, so the map of any instance made through them holds it, even when its value is
 * null.
 */
package com.zalrara.modemapp.ui.setup;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WifiListFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private WifiListFragmentArgs() {
    }

    /**
     * Copies the Builder's entries into this instance's own map, so later Builder changes do not
     * reach it.
     */
    @SuppressWarnings("unchecked")
    private WifiListFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static WifiListFragmentArgs fromBundle(Bundle bundle) {
        WifiListFragmentArgs __result = new WifiListFragmentArgs();
        // Sets the loader the bundle uses to unparcel its values, before any value is read.
        bundle.setClassLoader(WifiListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("sugested_name")) {
            String sugestedName;
            // A key that is present but holds null yields null here rather than the exception
            // below.
            sugestedName = bundle.getString("sugested_name");
            __result.arguments.put("sugested_name", sugestedName);
        } else {
            throw new IllegalArgumentException("Required argument \"sugested_name\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Same rule as fromBundle: the key must exist, but a stored null value is accepted.
     */
    @SuppressWarnings("unchecked")
    public static WifiListFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        WifiListFragmentArgs __result = new WifiListFragmentArgs();
        if (savedStateHandle.contains("sugested_name")) {
            String sugestedName;
            sugestedName = savedStateHandle.get("sugested_name");
            __result.arguments.put("sugested_name", sugestedName);
        } else {
            throw new IllegalArgumentException("Required argument \"sugested_name\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSugestedName() {
        return (String) arguments.get("sugested_name");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present, so an instance lacking it gives an empty bundle,
        // which fromBundle would then reject.
        if (arguments.containsKey("sugested_name")) {
            String sugestedName = (String) arguments.get("sugested_name");
            __result.putString("sugested_name", sugestedName);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("sugested_name")) {
            String sugestedName = (String) arguments.get("sugested_name");
            __result.set("sugested_name", sugestedName);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WifiListFragmentArgs that = (WifiListFragmentArgs) object;
        // Presence of the key is compared first, so an instance without the key never equals one
        // whose key maps to null.
        if (arguments.containsKey("sugested_name") != that.arguments.containsKey("sugested_name")) {
            return false;
        }
        if (getSugestedName() != null ? !getSugestedName().equals(that.getSugestedName()) : that.getSugestedName() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Only the value is hashed. A null name gives 31*1+0 = 31, and a name with hash h gives
        // 31+h.
        int result = 1;
        result = 31 * result + (getSugestedName() != null ? getSugestedName().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "WifiListFragmentArgs{" +
                "sugestedName=" + getSugestedName() +
                "}";
    }

    public static final class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        /**
         * Copies the entries of an existing instance, so a caller can change one value and build a
         * new argument set.
         */
        @SuppressWarnings("unchecked")
        public Builder(WifiListFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(String sugestedName) {
            this.arguments.put("sugested_name", sugestedName);
        }

        /**
         * Each call makes an independent instance from the map's current entries.
         */
        public WifiListFragmentArgs build() {
            WifiListFragmentArgs result = new WifiListFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setSugestedName(String sugestedName) {
            this.arguments.put("sugested_name", sugestedName);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getSugestedName() {
            return (String) arguments.get("sugested_name");
        }
    }
}
