// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served here): no server
// is asked. It answers with the defaults the app sets, overlaid by the values given to it through
// putFetchedValues (what a fetch would bring, e.g. from a test) once fetchAndActivate has run.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are stored but never read, so no minimum fetch interval applies, unlike
        // Remote Config, which throttles fetches by that interval.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Values that the next fetchAndActivate makes active. */
    public synchronized void putFetchedValues(Map<String, ?> values) {
        for (Map.Entry<String, ?> e : values.entrySet()) {
            fetched.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /** Makes the fetched values active; the result tells whether that changed any value. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean changed = !activated.equals(fetched);
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    private synchronized String raw(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = raw(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        return Value.toBoolean(raw(key));
    }

    public double getDouble(String key) {
        return Value.toDouble(raw(key));
    }

    public long getLong(String key) {
        return Value.toLong(raw(key));
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) {
            all.put(key, new Value(raw(key)));
        }
        for (String key : activated.keySet()) {
            all.put(key, new Value(raw(key)));
        }
        return all;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;

        Value(String value) {
            this.value = value;
        }

        static boolean toBoolean(String s) {
            if (s == null) {
                return false;
            }
            String v = s.trim().toLowerCase();
            // Unlike Remote Config, which also reads "t" as true, this stub takes only these words
            // as true, and anything else gives false.
            return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
        }

        static double toDouble(String s) {
            try {
                return s == null ? 0d : Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return 0d;
            }
        }

        static long toLong(String s) {
            try {
                return s == null ? 0L : Long.parseLong(s.trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        @Override
        public String asString() {
            return value != null ? value : "";
        }

        @Override
        public boolean asBoolean() {
            return toBoolean(value);
        }

        @Override
        public double asDouble() {
            return toDouble(value);
        }

        @Override
        public long asLong() {
            return toLong(value);
        }
    }
}
