package com.mi.global.bbslib.postdetail.ui.growth;

/**
 * Performs field injection into a level details fragment.
 */
public interface LevelDetailsFragmentInjector {
    void injectLevelDetailsFragment(LevelDetailsFragment fragment);
}
