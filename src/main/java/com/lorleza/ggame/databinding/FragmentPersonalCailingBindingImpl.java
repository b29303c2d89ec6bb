/*
 * Maps the personal layout into the binding. The static table gives each of twelve ids a slot from
 * 1 to 12, and mapBindings fills a thirteen-slot array with the root in slot 0. The constructor
 * casts each slot to its view type and passes them in the parameter order of
 * FragmentPersonalCailingBinding. The layout has no variables or observable fields, so rebinding
 * only sets and clears one dirty flag.
 */
package com.lorleza.ggame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPersonalCailingBindingImpl extends FragmentPersonalCailingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: rl_user_info_layout takes slot 2, which the constructor casts to RelativeLayout
        // for userInfoLayout, and iv_user_icon takes slot 3, cast to CircleImageView for
        // userIconView; changing a number here needs the matching bindings[] index changed as
        // well.
        sViewsWithIds.put(com.lorleza.aicailing.R.id.rl_top, 1);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.rl_user_info_layout, 2);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.iv_user_icon, 3);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.tv_login, 4);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.rl_user_agreement_layout, 5);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.im_user_agreement_arrow, 6);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.rl_privacy_policy_layout, 7);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.im_privacy_policy_arrow, 8);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.rl_contact_us_layout, 9);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.im_contact_us_arrow, 10);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.rl_about_us_layout, 11);
        sViewsWithIds.put(com.lorleza.aicailing.R.id.im_about_us_arrow, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentPersonalCailingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentPersonalCailingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not the slot order: the four arrows come from
        // slots 12, 10, 8 and 6, and the top layout in slot 1 is the ninth argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tag on the root is cleared, and setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this marks one pending rebind before scheduling it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so it never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound into the views, so executing only clears the flags and ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
