// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served here): one
// config value, read as the type the caller wants.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    boolean asBoolean();

    double asDouble();

    long asLong();
}
