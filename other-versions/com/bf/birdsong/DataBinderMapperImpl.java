/*
 * Resolves an inflated layout's root view to its generated binding object. The static layoutIds
 * table maps each of four layout resource ids to an index from 1 to 4, and b switches on that
 * index. For each layout, b checks the root view's tag against the expected layout tag and passes
 * an array to ViewDataBinding.v. It then builds the binding from that array, clears the consumed
 * tags, stores the binding on the root view and requests a rebind. c only validates the tag and
 * never builds a binding, and collectDependencies names the base adapters mapper as a dependency.
 */
package com.bf.birdsong;

import databinding.ItemColorBinding;
import databinding.ItemPresetBinding;
import databinding.ActivityMainBinding;
import databinding.FragmentIapBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id, with values 1 to 4 that are b's case labels; for example
     * R.layout.fragment_iap maps to 2, so b takes case 2 for that layout. Absent keys read as 0,
     * which b treats as unknown.
     */
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(4);
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.fragment_iap, 2);
        layoutIds.put(R.layout.item_color, 3);
        layoutIds.put(R.layout.item_preset, 4);
    }

    /**
     * Returns a one-element list holding the base adapters library's mapper, which this mapper
     * declares as its only dependency.
     */
    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding b(int layoutId, View view) {

        // SparseIntArray.get returns 0 for an unregistered id, so any layout outside the four
        // skips straight to the null return.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            // A known layout whose root carries no tag is an error, not a null result; a tag that
            // is present but different fails in each case with an IllegalArgumentException naming
            // the received tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (layoutIndex) {
                    case 1: {
                        if ("layout/activity_main_0".equals(tag)) {
                            // Twelve slots: the constructor below reads indices 0 to 11, with slot
                            // 0 holding the root CoordinatorLayout.
                            Object[] mapBindings = new Object[12];
                            ViewDataBinding.v(view, mapBindings, ActivityMainBinding.viewsWithIds, true);
                            ActivityMainBinding binding = new ActivityMainBinding(view, (AppBarLayout) mapBindings[1], (BottomNavigationView) mapBindings[10], (ConstraintLayout) mapBindings[4], (FloatingActionButton) mapBindings[11], (CoordinatorLayout) mapBindings[0], (ImageView) mapBindings[5], (BottomAppBar) mapBindings[9], (ShimmerFrameLayout) mapBindings[6], (Toolbar) mapBindings[2], (TextView) mapBindings[3], (TextView) mapBindings[7]);
                            // The flags go to -1 first, and the final value 1 is written in a
                            // block synchronized on the binding before requestRebind is called;
                            // the other array-based layouts write 2 at this step.
                            binding.dirtyFlags = -1;
                            // The bound view's tag is cleared, and the root view then stores the
                            // binding under the library's dataBinding key through the keyed
                            // setTag.
                            binding.boundView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            synchronized (binding) {
                                binding.dirtyFlags = 1;
                            }
                            binding.requestRebind();
                            return binding;
                        } else {
                            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                        }
                    }
                    case 2: {
                        if ("layout/fragment_iap_0".equals(tag)) {
                            // Nineteen slots: the constructor reads 1 to 18, and slot 0 is the
                            // root ConstraintLayout, whose tag is cleared along with those of the
                            // four bound views.
                            Object[] mapBindings = new Object[19];
                            ViewDataBinding.v(view, mapBindings, FragmentIapBinding.viewsWithIds, true);
                            FragmentIapBinding binding = new FragmentIapBinding(view, (ImageView) mapBindings[6], (ImageView) mapBindings[5], (MaterialButton) mapBindings[15], (TextView) mapBindings[18], (TextView) mapBindings[17], (ImageView) mapBindings[8], (Space) mapBindings[7], (TextView) mapBindings[14], (TextView) mapBindings[13], (ImageView) mapBindings[9], (ImageView) mapBindings[10], (ImageView) mapBindings[11], (ImageView) mapBindings[12], (ConstraintLayout) mapBindings[3], (RadioButton) mapBindings[4], (ConstraintLayout) mapBindings[1], (RadioButton) mapBindings[2]);
                            binding.dirtyFlags = -1;
                            ((ConstraintLayout) mapBindings[0]).setTag(null);
                            binding.firstBoundView.setTag(null);
                            binding.secondBoundView.setTag(null);
                            binding.thirdBoundView.setTag(null);
                            binding.fourthBoundView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            synchronized (binding) {
                                binding.dirtyFlags = 2;
                            }
                            binding.requestRebind();
                            return binding;
                        } else {
                            throw new IllegalArgumentException("The tag for fragment_iap is invalid. Received: " + tag);
                        }
                    }
                    case 3: {
                        if ("layout/item_color_0".equals(tag)) {
                            // Five slots: 1 to 4 go to the constructor, and slot 0 is the root
                            // ConstraintLayout.
                            Object[] mapBindings = new Object[5];
                            ViewDataBinding.v(view, mapBindings, ItemColorBinding.viewsWithIds, true);
                            ItemColorBinding binding = new ItemColorBinding(view, (View) mapBindings[2], (CardView) mapBindings[3], (ImageView) mapBindings[4], (RadioButton) mapBindings[1]);
                            binding.dirtyFlags = -1;
                            ((ConstraintLayout) mapBindings[0]).setTag(null);
                            binding.boundView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            synchronized (binding) {
                                binding.dirtyFlags = 2;
                            }
                            binding.requestRebind();
                            return binding;
                        } else {
                            throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
                        }
                    }
                    case 4: {
                        if ("layout/item_preset_0".equals(tag)) {
                            // Unlike the other cases, this one passes only the root view to the
                            // constructor, with no view array, tag clearing or rebind request
                            // here.
                            return new ItemPresetBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for item_preset is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Handles a layout given as several root views: an empty array returns null, and for a known
     * layout the first view must be tagged, but every other path also returns null, so no binding
     * is built here.
     */
    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
