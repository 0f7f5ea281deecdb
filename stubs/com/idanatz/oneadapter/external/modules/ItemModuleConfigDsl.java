// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): the settings a module's config
// block fills in: the layout its views are inflated from.
package com.idanatz.oneadapter.external.modules;

public class ItemModuleConfigDsl {
    private int layoutResource;

    public int getLayoutResource() {
        return layoutResource;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }
}
