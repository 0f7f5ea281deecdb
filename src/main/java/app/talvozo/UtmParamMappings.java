/*
 * Maps eight UTM query parameter names to shorter keys; for example, utm_id maps to campaign_id
 * and utm_source to source. The map is typed Object, so callers must cast it before reading.
 */
package app.talvozo;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class UtmParamMappings {
    public static final Object UTM_MAPPINGS = MapsKt.mapOf(new Pair("utm_source", "source"), new Pair("utm_medium", "medium"),
            new Pair("utm_campaign", "campaign"), new Pair("utm_term", "term"),
            new Pair("utm_content", "content"), new Pair("utm_id", "campaign_id"),
            new Pair("utm_type", "type"), new Pair("utm_channel", "channel"));
}
