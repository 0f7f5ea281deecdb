package skinattr

import com.mi.global.bbslib.commonui.skin.attr.SkinAttr

/**
 * One attribute the skin changes at run time: its attr id, its name as layouts write it, and the
 * SkinAttr that applies a new value of it to a view.
 */
data class AttrEntry(val id: Int, val name: String, val skinAttr: SkinAttr)
