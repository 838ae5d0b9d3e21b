/*
 * Drives the friends screens reached from MainActivity through Robolectric against BackendStandIn:
 * people search, the friends tab with its custom screening, a scanned code opening a profile, and
 * the search history. Before each test a new account is registered on BackendStandIn and saved
 * under "askSpName"/"askLoginModel", so every screen that reads that session makes its requests as
 * this user. Other users are registered with a chosen nationality, location and language, so the
 * lists each test expects can be predicted. Replies arrive asynchronously, so the tests poll with
 * TestAccounts.await until the adapters or fragments hold the expected state.
 */
package com.solreto.zx.Friends;

import static com.solreto.backend.TestAccounts.await;
import com.solreto.backend.TestAccounts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.ui.Ac_CustomScreening;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.Friends.ui.Ac_PeoplSearch;
import com.solreto.zx.Friends.ui.Ac_Search;
import com.solreto.zx.Friends.ui.Frag_People;
import com.solreto.zx.Friends.ui.InternationalFriends;
import com.solreto.zx.R;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.login.model.LoginModel;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import history.SearchHistoryStore;

/** The older version's friends screens (people lists, search) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldFriendsScreensTest {
    /**
     * Runs once for the class, so BackendStandIn is up before any test builds an activity that
     * sends requests.
     */
    @BeforeClass
    public static void startBackend() {
        BackendStandIn.shared();
    }

    /**
     * Counter shared by every registration in the class; it keeps phone numbers apart and numbers
     * the logged-in user's name "Tester n".
     */
    private static int seq = 0;
    private LoginModel login;

    /** Registers a user on the stand-in with this social profile; returns its uid and token. */
    private static LoginModel register(String name, String nationality, String location, String lang) {
        BackendStandIn backend = BackendStandIn.shared();
        // String concatenation runs left to right after the modulo, so seq 3 with nanoTime ending
        // in 4821 gives "5550834821"; the time part lowers the chance of reusing a number already
        // registered in the same process.
        String phone = "55508" + (seq++) + System.nanoTime() % 10000;
        LoginModel model = TestAccounts.register("1", phone);
        // The profile edit is applied directly through BackendStandIn's state as if the app had
        // sent it, so the name, nationality, location and language that search and screening match
        // on are set without going through a screen.
        backend.state().answer("social/bizs/editselfinfo", BackendStandIn.params("uid", "" + model.getUid(),
                "token", model.getToken(), "username", name, "nationality", nationality, "location", location, "language", lang));
        return model;
    }

    @Before
    public void logIn() {
        // The loader is a process-wide singleton, so it is set up only when no earlier test has
        // done it; the people lists load avatars through it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // The name reads seq before register increments it, so it matches the counter value used
        // in this user's phone number.
        login = register("Tester " + seq, "Canada", "Canada", "en");
        // Storing the model under this key makes it the session the screens read, the same key the
        // log-in screens write.
        SharedPreferencesUtil.putPreferences(RuntimeEnvironment.getApplication(), "askSpName", "askLoginModel", login);
    }

    /**
     * Reduces a list to usernames so lists can be compared in order with List.of.
     */
    private static List<String> names(List<PeopleModel> people) {
        List<String> names = new ArrayList<>();
        for (PeopleModel p : people) names.add(p.getUsername());
        return names;
    }

    @Test
    public void peopleSearchListsTheUsersMatchingTheKeyword() throws Exception {
        // Only one of these two users has the nationality the keyword names, so a correct search
        // returns exactly one row.
        register("Hans Weber", "Germany", "Germany", "de");
        register("Li Wei", "China", "China", "zh");
        // As the dialogue-translation screen opens it from a country tile: the keyword as "keyWords".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_PeoplSearch.class).putExtra("keyWords", "Germany");
        Ac_PeoplSearch screen = Robolectric.buildActivity(Ac_PeoplSearch.class, intent).setup().get();
        // The wait ends at the first non-empty page; the exact-list assertion that follows then
        // fails if a user matching on any other field was also returned.
        await(() -> screen.peopleAdapter.getData().size() > 0);
        assertEquals(List.of("Hans Weber"), names(screen.peopleAdapter.getData()));
    }

    @Test
    public void friendsTabListsPeopleAndCustomScreeningNarrowsTheList() throws Exception {
        // Both users share one nationality but differ in location, so the screening keyword used
        // later can match only the second one.
        register("Chen Jing", "China", "Italy", "zh");
        register("Zhou Min", "China", "Spain", "zh,es");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the first fragment is InternationalFriends and its presenter exists, because
        // the people page is reached through presenter.frag_foreign.
        await(() -> home.getSupportFragmentManager().getFragments().size() > 0
                && home.getSupportFragmentManager().getFragments().get(0) instanceof InternationalFriends
                && ((InternationalFriends) home.getSupportFragmentManager().getFragments().get(0)).presenter != null);
        InternationalFriends friends = (InternationalFriends) home.getSupportFragmentManager().getFragments().get(0);
        // The first page (argument 2) lists the overseas Chinese, from the stand-in.
        Frag_People first = friends.presenter.frag_foreign;
        // At least two rather than exactly two, since users registered by earlier tests may also
        // appear on this page.
        await(() -> first.adapter != null && first.adapter.getData().size() >= 2);
        assertTrue(names(first.adapter.getData()).containsAll(List.of("Chen Jing", "Zhou Min")));

        // The screening dialog's "Custom" opens the custom screening screen ...
        home.findViewById(R.id.lay_screening).performClick();
        // Idles so the screening dialog is created and shown before its contentView is used.
        shadowOf(Looper.getMainLooper()).idle();
        friends.screeningDialog.contentView.findViewById(R.id.bt_custom).performClick();
        // getNextStartedActivity consumes the intent home started; the screen is then built by
        // hand from that intent, since Robolectric does not start it.
        Intent custom = shadowOf(home).getNextStartedActivity();
        assertEquals(Ac_CustomScreening.class.getName(), custom.getComponent().getClassName());
        // ... whose keyword, sent back as the "screening" broadcast, narrows the list.
        Ac_CustomScreening screening = Robolectric.buildActivity(Ac_CustomScreening.class, custom).setup().get();
        ((EditText) screening.findViewById(R.id.keyword)).setText("Spain");
        // After "select" the screen must finish, and the broadcast it sends must make the friends
        // page filter its list down to the single matching user.
        screening.findViewById(R.id.select).performClick();
        assertTrue(screening.isFinishing());
        await(() -> first.filtered && names(first.adapter.getData()).equals(List.of("Zhou Min")));
    }

    @Test
    public void aScannedUserCodeOpensThatUsersProfile() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> home.getSupportFragmentManager().getFragments().size() > 0
                && home.getSupportFragmentManager().getFragments().get(0) instanceof InternationalFriends);
        home.findViewById(R.id.ic_scan).performClick();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Hands the scanner a JSON result carrying the logged-in user's uid, as read from a user's
        // code.
        scanner.deliver("{\"data\":{\"uid\":" + login.getUid() + "}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The profile screen is expected to be started from home, with the uid passed as the
        // string extra "taId".
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(Ac_MineInformation.class.getName(), profile.getComponent().getClassName());
        assertEquals("" + login.getUid(), profile.getStringExtra("taId"));
    }

    @Test
    public void searchIsKeptInTheHistoryUntilDeleted() throws Exception {
        // The history store is a singleton that outlives activities, so it is emptied first;
        // otherwise entries from other runs would break the count of one below.
        SearchHistoryStore.getInstance().clear();
        Ac_Search search = Robolectric.buildActivity(Ac_Search.class).setup().get();
        EditText box = search.findViewById(R.id.et_content);
        box.setText("green tea");
        // An Enter key press submits the search, and the result container must then become
        // visible.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, search.findViewById(R.id.fl_content).getVisibility());

        // Opened again, the screen lists the search; its delete icon removes it for good.
        Ac_Search again = Robolectric.buildActivity(Ac_Search.class).setup().get();
        // A new activity reads the stored history, which shows the search was saved, not just kept
        // in the first screen.
        assertEquals(1, again.historyAdapter.getData().size());
        assertEquals("green tea", again.historyAdapter.getData().get(0).getSearchContent());
        RecyclerView rows = again.findViewById(R.id.ryHistoryData);
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed size before findViewHolderForAdapterPosition can return row 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        assertTrue(again.historyAdapter.getData().isEmpty());
        // Both the adapter and the store must be empty, so the delete removes the saved entry as
        // well as the row.
        assertTrue(SearchHistoryStore.getInstance().getAll().isEmpty());
    }
}
