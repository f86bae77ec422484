/*
 * Collects an authentication request from the user: one or more tags, a contact and a link, which
 * are then posted to the server. The tag choices are read as JSON from preferences and shown
 * through a TagsAdapter in a four-column grid. Each checkbox click adds the tag to selectList or
 * removes it. On save, widgetClick checks the inputs, joins the chosen tag ids and calls
 * submitApply. submitHandler either shows the error or reports success, posts a HideApplayTag
 * event and closes the screen.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings.propsmodule.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvovo.mobile.jjb.NiuBaseActivity;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.AnalyzeUtils;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.utils.Utils;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.eventbus.HideApplayTag;
import com.solvovo.mobile.jjb.ngps.adapter.TagsAdapter;
import com.solvovo.mobile.jjb.ngps.model.room.ApplyTags;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationActivity extends NiuBaseActivity implements TagsAdapter.OnTagCheckboxChangeListner{
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.bnt_save_all)
    public Button mButton;
    @BindView(R.id.titlebar_apply)
    public TitleBar titleBar;
    @BindView(R.id.tv_contact)
    EditText mContactEditext;
    @BindView(R.id.tv_link)
    EditText mLinkEditext;
    @BindView(R.id.rl_tags)
    RecyclerView recyclerViewTags;
    /**
     * Holds tags in the order they were checked, not their order in the grid, and that order
     * carries into the submitted ids.
     */
    List<ApplyTags> selectList = new ArrayList<>();
    List<ApplyTags> userTags = new ArrayList<>();
    private TagsAdapter adapter;
    private String code;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authentication_layout);
        ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {
        titleBar.showButton(R.id.btn_left);
        titleBar.setBtBackground(R.id.btn_left, R.mipmap.ic_back_light);
        titleBar.setTitleText(getResources().getString(R.string.authentication));
        // The "[]" default makes Gson return an empty list when nothing has been stored for this
        // account, which leaves the grid empty.
        String json = PreferenceHelper.readString(this, SystemConfig.ACCOUNT, "APPALY_TAGS", "[]");
        Gson gson = new Gson();
        userTags =  gson.fromJson(json, new TypeToken<List<ApplyTags>>() {}.getType());
        adapter = new TagsAdapter(this, userTags);
        // The activity is registered as the listener, so every checkbox click ends up in
        // onCheckboxClick.
        adapter.setCheckedChangeListener(this);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        recyclerViewTags.setLayoutManager(gridLayoutManager);
        recyclerViewTags.setAdapter(adapter);
    }
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // what 0 shows msg.obj directly as the error text.
                    ViewInject.toast(AuthenticationActivity.this, (String) msg.obj);
                    break;
                case 1:
                    ViewInject.toast(AuthenticationActivity.this, getString(R.string.post_success));
                    // Other EventBus subscribers are notified before this screen finishes.
                    EventBus.getDefault().post(new HideApplayTag());
                    finish();
                    break;
                default:
                    break;

            }
        }
    };
    @Override
    public void onCheckboxClick(View view, int position, ApplyTags applyTags, CheckBox checkBox) {
        // The checkbox state after the click decides the action. Removal relies on ApplyTags
        // equality to find the entry.
        if (checkBox.isChecked()) {
            selectList.add(applyTags);
        } else {
            selectList.remove(applyTags);
        }
    }
    private void submitApply( String tag_ids,String contact,String authen_url) {
        String url = SystemConfig.getApiUrl(ApiUrl.PROPS_USER_APPLY_TAG);
        StringParams params = new StringParams();
        params.put("tag_ids",tag_ids );
        params.put("contact", contact);
        params.put("url", authen_url);
        AnalyzeUtils.postNoData(this, url, params, submitHandler, true);
    }
    @OnClick({R.id.bnt_save_all, R.id.btn_left})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bnt_save_all:
                // Tags are checked first, so with nothing selected the contact and link are never
                // looked at.
                if(selectList.size()<1){
                    ViewInject.toast(this,getString(R.string.select_user_tag));
                    return;
                }
                // Joins the ids with commas and no trailing separator. For example, ids 3, then 7,
                // then 9 checked in that order give "3,7,9".
                StringBuilder tagBuilder = new StringBuilder();
                for (int i = 0; i < selectList.size(); i++) {
                    ApplyTags tags = selectList.get(i);
                    tagBuilder.append(tags.getId());
                    if (i != selectList.size()- 1) {
                        tagBuilder.append(",");
                    }
                }

                // The contact and link are trimmed and must not be empty, with the contact checked
                // before the link.
                String mContact = mContactEditext.getText().toString().trim();
                if(TextUtils.isEmpty(mContact)){
                    ViewInject.toast(this, getString(R.string.contact_information));
                    return;
                }
                String mLink = mLinkEditext.getText().toString().trim();
                if(TextUtils.isEmpty(mLink)){
                    ViewInject.toast(this, getString(R.string.authen_link_hint));
                    return;
                }
                // The keyboard is closed only after every check passes, right before the request
                // is sent.
                Utils.closeKeyboard(this);
                submitApply(tagBuilder.toString(),mContact,mLink);
                break;
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }
}
