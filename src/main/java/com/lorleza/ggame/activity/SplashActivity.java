/*
 * Shows the splash layout, asks for the phone-state permission and starts a login whatever the
 * answer. A login that returns data stores the user id and type, posts a "login" message on the
 * event bus, opens MainActivity and finishes the splash. The network call runs on an IO thread and
 * reports on the main thread. Its handle is kept in disposable so onDestroy can cancel it. A login
 * that fails or returns no data leaves the splash on screen.
 */
package com.lorleza.ggame.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorleza.aicailing.R;
import com.lorleza.base.BaseActivity;
import com.lorleza.ggame.request.LoginRequest;
import com.lorleza.ggame.response.LoginResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.HttpClient;
import unnamed.LogUtils;
import unnamed.MessageEvent;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.UserConfig;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Handle of the latest login request, set in onSubscribe and overwritten by each requestLogin
     * call.
     */
    public Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The login is only started from the permission callbacks and onActivityResult, so this
        // call is what sets the whole flow going.
        requestPhonePermission();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A login still open is dropped when the splash is left, so it opens no main screen later.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * finish() removes the splash from the back stack, so pressing back on the main screen does
     * not return here.
     */
    public final void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sends one login request; results are observed on the main thread so the callbacks can start
     * activities and post events directly.
     */
    public final void requestLogin() {
        HttpClient.getInstance()
                .request(new LoginRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the handle here lets onDestroy cancel a login still pending.
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed login is logged and shown, and the splash screen stays open.
                        LogUtils.log("pwp", "login error:" + e.getMessage());
                        ToastUtils.show(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        // Navigation needs both a response and its data to be non-null; otherwise
                        // nothing happens and the splash stays open.
                        if (response != null) {
                            LoginResponse.DataEntity dataEntity = response.getData();
                            if (dataEntity != null) {
                                int userId = dataEntity.getUser_id();
                                int userType = dataEntity.getType();
                                // The user id goes to both the in-memory UserConfig.userId and the
                                // stored "user_id" key, while the type is only stored under
                                // "user_type".
                                UserConfig.userId = userId;
                                SpUtils.put("user_id", userId);
                                SpUtils.put("user_type", userType);
                                // A plain post reaches only subscribers registered at this moment,
                                // so the main screen opened next does not get this message.
                                EventBus.getDefault().post(new MessageEvent("login"));
                                LogUtils.log("pwp", "user_id=" + userId);
                                navigateToMain();
                            }
                        }
                    }
                });
    }

    // 动态权限申请
    public final void requestPhonePermission() {
        // Both permission outcomes call requestLogin, so a denial never blocks entry to the app.
        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.permission(Manifest.permission.READ_PHONE_STATE);
        permissionHelper.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean isAll) {
                requestLogin();
            }

            @Override
            public void onDenied(List<String> deniedList, boolean isAny) {
                requestLogin();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1025 start a login here; both branches call requestLogin,
        // so the permission check does not change what happens.
        if (requestCode == 1025) {
            boolean hasPermission = PermissionHelper.isGranted(this, Manifest.permission.READ_PHONE_STATE);
            if (hasPermission) {
                requestLogin(); //有权限登录成功后去往首页。
            } else {
                requestLogin(); //没有权限也照常登录。
            }
        }
    }

}
