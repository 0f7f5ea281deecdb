/*
 * Kotlin three-argument binder whose behavior is picked by kind, with unchecked casts throwing
 * ClassCastException on wrong argument types.
 */
package app.adapter;

import com.idanatz.oneadapter.internal.holders.Metadata;
import com.idanatz.oneadapter.internal.holders.ViewBinder;
import com.mi.global.bbslib.commonbiz.itemmodels.BoardItem;
import com.mi.global.bbslib.commonbiz.model.HeaderModel;
import com.mi.global.bbslib.commonbiz.model.NotificationListModel;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import java.util.List;

public final class ItemBinderFunction implements Function3 {
    public final int kind;
    public ItemBinderFunction(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            // Kind 0 expects a notification item and two Integer values, unboxes the Integers,
            // reads NotificationListAdapter.announceTypes and returns Unit.
            case 0:
                {
                    NotificationListModel.Data.Item it = (NotificationListModel.Data.Item) a;
                    ((Integer) b).intValue();
                    ((Integer) c).intValue();
                    List announceTypes = NotificationListAdapter.announceTypes;
                    return Unit.INSTANCE;
                }
            // Any other kind passes the header model, view binder and metadata to
            // BoardItem.bindName and returns Unit.
            default: { HeaderModel hm = (HeaderModel) a; ViewBinder vb = (ViewBinder) b; Metadata m = (Metadata) c; BoardItem.bindName(hm, vb, m); return Unit.INSTANCE; }
        }
    }
}
