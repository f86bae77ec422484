/*
 * Builds a centred loading dialog from the nghud layout with the NGHud style. creatDialog must be
 * used to obtain instances, because setMessage and setImage find their views in the layout that it
 * sets as content.
 */
package com.solvovo.mobile.jjb.common.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

public class NetLoadDialog extends Dialog {


    public NetLoadDialog(@NonNull Context context) {
        super(context);
    }

    public NetLoadDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected NetLoadDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public static NetLoadDialog creatDialog(Context context){
        NetLoadDialog builder = new NetLoadDialog(context, R.style.NGHud);
        builder.setContentView(R.layout.nghud);
        android.view.WindowManager.LayoutParams lp =builder. getWindow().getAttributes();
        //设置dialog的位置居中
        lp.gravity = Gravity.CENTER;
        return builder;

    }
    public void setMessage(String msg){
        TextView msgView = (TextView) findViewById(R.id.tv_nghud_msg);
        msgView.setText(msg);
    }
    public void  setImage(Context ctx,int id){
        ProgressBar image=(ProgressBar)findViewById(R.id.img_nghud);
        image.setProgress(id);
        // The rotation animation is loaded and started only for progress_ng. Any other id just
        // sets the progress value.
        if(id== R.drawable.progress_ng){
           Animation anim= AnimationUtils.loadAnimation(ctx,R.anim.progressbar);
            anim.start();
            image.startAnimation(anim);
        }
    }

}
