/*
 * Registers the attributes that can be reskinned and turns layout attribute values into SkinAttr
 * objects bound to a resource. Seven entries, keyed 0 to 6, fill the id list and a name-to-handler
 * map. Direct values such as "@123" go through getAtAttrValue and then createSkinAttr. A style
 * attribute goes through createStyleAttr, which asks the theme for all registered ids at once.
 */
package com.mi.global.bbslib.commonui.skin

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.mi.global.bbslib.commonui.skin.attr.BackgroundAttr
import com.mi.global.bbslib.commonui.skin.attr.ImageViewSrcAttr
import com.mi.global.bbslib.commonui.skin.attr.ProcessBackgroundAttr
import com.mi.global.bbslib.commonui.skin.attr.SkinAttr
import com.mi.global.bbslib.commonui.skin.attr.TabIndicatorAttr
import com.mi.global.bbslib.commonui.skin.attr.TextColorAttr
import com.mi.global.bbslib.commonui.skin.attr.ThemeAttr
import skinattr.AttrEntry

//所有动态换肤 id and class
object SkinAttrFactory {

  private val listAttrSymbol = arrayListOf("@", "?") //资源attr
  const val STYLE_NAME = "style"

  object AttrName {
    const val TEXT_COLOR = "textColor"
    const val BACKGROUND = "background"
    const val SRC = "src"
    const val TAB_INDICATOR_COLOR = "tabIndicatorColor"
    const val SWIPE_PROGRESS_BACKGROUND_COLOR = "swipeRefreshLayoutProgressSpinnerBackgroundColor"
    const val CARD_BACKGROUND_COLOR = "cardBackgroundColor"
    const val THEME = "theme"
  }

  /**
   * createStyleAttr later turns a position back into a name by using that position as the key, so
   * the keys must stay the unbroken run 0, 1, 2 and so on.
   */
  private val mapSkinAttrs = hashMapOf<Int, AttrEntry>()  //建议使用android   attr id，除非是自定义的
  private val skinAttrs = ArrayList<Int>()
  private val mapSkinAttrData = hashMapOf<String, SkinAttr>()

  init {
    mapSkinAttrs[0] =
      AttrEntry(android.R.attr.textColor, AttrName.TEXT_COLOR, TextColorAttr())
    mapSkinAttrs[1] =
      AttrEntry(android.R.attr.background, AttrName.BACKGROUND, BackgroundAttr())
    mapSkinAttrs[2] = AttrEntry(android.R.attr.src, AttrName.SRC, ImageViewSrcAttr())
    mapSkinAttrs[3] =
      AttrEntry(androidx.cardview.R.styleable.CardView_cardBackgroundColor, AttrName.CARD_BACKGROUND_COLOR, BackgroundAttr())
    mapSkinAttrs[4] =
      AttrEntry(
        androidx.swiperefreshlayout.R.styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor,
        AttrName.SWIPE_PROGRESS_BACKGROUND_COLOR,
        ProcessBackgroundAttr()
      )
    mapSkinAttrs[5] =
      AttrEntry(com.google.android.material.R.styleable.TabLayout_tabIndicatorColor, AttrName.TAB_INDICATOR_COLOR, TabIndicatorAttr())
    mapSkinAttrs[6] =
      AttrEntry(android.R.attr.theme, AttrName.THEME, ThemeAttr())
    // skinAttrs receives ids in the map's iteration order. createStyleAttr assumes the nth id
    // belongs to key n.
    mapSkinAttrs.values.forEach {
      skinAttrs.add(it.id)
      mapSkinAttrData[it.name] = it.skinAttr
    }
  }

  private fun getAttrName(index: Int): String {
    return mapSkinAttrs[index]?.name ?: ""
  }

  private fun isAttrSymbol(value: String): Boolean {
    return listAttrSymbol.any { value.startsWith(it) }
  }

  /**
   * Returns null when the name has no registered handler or the id is -1 or 0. Otherwise it fills
   * the result of clone() with the name, the id and the resource's entry and type names; for a
   * color resource, the type name is "color".
   */
  fun createSkinAttr(context: Context, attrName: String, resId: Int): SkinAttr? {
    if (!mapSkinAttrData.containsKey(attrName)) {
      return null
    }
    if (resId != -1 && resId != 0) {
      val attrData = mapSkinAttrData[attrName]?.clone() ?: return null
      val attrValueRefName = context.resources.getResourceEntryName(resId)//attr引用的资源名称
      val attrValueTypeName = context.resources.getResourceTypeName(resId) //attr引用的资源类型
      attrData.attrName = attrName
      attrData.attrValueRefId = resId
      attrData.attrValueRefName = attrValueRefName
      attrData.attrValueTypeName = attrValueTypeName
      return attrData
    } else {
      return null
    }
  }

  //创建Style中的换肤资源attr
  fun createStyleAttr(context: Context, attrs: AttributeSet): List<SkinAttr> {
    val skinAttrList = ArrayList<SkinAttr>()
    val attrIds = IntArray(skinAttrs.size)
    var index = 0
    skinAttrs.forEach {
      attrIds[index] = it
      index++
    }
    // Each value comes from the explicit attributes first, then from the style they reference.
    // getResourceId returns -1 when an attribute is absent or is not a resource.
    val typeArray = context.theme.obtainStyledAttributes(attrs, attrIds, 0, 0)
    for (i in 0 until attrIds.size) {
      val resId = typeArray.getResourceId(i, -1)
      if (resId != -1) {
        val attrName = getAttrName(i)
        val skinAttrData = createSkinAttr(context, attrName, resId)
        if (skinAttrData != null) {
          skinAttrList.add(skinAttrData)
        }
      }
    }
    typeArray.recycle()
    return skinAttrList
  }

  fun getAtAttrValue(attrValue: String): Int? {
    if (!isAttrSymbol(attrValue)) {
      return null
    }
    // Text after the symbol that is not a plain integer, such as a named reference, is logged and
    // becomes 0. So "@123" gives 123, while both "@abc" and "@0" give null.
    val atAttrId = try {
      attrValue.substring(1).toInt()
    } catch (e: Exception) {
      e.message?.let {
        Log.e("getAtAttrValue", it)
      }
      0
    }
    return if (atAttrId == 0) null else atAttrId
  }
}
