package helper;

import com.mi.global.shop.model.activity.ElementEvraNorBean;
import com.mi.global.shop.model.label.marketing.MarketingTag;

import java.util.ArrayList;
import java.util.List;

/**
 * A daily pick's tags as the marketing tags its card shows: at most one, the first tag of type 2,
 * as a discount tag (as widget.EvraNorTags does for the store's beans).
 */
public final class TagConverter {
    private TagConverter() {
    }

    public static ArrayList<MarketingTag> convert(List<ElementEvraNorBean.Tag> tags) {
        ArrayList<MarketingTag> result = new ArrayList<>();
        if (tags == null) {
            return result;
        }
        for (ElementEvraNorBean.Tag tag : tags) {
            if (tag != null && tag.type == 2) {
                MarketingTag marketingTag = new MarketingTag();
                marketingTag.setSubType("discount");
                marketingTag.setTagText(tag.name);
                result.add(marketingTag);
                break;
            }
        }
        return result;
    }
}
