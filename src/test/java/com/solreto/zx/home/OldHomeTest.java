/*
 * Checks MainActivity after a direct start by a signed-in account: a pager with a friends page and
 * a messages page, the bottom tabs' selected state following the current page, the user's profile
 * fetched and saved, and the centre button opening HomeActivity. A second test drives Ac_WebView's
 * WebViewClient directly to show that links on BackendStandIn's own base URL load in place while
 * any other link becomes an ACTION_VIEW intent.
 */
package com.solreto.zx.home;

import static com.solreto.backend.TestAccounts.signIn;
import static com.solreto.backend.TestAccounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.R;
import com.solreto.zx.common.Ac_WebView;
import com.solreto.zx.Friends.ui.InternationalFriends;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.message.ui.Fg_Message;
import com.solreto.zx.wastrans.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The older home (MainActivity) started directly by a signed-in user: the friends and messages
 * pages with their bottom tabs, the user's profile loaded from the backend, the tabs switching
 * the pages and the centre button opening the translation home.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    /**
     * Started once for the class, before any activity is built.
     */
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    @Test
    public void olderHomeOpensWithItsTabsWhenStartedDirectly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signing in first leaves a session for MainActivity to read; the uid is kept to match the
        // profile saved later.
        int uid = signIn("44", "7700900311").getUid();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The pager's adapter is cast so that getItem can confirm each page's fragment type.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) home.getViewPager().getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof InternationalFriends);
        assertTrue(pages.getItem(1) instanceof Fg_Message);
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertTrue(home.layFriend.isSelected());
        assertFalse(home.layMessage.isSelected());
        // Both pages are kept alive, so the messages page is laid out too.
        assertNotNull(home.mainPresenter.message.getView());

        // Polls until the saved preference is a UserModel for this uid, so a profile left by
        // another user does not satisfy the check.
        await("the signed-in user's profile is loaded and kept", () -> {
            Object saved = SharedPreferencesUtil.getPreferences(app, "askSpName", "askUserModel");
            return saved instanceof UserModel && ((UserModel) saved).getUid() == uid;
        });

        // Each tab click must move the pager and flip the selected flags, so exactly one tab shows
        // as selected.
        home.layMessage.performClick();
        assertEquals(1, home.getViewPager().getCurrentItem());
        assertTrue(home.layMessage.isSelected());
        assertFalse(home.layFriend.isSelected());

        home.layFriend.performClick();
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertTrue(home.layFriend.isSelected());

        // The centre button leaves the home; the intent it starts must name HomeActivity.
        home.translationLayout.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A message's page (Ac_WebView) keeps links of its own site; a link to another site opens in the browser. */
    @Test
    public void aMessagePageOpensOtherSitesInTheBrowser() {
        // The page sits on BackendStandIn's base URL, which is the site the client treats as its
        // own.
        String page = BackendStandIn.shared().baseUrl() + "notice.html";
        Ac_WebView screen = Robolectric.buildActivity(Ac_WebView.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac_WebView.class).putExtra("url", page)).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A link on the same base URL loads inside the WebView, so it becomes the last loaded URL.
        client.shouldOverrideUrlLoading(web, BackendStandIn.shared().baseUrl() + "more.html");
        assertEquals(BackendStandIn.shared().baseUrl() + "more.html", shadowOf(web).getLastLoadedUrl());
        // A link on another host leaves the WebView on the previous page and is handed off as an
        // ACTION_VIEW intent carrying that link.
        client.shouldOverrideUrlLoading(web, "https://elsewhere.example/");
        assertEquals(BackendStandIn.shared().baseUrl() + "more.html", shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());
    }
}
