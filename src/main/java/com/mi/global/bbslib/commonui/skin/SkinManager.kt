/*
 * Records which of an activity's inflated views carry skinnable attributes, and re-applies those
 * attributes on request. The constructor installs a Factory2 on the activity's inflater, and
 * createView builds each view and stores its parsed SkinAttr list in mapAttrRes. applySkin applies
 * every stored attribute and refreshes the registered RecyclerViews and TabLayouts. clearView
 * drops all of these references.
 */
package com.mi.global.bbslib.commonui.skin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.skin.attr.SkinAttr

class SkinManager(val activity: AppCompatActivity) {
  /**
   * Holds strong references to the recorded views until clearView runs. A view whose layout
   * carries no skinnable attribute is never added.
   */
  private val mapAttrRes = hashMapOf<View, List<SkinAttr>>()
  private val recyclerViewList = arrayListOf<RecyclerView>()
  private val tabLayoutList = arrayListOf<TabLayout>()

  private fun checkButton(name: String, context: Context, attrs: AttributeSet): View? {
    val button = if (name == "Button") {
      AppCompatButton(context, attrs)
    } else {
      null
    }
    if (button != null) {
      val skinAttrList = parseSkinAttr(activity, attrs)
      if (skinAttrList.isNotEmpty()) {
        mapAttrRes[button] = skinAttrList
      }
    }
    return button
  }

  /**
   * A Button tag is built here as an AppCompatButton; every other tag goes to the AppCompat
   * delegate. A null result lets LayoutInflater create the view itself, and such a view is not
   * recorded, so it is not reskinned.
   */
  private fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
    val buttonCheck = checkButton(name, context, attrs)
    if (buttonCheck != null) {
      return buttonCheck
    }
    val view = activity.delegate.createView(parent, name, context, attrs)
    if (view != null) {
      val skinAttrList = parseSkinAttr(activity, attrs)
      if (skinAttrList.isNotEmpty()) {
        mapAttrRes[view] = skinAttrList
      }
    }
    return view
  }

  private fun parseSkinAttr(context: Context, attrs: AttributeSet): List<SkinAttr> {
    val skinAttrList = arrayListOf<SkinAttr>()
    for (i in 0 until attrs.attributeCount) {
      val attrName = attrs.getAttributeName(i)
      val attrValue = attrs.getAttributeValue(i)
      // A style attribute makes the whole attribute set resolve through the theme for every
      // registered id. Any other attribute counts only when its raw value is a numeric reference
      // such as "@123".
      if (SkinAttrFactory.STYLE_NAME == attrName) {
        skinAttrList.addAll(SkinAttrFactory.createStyleAttr(context, attrs))
      } else {
        val resId = SkinAttrFactory.getAtAttrValue(attrValue)
        if (resId != null) {
          val attrData = SkinAttrFactory.createSkinAttr(context, attrName, resId)
          if (attrData != null) {
            skinAttrList.add(attrData)
          }
        }
      }
    }
    return skinAttrList
  }

  private fun refreshTabLayout(tabLayout: TabLayout) {
    val tabCount = tabLayout.tabCount
    // selectedTabPosition is -1 when no tab is selected, and in that case every tab is set as
    // unselected.
    val currentItem = tabLayout.selectedTabPosition
    for (i in 0 until tabCount) {
      val tabAt = tabLayout.getTabAt(i)
      if (tabAt != null) {
        TabManager.setTab(tabAt, i == currentItem)
      }
    }
  }

  private fun setFactory2() {
    val inflater = activity.layoutInflater

    // LayoutInflater accepts a factory only once and throws if one is already set. So this must
    // run before anything else sets a factory on this inflater.
    inflater.factory2 = object : LayoutInflater.Factory2 {
      override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
      ): View? {
        return createView(parent, name, context, attrs)
      }

      override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return createView(null, name, context, attrs)
      }
    }
  }

  /**
   * Runs after the property initializers above, so the lists and map already exist before any view
   * is inflated through the factory.
   */
  init {
    setFactory2()
  }

  fun addRecyclerView(rv: RecyclerView) {
    recyclerViewList.add(rv)
  }

  fun addTabLayout(view: TabLayout, tag: String) {
    // Overwrites any tag the view already had.
    view.tag = tag
    tabLayoutList.add(view)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun applySkin(activity: Activity) {
    mapAttrRes.forEach { (view, skinAttrList) ->
      for (skinAttr in skinAttrList.iterator()) {
        skinAttr.apply(view)
      }
    }
    for (recyclerView in recyclerViewList.iterator()) {
      // Makes each registered list rebind its rows.
      recyclerView.adapter?.notifyDataSetChanged()
    }
    for (tabLayout in tabLayoutList.iterator()) {
      refreshTabLayout(tabLayout)
    }
  }

  fun clearView() {
    mapAttrRes.clear()
    recyclerViewList.clear()
    tabLayoutList.clear()
  }

  fun removeRecyclerView(rv: RecyclerView) {
    recyclerViewList.remove(rv)
  }

  fun removeTabLayout(view: TabLayout) {
    tabLayoutList.remove(view)
  }

  /**
   * When transparent is true, the decor view's root gets the transparent color; otherwise it gets
   * the main background color.
   */
  fun setDecorViewBg(context: Activity, transparent: Boolean = false) {
    val decorView = context.window.decorView
    val rootView = decorView.rootView
    if (transparent) {
      rootView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.cuTransparent))
    } else {
      rootView.setBackgroundColor(ContextCompat.getColor(context, CommonUiColors.cuMainBgColor))
    }
  }

  companion object {
    const val TAG = "SkinManager"
  }
}
