// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): the settings of the paging module: the
// layout of the loading row, and how many rows before the end the next page is asked for.
package com.idanatz.oneadapter.external.modules;

public class PagingModuleConfigDsl {
    private int layoutResource;
    private int visibleThreshold;

    public int getLayoutResource() {
        return layoutResource;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    public int getVisibleThreshold() {
        return visibleThreshold;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }
}
