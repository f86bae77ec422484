/*
 * Builds a message dialog whose look depends on a numeric type string. Types 0 (failure) and 1
 * (success) show a single ensure button, while 2 (web login) and 3 (low balance) show cancel and
 * action buttons. builder inflates the layout and must run first. setEnsure and setLogin attach
 * click handlers, and show applies the type-specific texts and images before displaying the
 * dialog.
 */
package com.solvovo.mobile.jjb.ngps.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.yplaf.util.StringUtils;

public class LoginDialog {

    private String msg;
    private Context context;
    private Display display;
    private Dialog dialog;
    private LinearLayout llMain;
    private TextView tvMsg;
    private TextView tvCancel;
    private TextView tvLogin;
    private TextView tvEnsure;
    private ImageView img;
    private LinearLayout llView;
    private String type;
    /**
     * Only stores the arguments and looks up the default display, so no views exist until builder
     * runs. display stays null when no WindowManager is returned, and builder reads it.
     */
    public LoginDialog(@NonNull Context context,String msg,String type) {
        this.context = context;
        this.msg = msg;
        this.type = type;
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if(windowManager != null){
			display = windowManager.getDefaultDisplay();
		}
    }

    public LoginDialog builder(){
        View view = LayoutInflater.from(context).inflate(R.layout.weblogin_dialog,null);
        llMain = (LinearLayout) view.findViewById(R.id.ll_webdialog_bg);
        tvMsg = (TextView) view.findViewById(R.id.tv_web_login_tip);
        tvCancel = (TextView) view.findViewById(R.id.tv_web_login_cancel);
        tvLogin = (TextView) view.findViewById(R.id.tv_web_login_txt);
        img = (ImageView) view.findViewById(R.id.iv_web_tip);
        tvEnsure = (TextView) view.findViewById(R.id.tv_web_ensure);
        llView = (LinearLayout) view.findViewById(R.id.ll_textview);
        dialog = new Dialog(context,R.style.AlertDialogStyle);
        dialog.setContentView(view);
        //调整宽度
        llMain.setLayoutParams(new FrameLayout.LayoutParams((int)(display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }
    /**
     * Fills the views for the current type. A null or empty type counts as 0, a non-numeric type
     * makes parseInt throw NumberFormatException, and values other than 0 to 3 leave the layout as
     * inflated.
     */
    private void initWidget(){
        String str = StringUtils.isEmpty(type)?"0":type;
        switch (Integer.parseInt(str)){
            //失败
            case 0:
                //login
                llView.setVisibility(View.GONE);
                //ensure
                tvEnsure.setVisibility(View.VISIBLE);
                tvEnsure.setText(ApplicationHelper.getInstance().getResources().getString(R.string.ensure));
                img.setBackgroundResource(R.mipmap.ic_message_failure);
                tvMsg.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_dark));
                // An empty message falls back to a fixed English word.
                tvMsg.setText(!StringUtils.isEmpty(msg)?msg:"failure");
                break;
                //成功
            case 1:
                llView.setVisibility(View.GONE);
                tvEnsure.setVisibility(View.VISIBLE);
                tvEnsure.setText(ApplicationHelper.getInstance().getResources().getString(R.string.ensure));
                img.setBackgroundResource(R.mipmap.ic_message_success);
                tvMsg.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.textcolor_dark));
                tvMsg.setText(!StringUtils.isEmpty(msg)?msg:"success");
                break;
                //web登录
            case 2:
                // Types 2 and 3 show the two-button row and hide the single ensure button, the
                // reverse of types 0 and 1.
                llView.setVisibility(View.VISIBLE);
                tvEnsure.setVisibility(View.GONE);
                img.setBackgroundResource(R.mipmap.ic_web_login);
                tvCancel.setText(ApplicationHelper.getInstance().getResources().getString(R.string.cancel));
                tvLogin.setText(ApplicationHelper.getInstance().getResources().getString(R.string.login));
                tvMsg.setText(!StringUtils.isEmpty(msg)?msg:ApplicationHelper.getInstance().getResources().getString(R.string.web_login_tip) );
                tvMsg.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.orange_dot));
                break;
                //余额不足
            case 3:
                llView.setVisibility(View.VISIBLE);
                tvEnsure.setVisibility(View.GONE);
                img.setBackgroundResource(R.mipmap.ic_web_login);
                tvCancel.setText(ApplicationHelper.getInstance().getResources().getString(R.string.cancel));
                tvLogin.setText(ApplicationHelper.getInstance().getResources().getString(R.string.recharge_now));
                // Type 3 ignores msg and always shows the balance string.
                tvMsg.setText(ApplicationHelper.getInstance().getResources().getString(R.string.not_enough_balance_txt));
                tvMsg.setTextColor(ApplicationHelper.getInstance().getResources().getColor(R.color.orange_dot));
                break;
        }
    }
    /**
     * Attaches the listener to the button visible for this type: ensure for 0 and 1, cancel for 2
     * and 3. It must follow builder. The listener runs first, and then the dialog closes.
     */
    public LoginDialog setEnsure(final View.OnClickListener listener){
        String str = StringUtils.isEmpty(type)?"0":type;
        switch (Integer.parseInt(str)){
            case 0:
                tvEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                        dialog.dismiss();
                    }
                });
                break;
            case 1:
                tvEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                        dialog.dismiss();
                    }
                });
                break;
            case 3:
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v);
                        dialog.dismiss();
                    }
                });
                break;
        }
        return this;
    }
    /**
     * The action button gets the listener directly, so unlike setEnsure the dialog stays open
     * unless the listener dismisses it.
     */
    public LoginDialog setLogin(View.OnClickListener listener){
        tvLogin.setOnClickListener(listener);
        return this;
    }
    /**
     * Each show re-applies the type's texts and images before displaying.
     */
    public void show(){
        initWidget();
        dialog.show();
    }
    public void dismiss(){
        dialog.dismiss();
    }

}
