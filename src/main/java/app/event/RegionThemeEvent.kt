package app.event

import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel

/**
 * Only themeConfig, themeTag and linkUrl are kept as properties; region and regionName are accepted but not
 * stored.
 */
class RegionThemeEvent(
    region: String,
    regionName: String,
    val themeConfig: ThemeConfigModel?,
    val themeTag: String?,
    val linkUrl: String? = null
)
