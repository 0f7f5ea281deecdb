package site

/**
 * The sites (locale table rows: code, language, name, domain key) that the app can switch to, as
 * AppSettings has them at start.
 */
object SiteConfig {
    var allSites: Array<Array<String>> = emptyArray()
}
