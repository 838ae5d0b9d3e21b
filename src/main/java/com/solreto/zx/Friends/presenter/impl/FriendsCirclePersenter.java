/*
 * Builds the three-tab friends-circle pager and forwards search keywords to its pages.
 * initViewPagerData creates three Frag_Dynamic pages (types 1, 2 and 3) that share one argument
 * Bundle carrying fromSearch. It puts the pages into a FragmentAdapter on the view's ViewPager and
 * links the pager, the radio menu and the sliding tab layout. search only reaches pages after
 * initViewPagerData has run; before that the page list is null and the call does nothing.
 */
package com.solreto.zx.Friends.presenter.impl;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.presenter.IFriendsPersenter;
import com.solreto.zx.Friends.ui.Frag_Dynamic;
import com.solreto.zx.R;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;

import views.FriendsPagerView;

import java.util.ArrayList;

public class FriendsCirclePersenter extends BaseRequest implements IFriendsPersenter{

    private FriendsPagerView friendsView;
    private FragmentAdapter fragmentAdapter;
    /**
     * Null until initViewPagerData runs. The order of this list sets the pager positions 0 to 2
     * used by the radio menu and the titles.
     */
    private ArrayList<Fragment> fragments;

    /**
     * The three page fields are null until initViewPagerData assigns them. Each call replaces them
     * with new fragments.
     */
    public Frag_Dynamic frag_dynamic;
    public Frag_Dynamic frag_product_need;
    public Frag_Dynamic frag_product_show;
    /**
     * Set once in the constructor and copied into every page's arguments.
     */
    boolean fromSearch;
    public FriendsCirclePersenter(RequestView view, boolean fromSearch) {
        super(view);
        this.friendsView = (FriendsPagerView)view;
        this.fromSearch = fromSearch;
    }

    @Override
    public void initViewPagerData(FragmentManager fragmentManager) {

        // The title order must match the fragment order below, because setViewPager pairs titles
        // with pages by index.
        String titles[] = new String[]{
                AskApplication.getInstance().getString(R.string.title_home_friends_circle_dynamic)
                ,AskApplication.getInstance().getString(R.string.title_home_friends_circle_product_need)
                , AskApplication.getInstance().getString(R.string.title_home_friends_circle_product_show)};

        // A single Bundle instance is given to all three fragments, so all of them see the same
        // fromSearch value.
        Bundle bdl = new Bundle();
        bdl.putBoolean("fromSearch", fromSearch);
        fragments = new ArrayList<>();
        frag_dynamic = new Frag_Dynamic(1);
        frag_dynamic.setArguments(bdl);
        fragments.add(frag_dynamic);

        frag_product_need = new Frag_Dynamic(2);
        frag_product_need.setArguments(bdl);
        fragments.add(frag_product_need);

        frag_product_show = new Frag_Dynamic(3);
        frag_product_show.setArguments(bdl);
        fragments.add(frag_product_show);

        fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
        friendsView.getViewPager().setAdapter(fragmentAdapter);
        // The limit equals the page count, 3, so no page is torn down while the user switches
        // between them.
        friendsView.getViewPager().setOffscreenPageLimit(fragments.size());
        friendsView.getViewPager().setCurrentItem(0);//默认
        // Only page selection is forwarded to the view. Scroll and scroll-state events are
        // ignored.
        friendsView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                friendsView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Each radio id selects its page index without a smooth scroll. An id not listed leaves
        // the current page unchanged.
        friendsView.getMenu().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.rb_dynamic) {
                    friendsView.getViewPager().setCurrentItem(0,false);
                } else if (i == R.id.rb_product_need) {
                    friendsView.getViewPager().setCurrentItem(1,false);
                } else if(i == R.id.rb_product_show){
                    friendsView.getViewPager().setCurrentItem(2,false);
                }
            }
        });
        friendsView.getSlidingTabLayout().setViewPager(friendsView.getViewPager(), titles);
    }

    /**
     * Pushes the keyword to every page. How each page applies it is up to
     * Frag_Dynamic.setSearchKeyword.
     */
    public void search(String keyword){
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                // instanceof is already false for null, and every entry created here is a
                // Frag_Dynamic, so the check passes for each page added above.
                if (fragment != null && fragment instanceof Frag_Dynamic) {
                    ((Frag_Dynamic)fragment).setSearchKeyword(keyword);
                }
            }
        }
    }
}
