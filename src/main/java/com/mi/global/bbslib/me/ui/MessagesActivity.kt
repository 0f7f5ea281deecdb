/*
 * Opens at the route "/me/messages" and puts two fragments into a view pager under a tab strip,
 * private messages first and notifications second. The title and tab labels come from string
 * resources. Page changes go to MessagesPageChangeListener, which receives the same fragment list
 * the adapter shows.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.ContentPagerAdapter
import mebinding.MessagesBinding

/**
 * Messages: the private messages and the notifications, one tab each.
 */
@Route(path = "/me/messages")
class MessagesActivity : Hilt_MessagesActivity() {

    private val binding by lazy { MessagesBinding.inflate(layoutInflater) }

    /**
     * The page name this screen hands to its base class.
     */
    override fun initCurrentPage(): String = "message"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.messageTitleBar.setLeftTitle(getString(StringResourceIds.str_me_messages))
        // The tab order follows the page paths MessagesPageChangeListener reports.
        val fragments = arrayListOf<Fragment>(PrivateMessagesFragment(), NotificationFragment())
        val titles = arrayOf(
            getString(StringResourceIds.str_private_message),
            getString(StringResourceIds.str_notification)
        )
        // The adapter and the listener share one fragment list, so a tab's index names the same
        // fragment in both.
        binding.messageViewPager.adapter = ContentPagerAdapter(supportFragmentManager, titles, fragments, 1)
        binding.messageTab.setViewPager(binding.messageViewPager)
        // The tab strip is bound to the pager before the listener is set.
        binding.messageTab.setOnPageChangeListener(MessagesPageChangeListener(fragments, this))
    }
}
