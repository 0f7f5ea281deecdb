/*
 * Fills a single static table when the class loads, so idToName.get(BR.title) gives "title", and
 * an id not put here gives null.
 */
package lookup;

import android.util.SparseArray;

import com.xiaomi.bbs.recruit.BR;

/**
 * Names of the recruit module's binding variable ids (BR), for DataBinderMapper.convertBrIdToString.
 */
public class BrIdLookup {

    /**
     * Sized for the eight entries put below.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(8);

    static {
        idToName.put(BR._all, "_all");
        idToName.put(BR.applyclick, "applyclick");
        idToName.put(BR.callback, "callback");
        idToName.put(BR.detailViewModel, "detailViewModel");
        idToName.put(BR.entity, "entity");
        idToName.put(BR.message, "message");
        idToName.put(BR.title, "title");
        idToName.put(BR.viewModel, "viewModel");
    }
}
