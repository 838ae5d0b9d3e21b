package com.solreto.zx.version1.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solreto.zx.R;
import com.solreto.zx.version1.model.MiniTranslatorConnectModel;
import com.solreto.zx.version1.ui.HeadsetScreensTest;
import com.solreto.zx.version1.viewmodel.MiniTranslatorViewModel;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.TransLateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;


/**
 * The mini translator's touch screen (MiniTranslatorActivity's graph): typed text is refused with a
 * connect hint until the device is connected, and then goes to MainService, whose time check asks a
 * signed-in user without time on the device to purchase instead of translating.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class MiniTranslatorTouchTest {

    @Test
    public void typedTextNeedsTheConnectedDeviceAndItsTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HeadsetScreensTest.prepare(app);
        com.solreto.backend.TestAccounts.signIn("44", "7700900621");
        MiniTranslatorActivity activity = Robolectric.buildActivity(MiniTranslatorActivity.class).setup().get();
        Robolectric.buildService(MainService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof MiniTranslatorTouchFragment);
        RecyclerView list = activity.findViewById(R.id.rlData);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();

        // Not connected: the text stays unsent and the connect hint is shown.
        EditText input = activity.findViewById(R.id.etTrans);
        input.setText("good morning");
        activity.findViewById(R.id.btTrans).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isEmpty());
        assertTrue("the connect hint", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:62:01");
        MiniTranslatorConnectModel.Companion.setConnectedDevice(device);
        new ViewModelProvider(screen).get(MiniTranslatorViewModel.class).getBluetoothStatusLiveData()
                .postValue(new MiniTranslatorConnectModel(4, device));
        shadowOf(Looper.getMainLooper()).idle();
        input.setText("good morning");
        activity.findViewById(R.id.btTrans).performClick();
        // Connected, but the signed-in user has no time on the device: listed, not translated, and
        // the purchase prompt is asked for.
        HeadsetScreensTest.until(() -> hasBroadcast(app, "action_need_purchase_use"));
        assertTrue(hasBroadcast(app, "action_need_purchase_use"));
        assertEquals(1, shown.size());
        TransLateModel item = (TransLateModel) shown.get(0);
        assertEquals("good morning", item.getContent());
        assertEquals("", item.getTransContent());
    }

    private static boolean hasBroadcast(Application app, String action) {
        for (android.content.Intent i : shadowOf(app).getBroadcastIntents()) if (action.equals(i.getAction())) return true;
        return false;
    }
}
