/*
 * Inflates both cailing layouts without a parent and builds their Impl bindings directly with a
 * null component, the same constructor BaseFragment.createBinding reaches by reflection. The test
 * checks that construction tags the root with the binding, that the webView and statusBarView
 * fields hold the views with the matching ids, and that no bindings are pending right afterwards.
 */
package com.lorleza.ggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.lorleza.aicailing.R;
import com.lorleza.ggame.databinding.FragmentCailing1Binding;
import com.lorleza.ggame.databinding.FragmentCailing1BindingImpl;
import com.lorleza.ggame.databinding.FragmentCailing2Binding;
import com.lorleza.ggame.databinding.FragmentCailing2BindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    public static View inflate(int layoutId) {
        // A null root means the view is not attached and its layout params are not applied.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null);
    }

    @Test
    public void cailingBindingsBindTheirViews() {
        View root1 = inflate(R.layout.fragment_cailing1);
        FragmentCailing1Binding binding1 = new FragmentCailing1BindingImpl(null, root1);
        View root2 = inflate(R.layout.fragment_cailing2);
        FragmentCailing2Binding binding2 = new FragmentCailing2BindingImpl(null, root2);

        // The binding stores itself as the root's tag, which is how data binding finds an existing
        // binding for a view.
        assertSame(binding1, root1.getTag());
        assertSame(root1.findViewById(R.id.webview), binding1.webView);
        assertSame(root1.findViewById(R.id.statusbarutil_fake_status_bar_view), binding1.statusBarView);
        assertSame(binding2, binding2.getRoot().getTag());
        assertSame(root2.findViewById(R.id.webview), binding2.webView);
        assertSame(root2.findViewById(R.id.statusbarutil_fake_status_bar_view), binding2.statusBarView);
        assertEquals(false, binding1.hasPendingBindings());
    }
}
