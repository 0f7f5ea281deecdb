/*
 * Shows the headlines screen: it sets the activity layout and adds a single HeadlinesFragment into
 * the container view, with field injection handled by the parent class.
 */
package com.mi.global.bbslib.headlines.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class HeadlinesMainActivity extends Hilt_HeadlinesMainActivity {
    public static final int requestCode = 0;
    /**
     * Kotlin lazy creates the fragment on the first getValue and returns that same instance
     * afterwards, so add and show act on one object.
     */
    public final Lazy<HeadlinesFragment> fragment = LazyKt.lazy(() -> new HeadlinesFragment());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mi.global.bbslib.headlines.R.layout.hdl_activity_main);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Places the headlines fragment into the container.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        int containerId = com.mi.global.bbslib.headlines.R.id.container;
        Lazy fragmentLazy = this.fragment;
        transaction.add(containerId, (HeadlinesFragment) fragmentLazy.getValue());
        transaction.show((HeadlinesFragment) fragmentLazy.getValue());
        transaction.commit();
    }
}
