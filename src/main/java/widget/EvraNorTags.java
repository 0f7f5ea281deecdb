/*
 * Converts element tags into the marketing tag list a cell displays, keeping only a discount
 * label.
 */
package widget;

import com.xiaomi.elementcell.bean.ElementEvraNorBean;
import com.xiaomi.elementcell.bean.MarketingTag;

import java.util.ArrayList;
import java.util.List;

public abstract class EvraNorTags {
    /**
     * Scans in order and stops at the first non-null tag whose type is 2. That tag becomes a
     * single "discount" MarketingTag carrying its name. A null or empty input, or no match, gives
     * an empty list, so the result holds at most one tag.
     */
    public static ArrayList buildDiscountTags(List list) {
        ArrayList arrayList = new ArrayList();
        if (list != null && list.size() > 0) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                }
                ElementEvraNorBean.Tag tag = (ElementEvraNorBean.Tag) list.get(i);
                if (tag != null && tag.type == 2) {
                    MarketingTag marketingTag = new MarketingTag();
                    marketingTag.setSub_type("discount");
                    marketingTag.setTag_text(tag.name);
                    arrayList.add(marketingTag);
                    break;
                }
                i++;
            }
        }
        return arrayList;
    }
}
