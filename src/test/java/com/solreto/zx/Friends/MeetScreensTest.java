package com.solreto.zx.Friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreto.backend.BackendStandIn;
import androidx.fragment.app.Fragment;

import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.Friends.ui.Ac_MeetManger;
import com.solreto.zx.Friends.ui.Ac_PublishMeet;
import com.solreto.zx.Friends.ui.Frag_Manager_Join;
import com.solreto.zx.Friends.ui.Frag_Manager_Meet;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The meet form (Ac_PublishMeet) against the backend stand-in, and the meet manager's lists. */
@RunWith(RobolectricTestRunner.class)
public class MeetScreensTest {
    // Before the application is made, so that the URL holders point at the stand-in.
    @org.junit.BeforeClass
    public static void startBackend() { BackendStandIn.shared(); }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static BaseListModel<MeetModel> page(int size) {
        BaseListModel<MeetModel> page = new BaseListModel<>();
        page.setData(new ArrayList<>());
        for (int i = 0; i < size; i++) page.getData().add(new MeetModel());
        return page;
    }

    @Test
    public void meetManagerListsSurviveRecreationAndALatePageIsNotTakenForAReload() throws Exception {
        ActivityController<Ac_MeetManger> controller = Robolectric.buildActivity(Ac_MeetManger.class).setup();
        controller.get().findViewById(R.id.rb_manager_join).performClick();   // the joined tab makes its page
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();   // as after a rotation: the fragment manager makes the list pages again
        Frag_Manager_Meet meets = null;
        Frag_Manager_Join joins = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof Frag_Manager_Meet) meets = (Frag_Manager_Meet) f;
            if (f instanceof Frag_Manager_Join) joins = (Frag_Manager_Join) f;
        }
        assertEquals(2, meets.listType);
        assertEquals(2, joins.type);

        // Page 1 is shown; a later page then answers after a reload (the delete broadcast) set page 1 again.
        meets.pageNumber = 1;
        meets.onListSuccess(1101, page(1));
        shadowOf(Looper.getMainLooper()).idle();
        meets.onListSuccess(1102, page(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, meets.adapter.getData().size());
    }

    @Test
    public void industryPickerLoadsTheIndustryLevelsFromTheServer() throws Exception {
        Ac_PublishMeet screen = Robolectric.buildActivity(Ac_PublishMeet.class).setup().get();
        // The top industries come in on a thread of their own (IndustryUtil over cz.msebera httpclient).
        await(() -> screen.industryList != null);
        assertEquals(Arrays.asList("Manufacturing", "Trade", "Information technology"), screen.industryNames);

        // The picker asks for the children of the first industry, then of its first child (a leaf).
        screen.findViewById(R.id.layChooseIndustry).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        assertEquals(Arrays.asList("Machinery", "Textiles"), screen.subIndustryNames);
        assertTrue(screen.currentSubNames.isEmpty());

        findText(picker.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(android.R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Manufacturing-Machinery", screen.tvIndustry.getText().toString());
    }
}
