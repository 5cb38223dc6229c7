/*
 * Inflates cloud_service_layout with DataBindingUtil in a Robolectric activity and checks that the
 * generated Impl class comes back with its views. It then checks that the st1 variable drives the
 * text of tv2, both when first bound and after the field changes. executePendingBindings is called
 * each time so the binding applies at once instead of on a later frame.
 */
package com.prirorio.smartcam.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayerTest {

    @Test
    public void inflatesTheMappedImplAndBindsItsVariables() {
        // A fully set up activity gives a themed context to inflate with.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CloudServiceLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.cloud_service_layout, null, false);

        // The mapper hands out the Impl for the layout's tag, with the views CloudServiceFragment uses.
        assertEquals(CloudServiceLayoutBindingImpl.class, binding.getClass());
        assertNotNull(binding.title);
        assertNotNull(binding.yunCl);

        ObservableField<String> st1 = new ObservableField<>("30 days");
        // Setting an ObservableField makes the binding observe it, which is why the later set
        // reaches tv2 without a second setSt1.
        binding.setSt1(st1);
        binding.executePendingBindings();
        assertEquals("30 days", binding.tv2.getText().toString());

        // A change of the observed field reaches its view on the next pass.
        st1.set("7 days");
        binding.executePendingBindings();
        assertEquals("7 days", binding.tv2.getText().toString());
    }
}
