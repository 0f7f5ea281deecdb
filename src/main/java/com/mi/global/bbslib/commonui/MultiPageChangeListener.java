/*
 * Routes ViewPager page events to one of several screens chosen by an integer mode: 0 drives a
 * sliding tab strip, 1 and the default case drive two looping banners, 2 triggers a one-time load
 * in a topic detail pager, and 3 logs events and publishes the current search tab. Each callback
 * casts the stored target to the type its mode expects, so a mismatched pair throws
 * ClassCastException on the first event. The banner modes share state across callbacks:
 * onPageScrolled records the position that onPageScrollStateChanged later reads to wrap around
 * from a copied end page.
 */
package com.mi.global.bbslib.commonui;

import android.animation.ArgbEvaluator;
import android.view.KeyEvent;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.utils.LogUtil;
import com.mi.global.bbslib.commonbiz.view.banner.MiBannerView;
import com.mi.global.bbslib.me.view.MeBannerItem;
import com.mi.global.bbslib.me.view.MeBannerView;
import com.mi.global.bbslib.postdetail.adapter.TopicDetailPagerAdapter;
import com.mi.global.bbslib.postdetail.ui.TopicDetailActivity;
import com.mi.global.bbslib.postdetail.ui.TopicDetailViewPagerFragment;
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity;

import kotlin.collections.CollectionsKt;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import app.talvozo.PageRegistry;

public final class MultiPageChangeListener implements OnPageChangeListener {
    /**
     * Selects which branch each callback runs; any value other than 0 to 3 falls to the default
     * banner branch.
     */
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so that views and activities fit in one field; each callback
     * casts it according to mode.
     */
    public final KeyEvent.Callback target;

    public MultiPageChangeListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void ignoreScroll(float positionOffset, int position, int positionOffsetPixels) {
    }

    private final void ignoreState(int state) {
    }

    @Override // pager.PageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.mode) {
            case 0:
                PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) this.target;
                pagerSlidingTabStrip.currentPosition = position;
                pagerSlidingTabStrip.currentPositionOffset = positionOffset;
                // Scrolls the strip by the same fraction of the current tab's width that the pager
                // has moved, e.g. a 200 px tab at offset 0.25 scrolls 50 px past that tab.
                PagerSlidingTabStrip.scrollToChild(pagerSlidingTabStrip, position, (int) (pagerSlidingTabStrip.tabsContainer.getChildAt(position).getWidth() * positionOffset));
                float offset = pagerSlidingTabStrip.currentPositionOffset;
                int current = pagerSlidingTabStrip.currentPosition;
                // This works out to current plus offset, so tab 2 at offset 0.3 gives 2.3, and abs
                // below is 0.3, the fraction already moved toward the next tab.
                float scrolledPosition = ((current + 1) * offset) + ((1.0f - offset) * current);
                float abs = Math.abs(scrolledPosition - current);
                CommonTextView currentTab = (CommonTextView) pagerSlidingTabStrip.tabsContainer.getChildAt(pagerSlidingTabStrip.currentPosition);
                ArgbEvaluator argbEvaluator = pagerSlidingTabStrip.argbEvaluator;
                // As the swipe progresses, the current tab fades from the selected colour to the
                // normal one, and the next tab fades the opposite way.
                currentTab.setTextColor(((Integer) argbEvaluator.evaluate(abs, Integer.valueOf(pagerSlidingTabStrip.selectedTabTextColor), Integer.valueOf(pagerSlidingTabStrip.tabTextColor))).intValue());
                int currentIndex = pagerSlidingTabStrip.currentPosition;
                // The last tab has no neighbour to recolour; getChildAt would return null past the
                // end.
                if (currentIndex < pagerSlidingTabStrip.tabCount - 1) {
                    CommonTextView nextTab = (CommonTextView) pagerSlidingTabStrip.tabsContainer.getChildAt(currentIndex + 1);
                    nextTab.setTextColor(((Integer) argbEvaluator.evaluate(abs, Integer.valueOf(pagerSlidingTabStrip.tabTextColor), Integer.valueOf(pagerSlidingTabStrip.selectedTabTextColor))).intValue());
                }
                // Stretch is 0 at rest and peaks at 1 halfway between tabs: abs 0.25 and abs 0.75
                // both give 0.5.
                pagerSlidingTabStrip.indicatorStretch = abs < 0.5f ? abs * 2.0f : (1.0f - abs) * 2.0f;
                pagerSlidingTabStrip.invalidate();
                // The outer listener is told only after the strip has updated its own positions,
                // colours and indicator.
                OnPageChangeListener pageChangeListener = pagerSlidingTabStrip.delegatePageListener;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                // Selection moves once the swipe passes halfway: tab 2 at offset 0.6 rounds 2.6 to
                // 3, and tabs are restyled only when the rounded index actually changes.
                int round = Math.round(scrolledPosition);
                if (round != pagerSlidingTabStrip.selectedPosition) {
                    pagerSlidingTabStrip.selectedPosition = round;
                    pagerSlidingTabStrip.updateTabStyles();
                    return;
                }
                return;
            // Saved so onPageScrollStateChanged can check it when scrolling stops and wrap away
            // from a copied end page.
            case 1:
                ((MeBannerView) this.target).selectedIndex = position;
                return;
            case 2:
                return;
            // Stored for the default branch of onPageScrollStateChanged, which wraps from the end
            // pages on idle.
            default:
                ((MiBannerView) this.target).position = position;
                return;
            // Java matches case labels by value, so mode 3 still reaches this branch even though
            // it is listed after default.
            case 3:
                LogUtil.d("onPageScrolled");
                return;
        }
    }

    @Override // pager.PageChangeListener
    public final void onPageScrollStateChanged(int state) {
        switch (this.mode) {
            case 0:
                PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) this.target;
                // When scrolling stops, the strip snaps to the pager's actual page with zero
                // offset, clearing any partial offset left by the last scroll event.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    PagerSlidingTabStrip.scrollToChild(pagerSlidingTabStrip, pagerSlidingTabStrip.pager.getCurrentItem(), 0);
                }
                OnPageChangeListener pageChangeListener = pagerSlidingTabStrip.delegatePageListener;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                    return;
                }
                return;
            case 1:
                MeBannerView meBannerView = (MeBannerView) this.target;
                // Dragging pauses auto-advance and idle resumes it; the settling state changes
                // nothing.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    if (state != ViewPager.SCROLL_STATE_DRAGGING) {
                        return;
                    }
                    MeBannerView.pauseTimer(meBannerView);
                    return;
                } else {
                    // Auto-advance is not restarted while accessibility is enabled.
                    if (!meBannerView.accessibilityEnabled) {
                        meBannerView.startTimer();
                    }
                    // With at least three items, the first and last pages are copies, and landing
                    // on one jumps without animation to the real page it mirrors; with five items,
                    // page 0 jumps to 3 and page 4 jumps to 1.
                    if (MeBannerView.getAdapterOf(meBannerView).items.size() >= 3) {
                        if (meBannerView.selectedIndex == 0) {
                            MeBannerView.getBindingOf(meBannerView).viewPager.setCurrentItem(MeBannerView.getAdapterOf(meBannerView).items.size() - 2, false);
                        }
                        if (meBannerView.selectedIndex == MeBannerView.getAdapterOf(meBannerView).items.size() - 1) {
                            MeBannerView.getBindingOf(meBannerView).viewPager.setCurrentItem(1, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 2:
                return;
            case 3:
                LogUtil.d("onPageScrollStateChanged");
                return;
            default:
                // The default banner wraps the same way, but only on idle, and it neither pauses
                // nor restarts a timer.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                MiBannerView miBannerView = (MiBannerView) this.target;
                if (miBannerView.position == 0) {
                    miBannerView.getBannerViewPager().setCurrentItem(MiBannerView.getBannerAdapterFor(miBannerView).items.size() - 2, false);
                }
                if (miBannerView.position == MiBannerView.getBannerAdapterFor(miBannerView).items.size() - 1) {
                    miBannerView.getBannerViewPager().setCurrentItem(1, false);
                    return;
                }
                return;
        }
    }

    @Override // pager.PageChangeListener
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0:
                PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) this.target;
                // The tab is restyled at once, so the selected tab does not have to wait for a
                // scroll event to cross halfway.
                pagerSlidingTabStrip.selectedPosition = position;
                pagerSlidingTabStrip.updateTabStyles();
                OnPageChangeListener pageChangeListener = pagerSlidingTabStrip.delegatePageListener;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                    return;
                }
                return;
            case 1:
                MeBannerView meBannerView = (MeBannerView) this.target;
                // Dot indexes skip the leading copy: page 0 maps to the last real dot, size minus
                // 3, the final page maps to dot 0, and others to position minus 1.
                if (MeBannerView.getAdapterOf(meBannerView).items.size() >= 3) {
                    try {
                        if (position == 0) {
                            MeBannerView.getBindingOf(meBannerView).indicator.setDotSelected(MeBannerView.getAdapterOf(meBannerView).items.size() - 3);
                        } else if (position == MeBannerView.getAdapterOf(meBannerView).items.size() - 1) {
                            MeBannerView.getBindingOf(meBannerView).indicator.setDotSelected(0);
                        } else {
                            MeBannerView.getBindingOf(meBannerView).indicator.setDotSelected(position - 1);
                        }
                        // getOrNull returns null for an index outside the list, so no exposure is
                        // reported then.
                        MeBannerItem meBannerItem = (MeBannerItem) CollectionsKt.getOrNull(MeBannerView.getAdapterOf(meBannerView).items, position);
                        if (meBannerItem != null) {
                            meBannerItem.reportExposure();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 2:
                TopicDetailPagerAdapter topicDetailPagerAdapter = ((TopicDetailActivity) this.target).getAdapter();
                // Positions outside the fragment list are ignored.
                if (position < 0 || position >= topicDetailPagerAdapter.fragments.size()) {
                    return;
                }
                TopicDetailViewPagerFragment topicDetailViewPagerFragment = (TopicDetailViewPagerFragment) topicDetailPagerAdapter.fragments.get(position);
                // The flag set after resetAndLoad makes later selections of that page return here.
                // A fragment that is not yet added is skipped without setting the flag, so it is
                // tried again the next time it is selected.
                if (topicDetailViewPagerFragment.pendingInitialLoad || !topicDetailViewPagerFragment.isAdded()) {
                    return;
                }
                topicDetailViewPagerFragment.resetAndLoad();
                topicDetailViewPagerFragment.pendingInitialLoad = true;
                return;
            case 3:
                LogUtil.d("onPageSelected");
                MutableLiveData currentTab = ((SearchActivity) this.target).getViewModel().currentTab;
                // A null lookup result is replaced before posting, so this branch never sets the
                // LiveData to null; setValue needs the main thread, which is where ViewPager
                // delivers these callbacks.
                String tabName = (String) PageRegistry.tabNames.get(position);
                if (tabName == null) {
                    tabName = "";
                }
                currentTab.setValue(tabName);
                return;
            default:
                try {
                    // Uses the same copy-aware dot mapping: with five items, page 0 selects dot 2,
                    // page 4 selects dot 0 and page 2 selects dot 1.
                    if (position == 0) {
                        ((MiBannerView) this.target).getBannerIndicator().setDotSelected(MiBannerView.getBannerAdapterFor((MiBannerView) this.target).items.size() - 3);
                    } else if (position == MiBannerView.getBannerAdapterFor((MiBannerView) this.target).items.size() - 1) {
                        ((MiBannerView) this.target).getBannerIndicator().setDotSelected(0);
                    } else {
                        ((MiBannerView) this.target).getBannerIndicator().setDotSelected(position - 1);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
