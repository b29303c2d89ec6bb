/*
 * Shows a full-screen consent dialog whose body text links to the privacy policy and user
 * agreement pages, each opened in EasyWebActivity through a "url" extra. onCreateView shapes the
 * window, inflates the layout and hands off to initViews, which finds the views, builds the styled
 * body text and wires every click. Agreeing stores the boolean "agreement" as true through SpUtils
 * and dismisses. Declining asks AppExitManager to exit the app. Back presses and outside taps also
 * close the dialog, and they leave the stored flag untouched.
 */
package com.lorleza.ggame.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorleza.aicailing.R;
import com.lorleza.base.ad.BaseAdDialog;
import com.lorleza.base.utils.SpanUtils;
import com.lorleza.netlib.webview.EasyWebActivity;

import unnamed.AppExitManager;
import unnamed.ClickSpan;
import unnamed.SpUtils;

public class AgreementCailingDialog extends BaseAdDialog {
    /**
     * View references filled by initViews during onCreateView; they stay null until the view has
     * been created and must not be read before that.
     */
    public View rootView;
    public TextView contentText;
    public TextView userAgreementText;
    public TextView privacyPolicyText;
    public Button okButton;
    public Button notOkButton;

    /**
     * Builds a plain instance with no arguments bundle, so the dialog carries no state beyond its
     * fields.
     */
    public static AgreementCailingDialog newInstance() {
        return new AgreementCailingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it comes first here rather than after inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // A transparent background, zero decor padding and MATCH_PARENT size together let the
        // inflated layout cover the whole screen without the default dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // initViews reads rootView, so inflation must happen before that call.
        rootView = inflater.inflate(R.layout.dialog_agreement_cailing, container, false);
        initViews();
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }


    public final void initViews() {
        contentText = rootView.findViewById(R.id.tv_content);
        userAgreementText = rootView.findViewById(R.id.tv_user_agreement);
        privacyPolicyText = rootView.findViewById(R.id.tv_privacy_policy);
        okButton = rootView.findViewById(R.id.btn_ok);
        notOkButton = rootView.findViewById(R.id.btn_not_ok);

        // These two spans open the same pages as the separate policy texts below: the privacy page
        // first, the agreement page second.
        ClickSpan privacyPolicySpan = new ClickSpan(1);
        privacyPolicySpan.setListener(new ClickSpan.Listener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                intent.putExtra("url", "https://docs.example/yinsi.html");
                startActivity(intent);
            }
        });
        ClickSpan userAgreementSpan = new ClickSpan(2);
        userAgreementSpan.setListener(new ClickSpan.Listener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                intent.putExtra("url", "https://docs.example/agreement.html");
                startActivity(intent);
            }
        });
        // LinkMovementMethod lets the click spans inside contentText receive taps; without it the
        // two policy names in the body would be colored but would not respond.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Pieces are appended in reading order, and each color or click call follows the piece it
        // styles. The two policy names get the accent color and a click span, and everything else
        // gets the body color. appendLine breaks the text into paragraphs.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("感谢您选择爱彩铃～ ");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_151F1D));
        spanUtils.appendLine();
        spanUtils.append("我们依据最新的监管要求将通过");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_151F1D));
        spanUtils.append("《隐私政策》");
        spanUtils.setClickSpan(privacyPolicySpan);
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_12DFB0));
        spanUtils.append("《用户协议》");
        spanUtils.setClickSpan(userAgreementSpan);
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_12DFB0));
        spanUtils.append("帮助您了解我们，特向您说明如下：");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_151F1D));
        spanUtils.appendLine();
        spanUtils.append("1.给予您的明示授权，我们可能会获取及使用设备号等信息，您有权拒绝或取消授权。");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_151F1D));
        spanUtils.appendLine();
        spanUtils.append("2.我们会采取安全措施保护您的信息安全。");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_151F1D));
        spanUtils.appendLine();
        spanUtils.append("3.未经您同意，我们不会从第三方处获取，共享或向其他提供您的信息。");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_151F1D));
        spanUtils.appendLine();
        spanUtils.append("如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务！");
        spanUtils.setForegroundColor(ContextCompat.getColor(getContext(), R.color.font_color_151F1D));
        contentText.setText(spanUtils.create());

        // The standalone policy texts outside the body open the same two pages as the inline
        // spans.
        userAgreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                intent.putExtra("url", "https://docs.example/agreement.html");
                startActivity(intent);
            }
        });
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EasyWebActivity.class);
                intent.putExtra("url", "https://docs.example/yinsi.html");
                startActivity(intent);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores consent and then closes; this is the only path in the dialog that writes
                // the flag.
                SpUtils.putBoolean("agreement", true);
                dismiss();
            }
        });
        notOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining leaves the flag unset and exits through AppExitManager instead of just
                // dismissing.
                AppExitManager.getInstance().exit();
            }
        });
    }

}
