/*
 * Shows the personal-center page: initView calls initData, which fetches the profile and fills the
 * avatar and name, while onViewCreated adds a lifecycle logger, sets a starting avatar and wires
 * the menu rows. The fetch runs on an IO thread and reports on the main thread. It moves the page
 * through loading, error and success states on loadService. Its handle is kept in disposable so
 * onDestroy can cancel it. An UpdateUserInfoEvent from the event bus rewrites the same two views
 * on the main thread.
 */
package com.lorleza.ggame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorleza.aicailing.R;
import com.lorleza.base.BaseFragment;
import com.lorleza.base.eventbus.UpdateUserInfoEvent;
import com.lorleza.ggame.databinding.FragmentPersonalCailingBinding;
import com.lorleza.ggame.request.PersonalDetailRequest;
import com.lorleza.ggame.response.PersonalMarketResponse;
import com.lorleza.netlib.webview.EasyWebActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.ErrorState;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.LoadSirHelper;
import unnamed.LoadingState;
import unnamed.LogUtils;
import unnamed.ToastUtils;

/**
 * 个人中心
 */
public class PersonalFragment extends BaseFragment<FragmentPersonalCailingBinding> {

    /**
     * Handle of the latest profile request, set in onSubscribe; each loadPersonalData call
     * overwrites it, so only the most recent request is cancelled in onDestroy.
     */
    public Disposable disposable;

    /**
     * Creates the fragment with an empty argument bundle; the shown code reads no arguments from
     * it.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Starts one profile request per call; because results are observed on the main thread, every
     * callback below may touch binding and loadService directly.
     */
    public final void loadPersonalData() {
        HttpClient.getInstance()
                .request(new PersonalDetailRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PersonalMarketResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the handle before any result arrives is what lets onDestroy
                        // cancel a request that is still in flight.
                        disposable = d;
                        // The loading state covers the page from the moment the request starts
                        // until onNext or onError replaces it.
                        LoadSirHelper.showCallback(loadService, LoadingState.class);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("pwp", "onError.." + e.getMessage());
                        ToastUtils.show(e.getLocalizedMessage());
                        // The error state replaces the loading state, so the page content stays
                        // hidden after a failed request.
                        LoadSirHelper.showCallback(loadService, ErrorState.class);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(final PersonalMarketResponse response) {
                        // Success is shown before the data is checked, so a response without data
                        // still reveals the page, and only the toast marks the problem.
                        LoadSirHelper.showSuccess(loadService);
                        LogUtils.log("pwp", "gagaha:::" + response.getData());
                        PersonalMarketResponse.DataEntity dataEntity = response.getData();
                        if (dataEntity != null) {
                            // getActivity() returns null once the fragment is detached, which is
                            // why the request is tied to onDestroy.
                            ImageLoader.load(getActivity(), dataEntity.getUserIcon(), binding.userIconView, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                            binding.loginText.setText(dataEntity.getUserName());
                        } else {
                            // With no data, the server's errMsg text is what the user sees.
                            ToastUtils.show(response.errMsg);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // A profile request still open is dropped with the page, so no late answer reaches it.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs once the view exists, so the binding fields used by the three calls below are
        // ready.
        super.onViewCreated(view, savedInstanceState);
        registerLifecycleObserver();
        loadUserIcon();
        setClickListeners();
    }

    /***
     * 用户登录信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserByLogin(UpdateUserInfoEvent updateUserInfoEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so it can set the views directly; a
        // null event is ignored and the name and icon are applied as received.
        if (updateUserInfoEvent != null) {
            String userName = updateUserInfoEvent.getUserName();
            String userIcon = updateUserInfoEvent.getUserIcon();
            binding.loginText.setText(userName);
            ImageLoader.load(getActivity(), userIcon, binding.userIconView, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        }
    }

    /**
     * 事件总线监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJumpFragment(String tab) {
    }

    @Override
    public void initView(View view) {
        // Starting the profile load from initView means the request begins whenever the base class
        // calls initView.
        initData();
    }

    @Override
    public void initData() {
        // Each call starts a fresh request, replacing the stored handle.
        loadPersonalData();
    }

    /**
     * Links the agreement and privacy rows to EasyWebActivity with a page address, and the contact
     * and about rows to their own activities; all five listeners are set on the fields of the
     * current binding.
     */
    public final void setClickListeners() {
        binding.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                // The page address travels in the "url" extra, so the key must match what the web
                // screen reads.
                intent.putExtra("url", "https://app.example/agreement.html");
                startActivity(intent);
            }
        });

        binding.privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                intent.putExtra("url", "https://app.example/yinsi.html");
                startActivity(intent);
            }
        });

        binding.contactUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContactUsCailingActivity.class);
                startActivity(intent);
            }
        });

        binding.aboutUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        // This layout must be the one that FragmentPersonalCailingBinding describes, since the
        // fragment's generic type relies on those fields.
        return R.layout.fragment_personal_cailing;
    }


    /**
     * Sets the avatar with the launcher icons before the profile arrives; onNext or an update
     * event later loads the real icon into the same view.
     */
    public final void loadUserIcon() {
        String imageUrl = "";
        ImageLoader.load(getActivity(), imageUrl, binding.userIconView, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }

    public final void registerLifecycleObserver() {
        // Each method only logs its lifecycle event under the "zlj" tag; an observer added in
        // onViewCreated still receives ON_CREATE, because a lifecycle replays past events to a
        // newly added observer.
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void create() {
                LogUtils.log("zlj", "personalFragment onCreate");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void start() {
                LogUtils.log("zlj", "personalFragment onStart");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void resume() {
                LogUtils.log("zlj", "personalFragment onResume");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void pause() {
                LogUtils.log("zlj", "personalFragment onPause");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void stop() {
                LogUtils.log("zlj", "personalFragment onStop");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                LogUtils.log("zlj", "personalFragment onDestroy");
            }

        });
    }

}
