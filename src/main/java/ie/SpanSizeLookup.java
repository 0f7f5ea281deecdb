package ie;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The category footer grid (two columns): an odd last link takes the whole row.
 */
public class SpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    private final int count;

    public SpanSizeLookup(int count) {
        this.count = count;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return count % 2 == 1 && position == count - 1 ? 2 : 1;
    }
}
