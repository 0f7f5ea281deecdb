/*
 * Single-method contract for injecting members into an EditProfileActivity instance.
 */
package com.mi.global.bbslib.me.ui;

public interface EditProfileInjector {
    void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
