/*
 * Checks that DataBindingUtil.setContentView returns the generated binding for ac_change_password,
 * with its view fields pointing at the layout's views. It also checks that a click listener set on
 * the binding reaches the close icon.
 */
package com.solreto.zx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.solreto.zx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** setContentView finds the binding through the mappers, fills its view fields from the layout and applies the click listener. */
    @Test
    public void setContentViewBindsLayoutViewsAndClickListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AcChangePasswordBinding binding = DataBindingUtil.setContentView(activity, R.layout.ac_change_password);

        assertTrue(binding instanceof AcChangePasswordBindingImpl);
        assertEquals(R.id.etPassword, binding.passwordInput.getId());
        assertEquals(R.id.etPassword2, binding.confirmPasswordInput.getId());
        assertEquals(R.id.ivPasswordClose, binding.secondImage.getId());
        // The root view has a parent, so the layout is attached to the activity's content.
        assertNotNull(binding.getRoot().getParent());

        View[] clicked = new View[1];
        binding.setClickListener(v -> clicked[0] = v);
        // Bindings apply lazily; without this call the listener would not yet be on the views when
        // the click happens.
        binding.executePendingBindings();
        binding.thirdImage.performClick();
        assertEquals(R.id.ivPasswordClose2, clicked[0].getId());
    }
}
