/*
 * Shows one Steam inventory item, entirely from the SteamBean passed under the "steam_detail"
 * extra, with no network request. init binds views before initWidget, which sets the title bar and
 * then, if the bean is present, fills the icon, name, game icon, game name and type. It adds one
 * grey 15sp text line per description to myLayout. The back button finishes the activity.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.pack.DescriptionsBean;
import com.solvovo.mobile.jjb.ngps.model.pack.SteamBean;
import com.solvovo.mobile.yplaf.ui.widget.image.SWImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Steam的物品详情
 */
public class NgSteamDetailActivity extends NiuBaseActivity
{
    @BindView(R.id.titlebar_msg_detail)
    public TitleBar titleBar;
    @BindView(R.id.iv_right)
    public ImageView right;
    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    @BindView(R.id.swimage_view)
    public SWImageView swImageView;
    @BindView(R.id.swimage_view_game)
    public SWImageView game_image;

    @BindView(R.id.tv_article_name)
    TextView tarticleName;
    @BindView(R.id.ll_bottom_descripe)
    LinearLayout myLayout;
    /**
     * When null, only the title bar is set up.
     */
    SteamBean steamBean;
    /**
     * Replaced by the bean's descriptions in initWidget, which may leave it null.
     */
    List<DescriptionsBean> list = new ArrayList<DescriptionsBean>();
    Pattern pattern;
    @BindView(R.id.tv_game_name)
    TextView game_name;//游戏名
    @BindView(R.id.tv_game_descripe)
    TextView game_descripe;//游戏分类
    @Override
    public void init(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_ngsteam_detail);
        steamBean = (SteamBean) getIntent().getSerializableExtra("steam_detail");
        // Binding must come before initWidget, which writes to these views directly.
        ButterKnife.bind(this);
        initWidget();
    }

    protected void initWidget()
    {
        titleBar.setTitleText(getResources().getString(R.string.ngback_detail));
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left,R.mipmap.ic_back_light);
        if (steamBean != null)
        {
            ImageLoader.getInstance().displayImage(steamBean.getIcon_url(), swImageView, ApplicationHelper.getInstance().options);
            tarticleName.setText(steamBean.getMarket_name());
            list = steamBean.getDescriptions();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageLoader.getInstance().displayImage(steamBean.getGame_icon(), game_image, ApplicationHelper.getInstance().options);
            game_name.setText(steamBean.getGame_name());
            game_descripe.setText(steamBean.getType());
            // Hex colour without the '#', as in "D2D2D2" becoming "#D2D2D2". No try/catch
            // surrounds this, so a value that Color.parseColor rejects throws out of initWidget.
            String naColor = steamBean.getName_color();
            if (!TextUtils.isEmpty(naColor))
            {
                tarticleName.setTextColor(Color.parseColor("#" + naColor));
                swImageView.setBorder_color(Color.parseColor("#" + naColor));
            }

            // Unlike the backpack detail page, every entry is shown, empty values included, and
            // all lines use the fixed grey #999999 rather than a per-entry colour.
            if (list!=null && list.size()!=0)
            {
                TextView[] pairs = new TextView[list.size()];
                for (int i = 0; i < list.size(); i++)
                {
                    pairs[i] = new TextView(this);
                    pairs[i].setTextSize(15);
                    pairs[i].setLayoutParams(lp);
                    // Each line's id is its list index, so three descriptions get ids 0, 1 and 2.
                    pairs[i].setId(i);
                    String content = list.get(i).getValue();
                    pairs[i].setText(Html.fromHtml(content));
                    pairs[i].setTextColor(Color.parseColor("#999999"));
                    myLayout.addView(pairs[i]);
                }
            }
        }
    }


    @OnClick({R.id.btn_left})
    public void widgetClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
