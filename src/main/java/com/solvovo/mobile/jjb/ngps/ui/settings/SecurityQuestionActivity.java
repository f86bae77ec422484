/*
 * Loads the user's security-question state from the server, then either asks for the answer to the
 * question already set or lets the user pick two questions and answer them. initWidget hides the
 * question rows and calls getData, whose callback parses the reply and posts a message to handler.
 * The handler fills questionList and idList, then picks verify mode (isSet) or setup mode through
 * refrehQuestion. The save button calls reqData, which sends a check request or a set request; a
 * successful check goes through checkHandler into refrehQuestion, switching the screen to setup
 * mode. Each reply's token is stored through SystemConfig.setToken.
 */
package com.solvovo.mobile.jjb.ngps.ui.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solvovo.mobile.jjb.LanguageSwitchManager;
import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.common.utils.ApiUrl;
import com.solvovo.mobile.jjb.common.utils.ApplicationHelper;
import com.solvovo.mobile.jjb.common.utils.FastJsonUtils;
import com.solvovo.mobile.jjb.common.utils.SystemConfig;
import com.solvovo.mobile.jjb.common.view.NGHud;
import com.solvovo.mobile.jjb.common.view.TitleBar;
import com.solvovo.mobile.jjb.ngps.model.Security;
import com.solvovo.mobile.jjb.ngps.widget.NumberPickChioceListener;
import com.solvovo.mobile.jjb.ngps.widget.NumberPickWindow;
import com.solvovo.mobile.jjb.service.impl.ServiceCallback;
import com.solvovo.mobile.jjb.service.impl.UserService;
import com.solvovo.mobile.yplaf.SystemTool;
import com.solvovo.mobile.yplaf.helper.PreferenceHelper;
import com.solvovo.mobile.yplaf.http.HttpConfig;
import com.solvovo.mobile.yplaf.http.NGHttp;
import com.solvovo.mobile.yplaf.http.StringCallback;
import com.solvovo.mobile.yplaf.http.StringParams;
import com.solvovo.mobile.yplaf.ui.BindView;
import com.solvovo.mobile.yplaf.ui.ViewInject;
import com.solvovo.mobile.yplaf.ui.activity.BaseActivity;
import com.solvovo.mobile.yplaf.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/*设置安全问题*/
public class SecurityQuestionActivity extends BaseActivity {
    @BindView(id = R.id.ll_question)
    private LinearLayout llMenu;
    @BindView(id = R.id.titlebar_question)
    private TitleBar titlebar;
    @BindView(id = R.id.tv_title)
    private TextView tvTitle;
    @BindView(id = R.id.tv_answer1)
    private EditText etAnswer1;
    @BindView(id = R.id.tv_answer2)
    private EditText etAnswer2;
    @BindView(click = true, id = R.id.tv_question1)
    private TextView tvQuestion1;
    @BindView(click = true, id = R.id.tv_question2)
    private TextView tvQuestion2;
    @BindView(click = true, id = R.id.bt_question_save)
    private Button btSave;
    @BindView(click = true, id = R.id.btn_left)
    private Button btBack;
    /**
     * Question beans from the server; replaced by the list that getData passes to handler.
     */
    private ArrayList<Security> dataList;
    /**
     * Maps question text to question id, so the picker callbacks can turn the chosen text into the
     * id that is sent. If two questions share a text, the later id wins.
     */
    private HashMap<String, String> idList;
    /**
     * Question texts in server order; the picker shows them, and verify mode indexes into them by
     * questionId - 1.
     */
    private ArrayList<String> questionList;
    private NumberPickWindow popupwindow;
    private String token;
    /**
     * True when the server reports a question already set. It decides between the check request
     * and the set request in reqData, and refrehQuestion clears it.
     */
    private boolean isSet;
    private String answer1 = "";
    private String answer2 = "";
    /**
     * question1 and question2 hold chosen ids, not texts, and stay empty until picked. Each picker
     * compares its choice with the other field to keep the two questions different.
     */
    private String question1 = "";
    private String question2 = "";
    /**
     * Both come from the getData reply; rand is echoed back in the check request.
     */
    private String question_id, rand;
    /**
     * Arrow shown on the first question in setup mode. initData sets its bounds because
     * setCompoundDrawables draws nothing without them.
     */
    private Drawable drawableRight;

    @Override
    public void setRootView() {
        LanguageSwitchManager.instanceManager(this).initDefaultLanguage();
        setContentView(R.layout.activity_pwd_question);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initData() {
        super.initData();
        questionList = new ArrayList<String>();
        idList = new HashMap<String, String>();
        dataList = new ArrayList<Security>();
        // Saved token read once here and sent with both requests.
        token = PreferenceHelper.readString(aty, SystemConfig.ACCOUNT, "token");
        drawableRight = getResources().getDrawable(R.mipmap.ic_forward);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titlebar.setTitleText(getResources().getString(R.string.person_question));
        titlebar.showButton(R.id.btn_left);
        // All four question rows stay hidden until the getData reply picks a mode, so they remain
        // hidden on no network or a failed reply.
        tvQuestion1.setVisibility(View.GONE);
        etAnswer1.setVisibility(View.GONE);
        tvQuestion2.setVisibility(View.GONE);
        etAnswer2.setVisibility(View.GONE);
        getData();

    }

    /*安全问题检测*/
    private void getData() {
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_SAFE_QUESTION_TEST);
        // With no network, only a toast is shown and nothing is requested.
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(aty, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
        } else {
            UserService service = new UserService();
            System.out.println("url-------->" + url);
            NGHud.showLoadingMessage(aty, getResources().getString(R.string.load_txt), true);
            service.postSingleBean(url, token, new ServiceCallback() {
                @Override
                public void onSuccessJson(String failure) {
                    // The parameter named failure carries the success body here.
                    super.onSuccessJson(failure);
                    NGHud.dismiss();
                    try {
                        JSONObject jobj = JSON.parseObject(failure);
                        JSONObject obj = jobj.getJSONObject("data");
                        // Status 1 means the data block is used; any other status posts what 0. A
                        // parse error is printed and posts nothing, and the loading hud is already
                        // dismissed.
                        int status = jobj.getInteger("status");
                        String token = jobj.getString("token");
                        SystemConfig.setToken(aty, token);
                        if (status == 1) {
                            JSONArray arr = obj.getJSONArray("securityQuestion");
                            isSet = obj.getBoolean("hasSeted");
                            question_id = obj.getString("questionId");
                            rand = obj.getString("rand");
                            List list = null;
                            // list stays null when securityQuestion is missing or prints as an
                            // empty string.
                            if (arr != null && !StringUtils.isEmpty(arr.toString()))
                                list = FastJsonUtils.getBeanList(arr.toString(), Security.class);
                            // The result goes to handler, which was created on the main thread, so
                            // view updates run there.
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = Message.obtain();
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String failure) {
                    super.onFailure(failure);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    handler.sendMessage(msg);
                    NGHud.dismiss();
                }
            });
        }
    }

    /*后台获取安全问题集合*/
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dataList = (ArrayList<Security>) msg.obj;
                    for (int i = 0; i < dataList.size(); i++) {
                        String str = dataList.get(i).getQuestion();
                        String id = dataList.get(i).getQues_id();
                        // Fills both lookups in one pass, so idList and questionList hold the same
                        // questions.
                        idList.put(str, id);
                        questionList.add(str);
                    }
                    if (isSet) {
                        tvQuestion1.setVisibility(View.VISIBLE);
                        // In verify mode the question label is not clickable, so the picker cannot
                        // open, and only the first answer field is shown.
                        tvQuestion1.setClickable(false);
                        etAnswer1.setVisibility(View.VISIBLE);
                        // questionId is treated as a 1-based position: "3" shows
                        // questionList.get(2), the third question received.
                        tvQuestion1.setText(questionList.get(Integer.parseInt(question_id) - 1));

                        tvQuestion2.setVisibility(View.GONE);
                        etAnswer2.setVisibility(View.GONE);

                        btSave.setVisibility(View.VISIBLE);
                        btSave.setText(getResources().getString(R.string.verification_question_txt));
                    } else {
                        refrehQuestion();
                    }
                    break;
                case 0:
                    ViewInject.toast((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Fetched on every click but used only by the two question cases, to hide the keyboard
        // before the picker covers the screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_question1:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
                // The picker opens only after questions have loaded; before that, taps do nothing.
                if (questionList != null && questionList.size() > 0) {
                    // Each tap builds a new window and stores it in popupwindow. The confirm
                    // listener dismisses through that field.
                    popupwindow = new NumberPickWindow(aty, getResources().getString(R.string.choice_question), questionList);
                    popupwindow.showPopwindow(llMenu);
                    popupwindow.setNumberPickChioceListener(new NumberPickChioceListener() {

                        @Override
                        public void ConfirmBnt(Object content) {
                            String strSel = (String) content;
                            String id = idList.get(strSel);
                            // question1 takes the new id only after the duplicate test. On a clash the
                            // label keeps its old text and the picker stays open until a different
                            // question is chosen.
                            if (id.equals(question2)) {
                                ViewInject.toast(aty, getResources().getString(R.string.question_tip));
                            } else {
                                question1 = id;
                                tvQuestion1.setText(strSel);
                                popupwindow.dismiss();
                            }
                        }
                    });

                    // Dims the screen after showing; the dismiss listener set in popOutShadow
                    // restores it.
                    popOutShadow(popupwindow);
                }
                break;
            case R.id.tv_question2:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }
                if (questionList != null && questionList.size() > 0) {
                    popupwindow = new NumberPickWindow(aty, getResources().getString(R.string.choice_question), questionList);
                    popupwindow.showPopwindow(llMenu);
                    popupwindow.setNumberPickChioceListener(new NumberPickChioceListener() {
                        @Override
                        public void ConfirmBnt(Object content) {
                            String strSel = (String) content;
                            String id = idList.get(strSel);
                            // Mirror of the first picker: rejects the id already held by question1
                            // and keeps this picker open.
                            if (id.equals(question1)) {
                                ViewInject.toast(aty, getResources().getString(R.string.question_tip));
                            } else {
                                question2 = id;
                                tvQuestion2.setText(strSel);
                                popupwindow.dismiss();
                            }
                        }
                    });
                    popOutShadow(popupwindow);
                }
                break;
            case R.id.bt_question_save:
                reqData();
                break;
        }
    }

    /*对话框显示时给屏幕添加灰色的阴影*/
    private void popOutShadow(NumberPickWindow popupwindow) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // alpha 0.7 dims the whole activity window. Restoring it in onDismiss covers every way the
        // popup closes, not just confirm.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /*提交安全问题*/
    private void reqData() {
        String url = SystemConfig.getApiUrl(ApiUrl.PERSON_SET_QUESTION_TEST);
        // Answers are read at click time, so edits made after a picker closes are included.
        answer1 = etAnswer1.getText().toString();
        answer2 = etAnswer2.getText().toString();
        if (!SystemTool.checkNet(ApplicationHelper.getInstance())) {
            ViewInject.toast(aty, ApplicationHelper.getInstance().getResources().getString(R.string.the_net_connect_is_fail));
        } else if (StringUtils.isEmpty(answer1)) {
            ViewInject.toast(aty, getResources().getString(R.string.answer_tip));
        } else {
            HttpConfig config = new HttpConfig();
            NGHttp np = new NGHttp(config);
            StringParams params = new StringParams();
            // Set mode sends both ids and answers. Check mode sends handle=check, the single
            // answer and rand from getData. Both go to the same URL.
            if (!isSet) {
                params.put("token", token);
                params.put("question_id_1", question1);
                params.put("question_id_2", question2);
                params.put("answer_1", answer1);
                params.put("answer_2", answer2);
            } else {
                String answer = etAnswer1.getText().toString();
                params.put("token", token);
                params.put("handle", "check");
                params.put("answer", answer);
                params.put("rand", rand);
            }
            NGHud.showLoadingMessage(aty, getResources().getString(R.string.saving), true);
            np.urlPost(url, params, new StringCallback() {

                @Override
                public void onSuccess(String str) {
                    NGHud.dismiss();
                    try {
                        JSONObject obj = JSON.parseObject(str);
                        int status = obj.getInteger("status");
                        String token = obj.getString("token");
                        String message = obj.getString("message");
                        SystemConfig.setToken(aty, token);
                        // A status other than 1 shows the server message and leaves the screen as
                        // it is.
                        if (StringUtils.isEmpty(obj.toString()) || status != 1) {
                            ViewInject.toast(message);
                        } else {
                            // In check mode success goes to checkHandler, which opens setup mode.
                            // In set mode success ends the activity.
                            if (isSet) {  //检测提交成功
                                Message msg = Message.obtain();
                                msg.what = status;
                                checkHandler.sendMessage(msg);
                                ViewInject.toast(message);
                            } else {    //设置成功
                                ViewInject.toast(message);
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    NGHud.dismiss();
                    ViewInject.toast(strMsg);
                }
            });
        }
    }

    /*处理检测提交返回结果*/
    private Handler checkHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A verified answer unlocks choosing new questions through refrehQuestion.
                    refrehQuestion();
                    break;
            }
        }
    };

    /*刷新页面UI*/
    private void refrehQuestion() {
        // Switches to setup mode: shows all four rows, puts the arrow on question1, clears both
        // answers, resets the labels to the prompt and makes both clickable. question1 and
        // question2 are left unchanged.
        tvQuestion1.setVisibility(View.VISIBLE);
        etAnswer1.setVisibility(View.VISIBLE);
        tvQuestion2.setVisibility(View.VISIBLE);
        etAnswer2.setVisibility(View.VISIBLE);
        tvQuestion1.setCompoundDrawables(null,null,drawableRight,null);
        etAnswer1.setText("");
        etAnswer2.setText("");
        tvQuestion1.setClickable(true);
        tvQuestion2.setClickable(true);
        tvQuestion1.setText(getResources().getString(R.string.choice_safe));
        tvQuestion2.setText(getResources().getString(R.string.choice_safe));
        btSave.setVisibility(View.VISIBLE);
        btSave.setText(getResources().getString(R.string.person_save));
        // Cleared so the next save sends the set request instead of the check.
        isSet=false;
    }
}
