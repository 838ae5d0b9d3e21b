/*
 * Tests the app's custom views by building them in a plain Robolectric activity and driving them
 * directly. The code input gets typed digits and a layout attribute. The grid is measured with an
 * unbounded height. The dot indicator is tied to a three-page ViewPager. The looping banner is
 * checked for its padded item count and for how raw pager positions map to real pages.
 */
package com.solreto.zx.weight;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.weight.banner.Banner;
import com.solreto.zx.weight.banner.adapter.BannerAdapter;
import com.solreto.zx.weight.banner.indicator.RectangleIndicator;
import com.solreto.zx.weight.circleIndicator.CircleIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The custom views the login, splash, home and photo-grid screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own activity
     * to use as context and host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void codeInputReportsTheCompleteCodeOnceEveryBoxIsFilled() {
        VerificationCodeInput input = new VerificationCodeInput(activity);
        final List<String> codes = new ArrayList<>();
        input.setOnCompleteListener(codes::add);
        // Puts each digit into the first empty box in turn, the way typing moves from box to box.
        for (char c : "1234".toCharArray()) {
            for (int i = 0; i < input.getChildCount(); i++) {
                EditText box = (EditText) input.getChildAt(i);
                if (box.getText().length() == 0) {
                    box.setText(String.valueOf(c));
                    break;
                }
            }
        }
        // A list holding exactly one "1234" shows the listener fired only once, after the fourth
        // box was filled.
        assertEquals(Arrays.asList("1234"), codes);
        input.clear();
        // After clear, the last box is empty as well as the earlier ones.
        assertEquals(0, ((EditText) input.getChildAt(3)).getText().length());
        // The box count comes from the layout attribute (attrs.xml through R.styleable).
        VerificationCodeInput six = new VerificationCodeInput(activity,
                Robolectric.buildAttributeSet().addAttribute(com.solreto.zx.R.attr.box, "6").build());
        assertEquals(6, six.getChildCount());
    }

    @Test
    public void noScrollGridViewIsTallEnoughForEveryRow() {
        // The grid is measured with an UNSPECIFIED height, so the check is that it reports the
        // full height of its content instead of a single row.
        NoScrollGridView grid = new NoScrollGridView(activity);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(activity, 0, Arrays.asList("a", "b", "c", "d", "e", "f", "g")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = new View(activity);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return v;
            }
        });
        // 300 px wide and exact; the item views below are 100 px high.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, grid.getMeasuredHeight()); // 7 items in 3 columns: 3 rows of 100
    }

    @Test
    public void splashDotsFollowThePager() {
        ViewPager pager = new ViewPager(activity);
        // A minimal three-page adapter: each page is a bare View that the pager adds and removes
        // itself.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(activity);
                container.addView(v);
                return v;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Attaches the pager to the activity before the indicator is linked to it.
        activity.setContentView(pager);
        CircleIndicator indicator = new CircleIndicator(activity);
        final List<Integer> pages = new ArrayList<>();
        // The indicator is linked first and the listener added afterwards; the listener still
        // receives the later selection of page 2.
        indicator.setViewPager(pager);
        indicator.setOnPageSelected(pages::add);
        pager.setCurrentItem(2);
        // One dot per page, and lastPosition follows the selected page.
        assertEquals(3, indicator.getChildCount());
        assertEquals(2, indicator.lastPosition);
        assertEquals(Arrays.asList(2), pages);
    }

    @Test
    public void bannerLoopsAndItsIndicatorFollowsTheRealPage() {
        BannerAdapter<String, RecyclerView.ViewHolder> adapter = new BannerAdapter<String, RecyclerView.ViewHolder>(Arrays.asList("a", "b", "c")) {
            @Override public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                TextView v = new TextView(parent.getContext());
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(v) { };
            }
            @Override public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
                ((TextView) holder.itemView).setText(data);
            }
        };
        // The banner needs a fixed 400 by 200 size so ViewPager2 can lay out its pages.
        Banner banner = new Banner(activity);
        activity.setContentView(banner, new FrameLayout.LayoutParams(400, 200));
        RectangleIndicator indicator = new RectangleIndicator(activity);
        banner.setAdapter(adapter).setIndicator(indicator);
        // Three real pages become five items: copies of c and a surround them, giving c, a, b, c,
        // a.
        assertEquals(5, adapter.getItemCount()); // a copy of the last and of the first wrap the pages
        // getCurrentItem reports the real page, so the starting position is 0.
        assertEquals(0, banner.getCurrentItem());
        // Raw position 3 holds c, the last real page, so the indicator moves to 2.
        banner.getViewPager2().setCurrentItem(3, false);
        assertEquals(2, indicator.getIndicatorConfig().currentPosition);
        // Raw position 0 is the copy of c, so it maps back to real page 2.
        assertEquals(2, adapter.getRealPosition(0)); // the page before the first shows the last
    }
}
