/*
 * A RelativeLayout title bar whose helper methods find child views by id in the inflated titlebar
 * layout. Only the (Context, AttributeSet) constructor, which is the one used for XML inflation,
 * inflates that layout and adds it. The other constructors leave mMainContainer null, so the
 * helpers need the two-argument constructor. The button helpers cast the id to ImageView and the
 * text helpers cast it to TextView, so each id must name a view of that type.
 */
package com.solvovo.mobile.jjb.common.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovo.mobile.jjb.R;

public class TitleBar extends RelativeLayout {
    private LayoutInflater mInflater;
    private RelativeLayout mMainContainer;
    private ImageView btBack,btMenu;
    private TextView tvTitle;
    private TextView tvRight;
    private Context ctx;

    public TitleBar(Context context) {
        super(context);
        ctx=context;
    }

    public TitleBar(Context context, AttributeSet attrs) {

        super(context, attrs);
        ctx=context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(mInflater != null)
        {
            // With a null root, the layout params of the XML root are dropped. The MATCH_PARENT
            // params below are applied when the view is added instead.
            mMainContainer = (RelativeLayout)mInflater.inflate(R.layout.titlebar, null);
        }
        btBack=(ImageView) mMainContainer.findViewById(R.id.btn_left);
        btMenu=(ImageView) mMainContainer.findViewById(R.id.iv_right);
        tvRight=(TextView) mMainContainer.findViewById(R.id.tv_right);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // Clicks on the back and menu buttons do nothing until setClickListener replaces these
        // listeners for btn_left or iv_right.
        btBack.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
            }
        });
        btMenu.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
            }
        });
        tvTitle = (TextView) mMainContainer.findViewById(R.id.tv_title);
        addView(mMainContainer,params);

    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx=context;
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ctx=context;
    }

    /** 设置按钮的点击事件监听*/
    public void setClickListener(int id,OnClickListener listener){
        // An id that is missing from titlebar gives a null view and a NullPointerException. A view
        // that is not an ImageView gives a ClassCastException.
        ImageView btn = (ImageView)mMainContainer.findViewById(id);
        btn.setOnClickListener(listener);
    }

    /** 隐藏按钮*/
    public void hidenButton(int id){
        ImageView btn = (ImageView)mMainContainer.findViewById(id);
        btn.setVisibility(View.GONE);
        if(id==R.id.btn_left)   btBack.setVisibility(View.GONE);
    }
    public void showButton(int id){
        ImageView btn = (ImageView)mMainContainer.findViewById(id);
        btn.setVisibility(View.VISIBLE);
    }
    public void setBtBackground(int id,int resourceId){

    };
    //设置图片资源并显示
    public void setBackground(int id, int resourceId){

        ImageView bt = (ImageView)mMainContainer.findViewById(id);
        bt.setImageResource(resourceId);
        bt.setVisibility(View.VISIBLE);
    }

    /** 设置文字的颜色*/
    public void setTextColor(int id,int color){
        TextView bt = (TextView)mMainContainer.findViewById(id);
        bt.setTextColor(color);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /** 设置文字内容*/
    public void setText(int id,String text){
        // Setting text also makes the view visible, so a hidden view such as tv_right appears once
        // it gets text.
        TextView bt = (TextView)mMainContainer.findViewById(id);
        bt.setText(text);
        bt.setVisibility(View.VISIBLE);
    }
}
