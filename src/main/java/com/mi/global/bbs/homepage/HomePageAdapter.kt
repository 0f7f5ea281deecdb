/*
 * Supplies the home screen's ViewPager2 pages from an ordered list of tab configs. Each config
 * pairs a key, an optional title and a factory for a fresh fragment. Seven base tabs are always
 * present, and a web tab is inserted at index 4 if the photo front page flag is on when the list
 * is first read. Titles come from a string array; the photo wall title can be overridden from MMKV
 * and the web title from app config. Fragment creation, the item count, and the title and key
 * lookups all read the same lazily built list.
 */
package com.mi.global.bbs.homepage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mi.global.bbslib.commonbiz.model.TabConfig
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.discover.ui.ActivityMainFragment
import com.mi.global.bbslib.discover.ui.FollowingFragment
import com.mi.global.bbslib.discover.ui.MiuiFragment
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.headlines.ui.HelpFragment
import com.mi.global.bbslib.postdetail.ui.ImageryAwardsOrWebFragment
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallFragment
import com.tencent.mmkv.MMKV

/**
 * Fragment适配器
 * @param fragment 所属的Fragment
 */
class HomePageAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
    
    /**
     * Read once, when tabs is first built; later changes to the flag don't alter this adapter's
     * tab list.
     */
    private val isOpenWebTab by lazy { isOpenWebTabEnabled() }
    private val webTabName by lazy { resolveWebTabName(this) }
    private val photoWallTabName by lazy { resolvePhotoWallTabName(this) }

    /**
     * 标签标题数组
     */
    private val tabTitleRes by lazy { resolveTabTitles(this) }
    /**
     * Built eagerly at construction, which forces tabTitleRes and photoWallTabName and so reads
     * the fragment's resources. The adapter must therefore be created while the fragment is
     * attached. This property must also stay below those delegates, because initializers run
     * top-down.
     */
    private val baseTabs = listOf(
        TabConfig("Following", tabTitleRes.getOrNull(0)) { createFollowingFragment() },
        TabConfig("Headlines", tabTitleRes.getOrNull(1)) { createHeadlinesFragment() },
        TabConfig("Discover", tabTitleRes.getOrNull(2)) { createDiscoverFragment() },
        TabConfig("PhotoWall", photoWallTabName) { createPhotoWallFragment() },
        TabConfig("Help", tabTitleRes.getOrNull(4)) { createHelpFragment() },
        TabConfig("Miui", tabTitleRes.getOrNull(5)) { createMiuiFragment() },
        TabConfig("EventActivity", tabTitleRes.getOrNull(6)) { createActivityMainFragment() }
    )

    /**
     * Also eager, so webTabName and its getString call run at construction even when the web tab
     * is never shown.
     */
    private val webTab = TabConfig("ImageryAwards", webTabName) { createWebFragment() }

    /**
     * 标签配置
     */
    private val tabs by lazy { buildTabs(this) }

    /**
     * 创建指定位置的 Fragment
     *
     * @param position Fragment的位置索引
     * @return 对应位置的 Fragment 实例
     */
    override fun createFragment(position: Int): Fragment {
        // An out-of-range position yields a bare ActivityMainFragment with no arguments rather
        // than throwing.
        val tabConfig = tabs.getOrNull(position) ?: return ActivityMainFragment()
        return tabConfig.fragmentProvider().apply {
            arguments = Bundle().apply {
                // This is the adapter position after any web tab shift, so with the web tab
                // enabled Help receives 5 here instead of 4.
                putInt("tab_position", position)
                putString("tab_key", tabConfig.key)
            }
        }
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
    
    /**
     * 根据标签 key 查找对应 position
     */
    fun getTabPositionByKey(key: String): Int? {
        // indexOfFirst gives -1 when no key matches, and that is turned into null; for example,
        // "ImageryAwards" is null unless the web tab is enabled.
        return tabs.indexOfFirst { it.key == key }
            .takeIf { it >= 0 }
    }

    fun getTabTitle(position: Int): String {
        // Unlike createFragment, an out-of-range position throws IndexOutOfBoundsException here.
        val tab = tabs[position]
        // A title missing from the string array falls back to the key; for example, with only five
        // entries the Miui tab, which reads index 5, shows "Miui".
        return tab.titleOverride ?: tab.key
    }

    fun getTabTitles(): List<String> {
        return List(tabs.size) { index -> getTabTitle(index) }
    }

    companion object {
        @JvmStatic fun resolveTabTitles(adapter: HomePageAdapter): Array<String> {
            return adapter.fragment.resources.getStringArray(ArrayRes.homeSubTabTitles)
        }

        private fun isOpenWebTabEnabled(): Boolean {
            return UserCache.isPhotoFrontPageActive()
        }

        @JvmStatic fun resolvePhotoWallTabName(adapter: HomePageAdapter): String? {
            // A non-blank value stored under "photo_wall_tab" wins; a null or blank one falls back
            // to the fourth array entry, which may itself be null.
            return MMKV.defaultMMKV().decodeString("photo_wall_tab", null).let { name ->
                if (name.isNullOrBlank()) adapter.tabTitleRes.getOrNull(3) else name
            }
        }

        @JvmStatic fun resolveWebTabName(adapter: HomePageAdapter): String {
            // A null config, data, photo_front_page or title, or a blank title, falls back to the
            // string resource, so this never returns null.
            return UserCache.getAppConfig()?.data?.photo_front_page?.title.let { name ->
                if (name.isNullOrBlank()) {
                    adapter.fragment.getString(StringResourceIds.str_imagery_awards)
                } else {
                    name
                }
            }
        }

        @JvmStatic fun buildTabs(adapter: HomePageAdapter): MutableList<TabConfig> {
            return mutableListOf<TabConfig>().apply {
                addAll(adapter.baseTabs)
                if (adapter.isOpenWebTab) {
                    // Inserting at index 4 pushes Help, Miui and EventActivity to 5, 6 and 7 and
                    // raises the count from 7 to 8.
                    add(4, adapter.webTab)
                }
            }
        }

        /**
         * Each factory returns a new instance on every call, so no two pages share a fragment.
         */
        private fun createFollowingFragment(): Fragment {
            return FollowingFragment()
        }

        private fun createHeadlinesFragment(): Fragment {
            return HeadlinesFragment()
        }

        private fun createDiscoverFragment(): Fragment {
            return NewDiscoverFragment()
        }

        private fun createPhotoWallFragment(): Fragment {
            return PhotoWallFragment()
        }

        private fun createHelpFragment(): Fragment {
            return HelpFragment()
        }

        private fun createMiuiFragment(): Fragment {
            return MiuiFragment()
        }

        private fun createActivityMainFragment(): Fragment {
            return ActivityMainFragment()
        }

        private fun createWebFragment(): Fragment {
            return ImageryAwardsOrWebFragment()
        }
    }
}
