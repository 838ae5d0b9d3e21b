/*
 * Publishes posts through Ac_ReleaseDynamic and checks them by reading the user's list back
 * through TaDynamicPersenter. Before each test, the ApiUrls post, profile and upload fields are
 * overwritten with URLs under the BackendStandIn base. The image loader is initialised once, and a
 * new account is signed in; its uid is the key the posts are read back by. tradingAreaOf turns the
 * presenter's callback interface into a blocking call: every callback that ends the request sets a
 * flag, and await polls that flag.
 */
package com.solreto.zx.Friends;

import static com.solreto.backend.TestAccounts.await;
import static com.solreto.backend.TestAccounts.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.luck.picture.lib.basic.PictureSelector;
import com.solreto.backend.BackendStandIn;
import com.solreto.zx.StartProgramTest;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.presenter.impl.TaDynamicPersenter;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.Friends.ui.Ac_ReleaseDynamic;
import com.solreto.zx.R;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.ui.MyProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config2.ApiUrls;
import friendview.TaDynamicView;

/** Publishing a post (Ac_ReleaseDynamic) against the backend stand-in, read back as the trading-area list. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicTest {
    // Before the application is made, so that the clients it builds point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    /**
     * Static counter shared by all tests in the class, so each test signs in with a different
     * phone.
     */
    private static int phoneSeq = 0;
    private String uid;
    private LoginModel login;

    /**
     * app.config2.ApiUrls fixes its URLs when first loaded in this sandbox, maybe by an earlier
     * test class while the properties named another sandbox's stand-in: aim the post URLs at ours.
     */
    private static void aimPostUrlsAtStandIn() {
        // All four overwritten URLs share this prefix: the base URL plus "cwbizchat/".
        String social = BackendStandIn.shared().baseUrl() + "cwbizchat/";
        ApiUrls.postLogV3SaveUrl = social + "bizsv3/postlog/save";
        ApiUrls.postLogV3Url = social + "bizsv3/postlog";
        ApiUrls.personalInfoUrl = social + "bizs/personal/info";
        ApiUrls.uploadFileUrl = social + "bizs/uploadFileServlet";
    }

    @Before
    public void logIn() {
        // Called first in every test, so the screens and the presenter used afterwards see the
        // overwritten fields.
        aimPostUrlsAtStandIn();
        // The launcher (Ac_Welcome.initImageLoader) sets up the image loader before any screen opens.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        // With phoneSeq 0 and nanoTime ending in 731 this gives "555010731"; the counter part
        // differs for every test in the run.
        String phone = "55501" + (phoneSeq++) + System.nanoTime() % 10000;
        login = signIn("1", phone);
        // Kept as text because both the presenter call and the editselfinfo params take the uid as
        // a string.
        uid = String.valueOf(login.getUid());
    }

    private List<DynamicModel> tradingAreaOf(String userId) throws InterruptedException {
        List<DynamicModel> got = new ArrayList<>();
        // A one-element array, because locals used inside the anonymous class must be effectively
        // final; its element can still be set from a callback.
        boolean[] answered = {false};
        TaDynamicView view = new TaDynamicView() {
            // The data is copied before the flag is set, so once await sees the flag the list is
            // already filled.
            @Override public void onListSuccess(int id, BaseListModel response) { got.addAll(response.getData()); answered[0] = true; }
            // The failure paths also set the flag, so a failed request makes tradingAreaOf return
            // an empty list instead of waiting. onSuccess does not end the wait.
            @Override public void onListFailed(int id) { answered[0] = true; }
            @Override public void onCodeError(int code, String message, int requestCode) { answered[0] = true; }
            @Override public void onSuccess(BaseModel o, int id) { }
            @Override public void onError(int id) { answered[0] = true; }
            @Override public String getResString(int resId) { return ""; }
            @Override public void showToast(String message) { }
        };
        // Sends the list request; the reply comes back through the callbacks above.
        new TaDynamicPersenter(view).loadDynamicList(909, "1", userId);
        await(() -> answered[0]);
        return got;
    }

    @Test
    public void publishedPostShowsInTheUsersTradingArea() throws Exception {
        Ac_ReleaseDynamic screen = Robolectric.buildActivity(Ac_ReleaseDynamic.class).setup().get();
        ((EditText) screen.findViewById(R.id.content)).setText("Selling 200 headsets");
        screen.findViewById(R.id.btPublish).performClick();
        // Publishing is asynchronous and the screen finishes after it succeeds, so isFinishing is
        // the signal that the post went out.
        await(screen::isFinishing);

        List<DynamicModel> posts = tradingAreaOf(uid);
        // Exactly one post is expected, since the account was created for this test.
        assertEquals(1, posts.size());
        assertEquals("Selling 200 headsets", posts.get(0).getPostlogDesc());
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        Ac_ReleaseDynamic screen = Robolectric.buildActivity(Ac_ReleaseDynamic.class).setup().get();
        // Nothing is typed, so the content field stays empty when publish is clicked.
        screen.findViewById(R.id.btPublish).performClick();
        // Runs any work the click queued, so that a finish or request it started would already be
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // An empty list for this fresh uid shows that nothing reached the backend.
        assertTrue(tradingAreaOf(uid).isEmpty());
    }

    @Test
    public void ownProfilePostsPublishAPostWithAPicture() throws Exception {
        // A completed profile, as the first-profile steps leave it: the posts tab lets it publish.
        BackendStandIn.shared().state().answer("social/bizs/editselfinfo", BackendStandIn.params("uid", uid,
                "token", login.getToken(), "username", "Mei Lin", "nationality", "France", "language", "French"));
        // Reaches the publish screen through the user's own profile, the way a user would:
        // tvProfile opens Ac_MineInformation, and followStart builds it.
        MyProfileActivity me = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        me.findViewById(R.id.tvProfile).performClick();
        Ac_MineInformation profile = (Ac_MineInformation) StartProgramTest.followStart(me);
        // The profile loads its data asynchronously. The posts tab is used only after userModel is
        // set.
        await(() -> profile.userModel != null);
        // rbCircle switches to the tab that holds tradingAreaFragment, whose view contains the
        // llRelease entry.
        profile.findViewById(R.id.rbCircle).performClick();
        profile.tradingAreaFragment.getView().findViewById(R.id.llRelease).performClick();
        Ac_ReleaseDynamic screen = (Ac_ReleaseDynamic) StartProgramTest.followStart(profile);

        ((EditText) screen.findViewById(R.id.content)).setText("Selling 200 headsets");
        File picture = File.createTempFile("post", ".png");
        // The temp file's path is handed to PictureSelector.pickNext before the add cell is
        // clicked. The grid growing to two cells shows that the picture was taken.
        PictureSelector.pickNext(picture.getPath());
        GridView grid = screen.findViewById(R.id.gv_photo);
        // getView with a null convertView builds a fresh cell for position 0, and clicking its
        // imgPic acts on that cell.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgPic).performClick();   // the add cell
        // Two cells: the picked picture plus the add cell.
        await(() -> grid.getAdapter().getCount() == 2);
        screen.findViewById(R.id.btPublish).performClick();
        await(screen::isFinishing);

        List<DynamicModel> posts = tradingAreaOf(uid);
        assertEquals(1, posts.get(0).getBizPostlogImgs().size());
        // The stored image path must start with "upload_" and the uid, which ties the uploaded
        // file to this account.
        assertTrue(posts.get(0).getBizPostlogImgs().get(0).getPostlogImgPath().startsWith("upload_" + uid));
    }
}
