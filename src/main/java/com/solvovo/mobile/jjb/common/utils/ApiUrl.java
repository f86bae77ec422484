/*
 * Gives each server endpoint path the app calls its own enum constant, and callers read the path
 * through getApiUrl. Each constant holds only a relative path, with no host or query part. The
 * enum has no behavior beyond returning that string, so adding an endpoint means adding one
 * constant with its path.
 */
package com.solvovo.mobile.jjb.common.utils;

/**
 * Several constants share a path: STEAM_LOGIN_GET_URL and STEAM_REGISTER_GET_URL both hold
 * /Index/getSteamUrl/, DISPLAY_WITHDRAW_POST and DEALT_WITHDRAW_POST both hold /Deposit/withdraw/,
 * and LOGIN_VERIFY_CODE_POST_TEST and REQUEST_CODE_POST both hold /Index/checkMessage/, so editing
 * one leaves its twin unchanged. Letter case differs between entries, as in /game/ and /Game/, or
 * /deposit/getUserMoney and /Deposit/getUserMoney/. A few paths, such as /Index/register and
 * /About/getCustomerService, have no trailing slash, and each string is returned exactly as
 * written.
 */
public enum ApiUrl {
    //客服留言信息接口

    GET_CUSTOMER_SERVICE("/About/getCustomerService"),
    //获取首页列表排序
    MAIN_INDEXNEW_PAGE("/Index/indexnew/"),

    //获取用户未读消息
    MESSAGE_NUMBER("/User/messageNum/"),
    //更新首页游戏排序
    UPLOAD_GAME_SORT("/Index/UpdateIndexIdx/"),

    //获取赔率列表
    GAME_POINTS_LIST("/game/pointsList/"),

    //获取首页轮播图
    MAIN_CARTOON_POST("/About/getCartoon/"),

    //获取logo及公告
    GET_NEWS_AND_PUBLISH("/Index/getNews/"),

    //自动登录
    ACCOUNT_AUTOLOGIN_POST("/Index/autoLogin/"),

    //获取活动详情
    ACTIVE_INDEX("/Active/index/"),

    //测试登陆接口
    DEVELOP_LOGIN_TEST("/Index/Login/"),

    //测试短信登陆接口
    MESSAGE_LOGIN_TEST("/Index/loginByphone/"),

    //获取国家code
    COUNTRY_CODE_GET_TEST("/Index/getCountryPrefix/"),

    //手机验证码验证接口
    LOGIN_VERIFY_CODE_POST_TEST("/Index/checkMessage/"),

    //验证旧手机号是否正确接口
    VERIFY_OLD_PHONE("/User/verifyOldPhone/"),

    //验证码登陆后验证
    POST_VERIFY("/Index/Verify/"),

    //手游竞猜预验证
    GAME_CHECK_PLAY("/game/checkPlay/"),

    //手机快速注册接口
    QUICK_REGISTER_MESSAGE_POST_TEST("/Index/register"),

    //获取Steam登陆链接
    STEAM_LOGIN_GET_URL("/Index/getSteamUrl/"),

    //获取Steam注册链接
    STEAM_REGISTER_GET_URL("/Index/getSteamUrl/"),

    //重置密码验证接口
    RESET_PASSWORD_POST_TEST("/Index/forgetPass/"),

    //测试注销
    LOGOUT_TEST("/Index/logout/"),


    //获取关于与帮助信息
    ACCOUNT_AGREEMENT_TEST("/About/getAllHelpandAbout/"),

    //测试首页
    MAINPAGE_TEST("/Index/index/"),

    //测试获取余额
    PERSON_DEPOSIT_BALANCE_TEST("/Deposit/getUserMoney/"),

    //获取电竞VB与VR余额
    PERSON_DEPOSIT_SPORT_TEST("/Deposit/getGbbMoney/"),

    //修改用户信息
    PERSON_INFO_UPDATE_TEST("/User/updateBaseInfo/"),

    //重置取款密码
    PERSON_TRANSFER_PASSWORD_TEST("/User/resetSecurityPassword/"),

    //获取个人中心数据
    PERSON_ACCOUNT_SAFE_TEST("/User/accountSafeShow/"),

    //获取个人信息用于编辑
    PERSON_ACCOUNT_INFO_TEST("/User/getBaseInfo/"),

    //获取用户安全问题
    PERSON_SAFE_QUESTION_TEST("/User/safeQuestion/"),

    //重置密码
    PERSON_RESET_PASSWORD_TEST("/User/resetPassword/"),

    //设置用户生日
    PERSON_SET_BIRTHDAY("/User/updateUserBirth/"),

    //设置用户安全问题
    PERSON_SET_QUESTION_TEST("/User/setSafeQuestion/"),

    //个人中心绑定手机接口
    PERSON_BIND_PHONE("/User/verifyPhone/"),


    //推广接口
    PROMOTION_SHARE_TEST("/User/seo/"),

    //推广保存接口
    PROMOTION_SAVE("/User/saveUserSeo/"),

    //兑换码接口
    POST_CONVERT_CODE("/Deposit/redeemCoupon/"),

    //获取流水列表
    GET_EXCHANGE_LIST("/Deposit/exchangeList/"),

    //获取cb、vb、vr
    GET_ALL_MONEY("/Deposit/getMoney/"),

    //显示VR兑换
    DISPLAY_NIUBI_EXCHANGE("/Deposit/virtualCenter/"),

    //虚拟币兑换
    NIUBI_EXCHANGE_POST("/Deposit/changeVitrualMoney/"),

    //内部转账
    INNER_TRANSFER_POST("/Deposit/moneyExchange/"),

    //显示取款页面信息
    DISPLAY_WITHDRAW_POST("/Deposit/withdraw/"),

    //处理取款
    DEALT_WITHDRAW_POST("/Deposit/withdraw/"),

    //核对取款密码
    VERIFY_CHECK_POST("/User/checkSecurity/"),

    //取款或加卡验证码
    REQUEST_CODE_POST("/Index/checkMessage/"),

    //更换/添加获取验证信息
    CARD_INSERT_CHECK_POST("/User/checkBank/"),

    //提交修改或添加银行卡
    CARD_INSERT_GET("/User/binkBankAdd/"),

    //获取银行列表
    POST_CARD_IMAGE("/User/bankCardView/"),

    //获取银行地区信息
    BANK_AREA_GET("/Index/bankAndArea/"),

    //获取订单列表
    ORDER_LIST_POST("/User/order/"),

    //获取订单详情
    ORDER_DETAIL_POST("/User/orderDetail/"),

    //获取银行卡列表
    USER_BANK_LIST_POST("/Deposit/userbankList/"),

    //设置默认银行卡
    SET_DEFAULT_CARD_POST("/Deposit/userSetbank/"),

    //获取充值方式
    RECHARGE_METHOD_POST("/Deposit/index/"),

    //生成充值订单
    RECHARGE_DEAL_WITH_POST("/Deposit/format/"),

    //获取消息列表
    MESSAGE_LOG_POST("/User/message/"),

    //查看消息详情
    MESSAGE_DETAIL_POST("/User/messageDetail/"),

    //体育赛事主界面
    SPORTS_MATHCH_MAIN_POST("/SportGame/getsportUrl/"),

    //获取电竞赛事主界面
    ESPORTS_MATCH_MAIN_POST("/game/getGameTypeDict/"),

    //获取电竞赛事列表
    GAME_LIST("/game/gameList/"),

    //获取赛事列表
    ESPORTS_MATCH_LIST_POST("/Game/game/"),

    //获取赛事分类名称
    MATCH_SORT_NAME_POST("/game/getGameTopDict/"),

    //获取赛事分类下相关赛事数量
    MATCH_SORT_COUNT_POST("/game/getGameTopNum/"),

    //获取最新赔率数据
    RELOAD_ODD_POST("/Game/reloadPoints/"),

    //用户竞猜具体数据
    USERGAME_PLAY_MORE("/game/playMore/"),

    //体育赛事串关改变
    BETTING_CHANGE_PROJECT_POST("/Game/changeProject/"),

    //获取投注历史项目
    GETTING_HISTORY_PROJECT("/Game/getUserHistoryProject/"),

    //获取投注记录
    GETTING_BETTING_RECORD("/Game/getUserHistory/"),

    //投注确认
    CHECK_BEFORE_PLAY_POST("/Game/beforePlay/"),

    //投注过程
    BETTING_POST("/Game/play/"),

    //更改头像接口
    SETTINGS_AVATAR_POST("/User/mUploadHead/"),

    //请求版本信息接口
    VERSION_DOWNLOAD_POST("/About/getVersion/"),

    //获取正式接口正式地址列表
    API_URL_POST("/About/getApiurl/"),

    //发送异常信息接口
    UPLOAD_LOG("/ApiDebug/UploadException/"),

    //签到接口
    SININ_DAY("/User/signInDay/"),
    //Steam道具详情接口
    STEAM_ITEM_DETAIL("/Game/steamItemDetail/"),

    //获取道具房间列表接口
    PROPS_ROOMLIST_POST("/Roll/getList/"),

    //查看房间接口
    ROLL_ROOM_VIEW_POST("/Roll/view/"),

    //获取创建房间筛选数据接口
    ROLL_ROOM_CREATE_POST("/Roll/create/"),

    //创建房间接口
    ROLL_CREATE_ROOM("/Roll/createRoom/"),

    //编辑房间接口
    ROLL_ROOM_EDIT_POST("/Roll/editRoom/"),

    //取消房间接口
    ROLL_ROOM_CANCEL_POST("/Roll/cancelRoom/"),

    //申请参与道具抽奖
    APPLY_ROOM_POST("/Roll/applyRoom/"),

    //获取用户道具列表接口
    ROLL_USER_PACKAGE_POST("/Roll/userPackage/"),


    //获取房间申请用户列表接口
    PROPS_USER_LIST_POST("/Roll/getRoomApplyList/"),

    //获取房间中奖用户列表接口
    PROPS_WINNER_LIST_POST("/Roll/getRoomWin/"),

    //获取申请加入抽奖房间标签接口
    PROPS_USER_APPLY_TAG("/Roll/applyTags/"),


    //获取虚拟币信息接口
    GET_VB("/deposit/getUserMoney"),

    //获取本人道具列表接口
    ME_PACKAGE("/User/package/"),

    //兑换或查看道具详情接口
    EXCHANGE_OR_DETAIL("/User/exchangeServiceAjax/"),

    //获取Steam库存接口
    STEAM_STOCK("/User/steamStock/"),

    //获取Steam道具源接口
    STEAM_GET_ITEM("/User/steamGetItem/"),

    //提交Steam道具
    STEAM_SAVE_ITEM("/User/steamSaveItem/"),

    //保存交易链接
    SAVE_TRADEURL("/User/saveTradeUrl/"),

    /**
     * Unlike its neighbors, this constant has no descriptive comment; its path is
     * /User/getSteamTradeStatus/ and it follows SAVE_TRADEURL among the Steam item and trade-link
     * entries.
     */
    GET_STEAM_TRADE_STATUS("/User/getSteamTradeStatus/"),

    //获取每日任务列表信息
    GET_MISSION_DATA("/User/task/"),

    //领取每日任务接口
    POST_MISSION_STATUS("/User/getTaskprize/");




    /**
     * Holds the relative path given in the constant's declaration; it is private and only assigned
     * in the constructor, so each constant's path stays fixed for the life of the process.
     */
    private String apiUrl;

    /**
     * Enum constructors are implicitly private, so a path can only be set through a constant
     * declaration above; the string is stored without validation, trimming or any normalization of
     * slashes or letter case.
     */
    ApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * Returns the stored path unchanged, for example GAME_LIST yields /game/gameList/ and GET_VB
     * yields /deposit/getUserMoney; no base address is prepended here.
     */
    public String getApiUrl() {
        return apiUrl;
    }
}
