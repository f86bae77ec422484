/*
 * Shows the detail of one backpack item, either a regular item or a skin. init reads an Inventory
 * and a source flag from the Intent, sends a detail request through AnalyzeUtils.postBean, binds
 * the views, then fills the title, icon, price and name from the Inventory so the page has content
 * while it waits. mSignHandler receives the reply: what 0 carries an error text to toast, and what
 * 1 carries a PackDetailInfo that overwrites those fields and adds one coloured text line per
 * description entry to myLayout.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.backpack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.pack.DescripeMessageInfo;
import com.solvovo.mobile.jjb.ngps.model.pack.Inventory;
import com.solvovo.mobile.jjb.ngps.model.pack.PackDetailInfo;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.widget.image.SWImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 背包详情页:包括普通物品和皮肤的详情
 */
public class NgBackpackDetailActivity extends NiuBaseActivity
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
    @BindView(R.id.tv_price)
    TextView borderTextView;
    @BindView(R.id.tv_article_name)
    TextView tarticleName;
    @BindView(R.id.ll_bottom_descripe)
    LinearLayout myLayout;//装饰描述内容
    @BindView(R.id.tv_game_name)
    TextView game_name;//游戏名
    @BindView(R.id.tv_game_descripe)
    TextView game_descripe;//游戏分类
    /**
     * Item passed in under the "backpack_detail" extra; when it is null, no request is sent and
     * only the title bar is set up.
     */
    Inventory inventory;
    List<DescripeMessageInfo> list = new ArrayList<DescripeMessageInfo>();
    /**
     * Set from the boolean "type" extra; true selects the STEAM_ITEM_DETAIL endpoint and the
     * ornaments title, false selects the exchange detail endpoint and the backpack title.
     */
    private boolean iscomeforRoll = false;

    Pattern pattern;

    @Override
    public void init(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_ngbackpack_detail);
        Intent intent = getIntent();
        inventory = (Inventory) intent.getSerializableExtra("backpack_detail");
        iscomeforRoll = intent.getBooleanExtra("type", false);
        // The request goes out before ButterKnife.bind, yet the handler writes to bound views. So
        // the reply must reach mSignHandler as a queued message, which this thread handles only
        // after init has returned and the views are bound.
        initData();
        ButterKnife.bind(this);
        initWidget();
    }

    private void initData()
    {
        if (inventory != null)
        {
            StringParams params = new StringParams();
            String url;
            // The two endpoints take different keys: the roll path sends only item_id, and the
            // other path sends id, game_type and an empty type.
            if (iscomeforRoll)
            {
                url = SystemConfig.getApiUrl(ApiUrl.STEAM_ITEM_DETAIL);
                params.put("item_id", inventory.getId());
            }
            else
            {

                url = SystemConfig.getApiUrl(ApiUrl.EXCHANGE_OR_DETAIL);
                params.put("id", inventory.getId());
                params.put("game_type", inventory.getGame_type());
                params.put("type", "");
            }
            // postBean is told to parse the reply as PackDetailInfo; the parsed object reaches
            // mSignHandler as msg.obj.
            AnalyzeUtils.postBean(this, url, params, mSignHandler, PackDetailInfo.class, true);
        }
    }

    protected void initWidget()
    {
        titleBar.setTitleText(iscomeforRoll ? getString(R.string.ornaments_details) : getString(R.string.ngback_detail));
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);

        // Shows what the Inventory already holds. The price here has no currency sign; a
        // successful reply later replaces it with "￥" plus the server price, and replaces the icon
        // too.
        if (inventory != null)
        {
            ImageLoader.getInstance().displayImage(inventory.getIcon_url(), swImageView, ApplicationHelper.getInstance().picOptions);
            borderTextView.setText(inventory.getPrice());
            tarticleName.setText(inventory.getMarket_name());

        }

    }


    private Handler mSignHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 0:
                    ViewInject.toast((String) msg.obj);
                    break;
                case 1:
                    try
                    {
                        PackDetailInfo detailInfo = (PackDetailInfo) msg.obj;
                        String str;
                        if (iscomeforRoll)
                        {
                             str = detailInfo.getDesc();
                        }
                        else
                        {
                            str = detailInfo.getDesc();
                        }

                        // desc is a JSON array string, and each element maps to a
                        // DescripeMessageInfo with a value and an optional colour. A null or empty
                        // result draws no description lines.
                        list = JSONObject.parseArray(str, DescripeMessageInfo.class);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageLoader.getInstance().displayImage(detailInfo.getIcon_url(), swImageView, ApplicationHelper.getInstance().options);
                        ImageLoader.getInstance().displayImage(detailInfo.getGame_icon(), game_image, ApplicationHelper.getInstance().options);
                        game_name.setText(detailInfo.getGame_name());
                        game_descripe.setText(iscomeforRoll?detailInfo.getType():detailInfo.getType());
                        borderTextView.setText("￥" + detailInfo.getPrice());
                        tarticleName.setText(detailInfo.getMarket_name());
                        // name_color is hex without the '#', so "D2D2D2" becomes "#D2D2D2" and
                        // tints both the name and the icon border. A value that Color.parseColor
                        // rejects throws, and the catch below then skips the rest, including the
                        // description lines.
                        String naColor = detailInfo.getName_color();
                        if (!TextUtils.isEmpty(naColor))
                        {
                            tarticleName.setTextColor(Color.parseColor("#" + naColor));
                            swImageView.setBorder_color(Color.parseColor("#" + naColor));
                        }
                        if (list != null && list.size() != 0)
                        {
                            // Each entry gets a 15sp wrap-content TextView whose id is its index;
                            // the views are appended after any children myLayout already has.
                            TextView[] pairs = new TextView[list.size()];
                            for (int i = 0; i < list.size(); i++)
                            {
                                pairs[i] = new TextView(NgBackpackDetailActivity.this);
                                pairs[i].setTextSize(15);
                                pairs[i].setLayoutParams(lp);
                                pairs[i].setId(i);
                                String content = list.get(i).getValue();
                                String TextColor = list.get(i).getColor();
                                // Entries with an empty value are skipped, so for values "a", ""
                                // and "b" only two TextViews are added.
                                if (!TextUtils.isEmpty(content))
                                {
                                    pairs[i].setText(Html.fromHtml(content));
                                    // The entry colour is hex without '#'; an empty colour falls
                                    // back to grey #999999.
                                    if (TextUtils.isEmpty(TextColor))
                                    {
                                        pairs[i].setTextColor(Color.parseColor("#999999"));
                                    }
                                    else
                                    {
                                        pairs[i].setTextColor(Color.parseColor("#" + TextColor));
                                    }

                                    myLayout.addView(pairs[i]);
                                }
                            }
                        }

                    } catch (Exception e)
                    {
                        // Failures such as unparseable desc JSON are only logged, so the page
                        // keeps whatever was set before the failure.
                        e.printStackTrace();
                    }
                    break;
            }
        }

    };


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
