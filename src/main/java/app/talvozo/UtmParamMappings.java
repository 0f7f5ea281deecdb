package app.talvozo;

import tuple.Pair2;
import ui.callbacks.EmptyMap;

public abstract class UtmParamMappings {
    /**
     * Keys must match getParamName values exactly; utm_id maps to campaign_id, the only renamed
     * key.
     */
    public static final Object UTM_MAPPINGS = EmptyMap.mapOf(new Pair2("utm_source", "source"), new Pair2("utm_medium", "medium"),
            new Pair2("utm_campaign", "campaign"), new Pair2("utm_term", "term"),
            new Pair2("utm_content", "content"), new Pair2("utm_id", "campaign_id"),
            new Pair2("utm_type", "type"), new Pair2("utm_channel", "channel"));
}
