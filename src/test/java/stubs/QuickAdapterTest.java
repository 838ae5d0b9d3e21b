/*
 * Tests BaseQuickAdapter's rows and load-more state machine without a RecyclerView: the bind
 * helper creates and binds holders the way the RecyclerView would. Binding the load-more row is
 * what triggers a load, so the counter records when loads happen. The test walks the states in
 * order: Loading, Complete, Fail with a retry on click, End, a reset by setNewInstance, and a
 * hidden end row.
 */
package stubs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BaseQuickAdapter (stubs/): rows from the data list and the load-more states. */
@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {

    /**
     * Builds its holder from a plain TextView, so layout id 0 is never inflated. Implementing
     * LoadMoreModule is what makes getLoadMoreModule return a module.
     */
    static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
        TextAdapter(List<String> data) {
            super(0, data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ((TextView) holder.itemView).setText(item);
        }
    }

    /**
     * Serves only as the parent and context for new holders.
     */
    private final ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());

    private BaseViewHolder bind(TextAdapter adapter, int position) {
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void bindsRowsAndLoadsMoreAtTheEnd() {
        List<String> data = new ArrayList<>(Arrays.asList("a", "b"));
        TextAdapter adapter = new TextAdapter(data);
        final int[] loads = {0};
        BaseLoadMoreModule module = adapter.getLoadMoreModule();
        assertEquals(2, adapter.getItemCount());
        // Setting a listener adds the load-more row, so the count goes from 2 to 3, and position 2
        // becomes LOAD_MORE_VIEW.
        module.setOnLoadMoreListener(() -> loads[0]++);
        assertEquals(3, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.LOAD_MORE_VIEW, adapter.getItemViewType(2));

        assertEquals("b", ((TextView) bind(adapter, 1).itemView).getText().toString());
        assertEquals(0, loads[0]);
        bind(adapter, 2);
        // The second bind happens while the status is Loading, so it does not start another load;
        // the count stays 1.
        bind(adapter, 2);
        assertEquals(1, loads[0]);
        assertEquals(LoadMoreStatus.Loading, module.getLoadMoreStatus());

        adapter.addData(Arrays.asList("c"));
        module.loadMoreComplete();
        assertEquals(LoadMoreStatus.Complete, module.getLoadMoreStatus());
        assertEquals(4, adapter.getItemCount());
        // addData appended to the same list given to the constructor, as the original data list
        // now holds c.
        assertEquals(Arrays.asList("a", "b", "c"), data);

        module.loadMoreFail();
        BaseViewHolder failRow = bind(adapter, 3);
        // In the Fail state, binding the row does not load; a click on the row retries, which
        // makes 2 loads.
        assertEquals(1, loads[0]);
        failRow.itemView.performClick();
        assertEquals(2, loads[0]);

        module.loadMoreEnd();
        // After End, binding the row starts no load.
        bind(adapter, 3);
        assertEquals(2, loads[0]);
        assertEquals(LoadMoreStatus.End, module.getLoadMoreStatus());

        adapter.setNewInstance(new ArrayList<>(Arrays.asList("x")));
        assertEquals(LoadMoreStatus.Complete, module.getLoadMoreStatus());
        // loadMoreEnd(true) hides the end row, so only the one data row is counted, and 0 after it
        // is removed.
        module.loadMoreEnd(true);
        assertEquals(1, adapter.getItemCount());
        adapter.removeAt(0);
        assertEquals(0, adapter.getItemCount());
    }
}
