/*
 * Hosts the backpack page for a user with no Steam binding. init sets the layout, binds views and
 * then runs initWidget, which configures the title bar with a right-hand inventory record entry
 * and places a MePacknoSteamFragment in rl_fragment_content. widgetClick closes the page from the
 * back button or opens InventoryRecordActivity from the right text.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.ui.fragment.nobinding.MePacknoSteamFragment;

/**背包主页面*/
public class NgNoSteamBackActivity extends NiuBaseActivity
{
    @BindView(R.id.titlebar)
    public TitleBar titleBar;

    @BindView(R.id.iv_right)
    public ImageView right;

    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    /**
     * Bound, but the fragment is placed by its container id, so this reference is not read here.
     */
    @BindView(R.id.rl_fragment_content)
    RelativeLayout mRelative_content;
    private MePacknoSteamFragment mePackFragment ;

    @Override
    public void init(Bundle savedInstanceState)
    {

        setContentView(R.layout.activity_ng_no_steambackpack_layout);
        // Must come before initWidget, which uses titleBar.
        ButterKnife.bind(this);
        initWidget();
    }

    protected void initWidget()
    {
        titleBar.setTitleText(getResources().getString(R.string.my_packge));
        titleBar.showButton(R.id.btn_left);
        // tv_right has no field of its own; it is reached through titleBar and only serves as a
        // click target.
        titleBar.setText(R.id.tv_right, getString(R.string.inventory_record));
        titleBar.setTextColor(R.id.tv_right, Color.parseColor("#FFFFFF"));

        // 未绑定 Steam 的背包页（带绑定 Steam 的入口）。replace leaves exactly one fragment in the
        // container. savedInstanceState is not checked, so each init call installs a new instance.
        // commit is asynchronous, so the fragment is not yet attached when this method returns.
        mePackFragment = new MePacknoSteamFragment();
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.rl_fragment_content, mePackFragment).commit();

    }


    @OnClick({R.id.btn_left,R.id.tv_right})
    public void widgetClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_left:
                finish();
                break;
            // Opens the inventory record page on top of this one; this page stays in the back
            // stack.
            case R.id.tv_right:
                Intent intent = new Intent(NgNoSteamBackActivity.this, InventoryRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

}
