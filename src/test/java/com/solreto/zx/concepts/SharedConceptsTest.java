/*
 * Checks two shared building blocks. One is how Gson fills the BaseModel and BaseListModel reply
 * envelopes through a TypeToken. The other is how ConfirmDialog and MessageDialog close when their
 * buttons are tapped.
 */
package com.solreto.zx.concepts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import dialog.ConfirmDialog;
import dialog.MessageDialog;

@RunWith(RobolectricTestRunner.class)
public class SharedConceptsTest {

    @Test
    public void backendRepliesParseIntoTheEnvelopes() {
        // The anonymous TypeToken keeps the generic type, so data is parsed as a LoginModel rather
        // than a map.
        BaseModel<LoginModel> login = new Gson().fromJson(
                "{\"result\":1,\"message\":\"ok\",\"data\":{\"uid\":42,\"token\":\"t-1\",\"isComplete\":1}}",
                new TypeToken<BaseModel<LoginModel>>() {}.getType());
        assertEquals(1, login.getResult());
        assertEquals(42, login.getData().getUid());
        assertEquals("t-1", login.getData().getToken());
        assertEquals(1, login.getData().getIsComplete());

        // A refusal reply with result -1 still parses, and its list data keeps its order.
        BaseListModel<LoginModel> list = new Gson().fromJson(
                "{\"result\":-1,\"status\":0,\"message\":\"no\",\"data\":[{\"uid\":1},{\"uid\":2}]}",
                new TypeToken<BaseListModel<LoginModel>>() {}.getType());
        assertEquals(-1, list.getResult());
        assertEquals("no", list.getMessage());
        assertEquals(2, list.getData().get(1).getUid());
    }

    @Test
    public void confirmDialogButtonsCloseItUntilTheCallerSetsItsOwnAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the activity an AppCompat theme before the dialogs are built from it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.getTitleView().setText("Delete?");
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.getCancelView().performClick();
        // The dismissal is checked only after the main looper has run its queued work.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        AtomicInteger confirmed = new AtomicInteger();
        // Replacing the confirm button's listener drops the default closing action.
        dialog.getConfirmButton().setOnClickListener(v -> confirmed.incrementAndGet());
        dialog.show();
        // Tapping the right button runs the caller's listener, so this is the same button as the
        // confirm button, and the dialog stays open.
        dialog.getRightButton().performClick();
        assertEquals(1, confirmed.get());
        assertTrue(dialog.isShowing());

        MessageDialog message = new MessageDialog(activity);
        // A MessageDialog hides its cancel button from the start, so OK is its only way to close.
        assertEquals(android.view.View.GONE, message.getConfirmView().getRootView()
                .findViewById(com.solreto.zx.R.id.bt_cancel).getVisibility());
        message.show();
        message.getOkButton().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(message.isShowing());
    }
}
