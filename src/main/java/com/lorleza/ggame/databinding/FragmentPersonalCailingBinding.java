/*
 * Gives the personal page typed access to its avatar, name text and five clickable rows. The
 * constructor receives twelve views: the four arrow images and the top layout are accepted but
 * kept in no field, and the other seven are stored. PersonalFragment reads these fields to show
 * the profile and attach its click listeners. The subclass fills every parameter from the views it
 * maps.
 */
package com.lorleza.ggame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPersonalCailingBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView userIconView;
    @NonNull
    public final RelativeLayout aboutUsLayout;
    @NonNull
    public final RelativeLayout contactUsLayout;
    @NonNull
    public final RelativeLayout privacyPolicyLayout;
    @NonNull
    public final RelativeLayout userAgreementLayout;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final TextView loginText;

    public FragmentPersonalCailingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imAboutUsArrow
        , ImageView imContactUsArrow
        , ImageView imPrivacyPolicyArrow
        , ImageView imUserAgreementArrow
        , CircleImageView userIconView
        , RelativeLayout aboutUsLayout
        , RelativeLayout contactUsLayout
        , RelativeLayout privacyPolicyLayout
        , RelativeLayout topLayout
        , RelativeLayout userAgreementLayout
        , RelativeLayout userInfoLayout
        , TextView loginText
    ) {
        // The parameter order must match the order in which the subclass passes its casts;
        // swapping two RelativeLayout arguments would compile but attach listeners to the wrong
        // rows.
        super(_bindingComponent, _root, _localFieldCount);
        this.userIconView = userIconView;
        this.aboutUsLayout = aboutUsLayout;
        this.contactUsLayout = contactUsLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.userAgreementLayout = userAgreementLayout;
        this.userInfoLayout = userInfoLayout;
        this.loginText = loginText;
    }

}
