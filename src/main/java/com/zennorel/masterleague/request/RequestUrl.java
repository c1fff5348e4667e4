package com.zennorel.masterleague.request;

import com.zennorel.masterleague.MyApplication;

/**
 * Every member is static and final, so values are fixed once the class is initialized and are read
 * as RequestUrl.NAME; an instance would add nothing.
 */
public class RequestUrl {

    /**
     * HTTPS on its default port with the /gslm context path, the same context IPOffline uses, so
     * every relative path below resolves the same way against either base.
     */
    public static final String IPOnline = "https://www.app-server.example/gslm";
    /**
     * Unlike the two bases, this one ends with a slash and has no /gslm context, and neither a
     * flag nor a property chooses it, so it stays the same whichever base IP holds.
     */
    public static final String REFERER = "https://www.app-server.example/";
    /**
     * Plain HTTP to a numeric address on explicit port 9652; it shares the /gslm context and the
     * missing trailing slash with IPOnline, so the two work alike as bases.
     */
    public static final String IPOffline = "http://203.0.113.10:9652/gslm";
    /**
     * Chosen once, when this class is initialized, from MyApplication.DEBUG_MODE; a later change
     * to that flag does not move IP. If DEBUG_MODE is a compile-time constant, the choice is fixed
     * when this file is compiled. Callers should read IP rather than pick IPOnline or IPOffline
     * themselves. The system property masterleague.server, when set, points IP at another server
     * (the replacement server that the tests and the start run against).
     */
    public static final String IP = System.getProperty("masterleague.server", MyApplication.DEBUG_MODE?IPOnline:IPOffline);
    /**
     * The Qiniu upload host (host:port/path) for the dynamics' media, from the system property
     * masterleague.qiniu (the replacement server); null lets the Qiniu SDK pick its own hosts.
     */
    public static final String QINIUUPHOST = System.getProperty("masterleague.qiniu");
    public static final String IMAGEGETIMG = "/image/getImg";
    public static final String USERLOGIN = "/login/userLogin";  // 用户登录
    public static final String USERLOGOUT = "/logout/userLogout";   // 用户登出
    public static final String GETLOGINUSERINFO = "/user/getLoginUserInfo"; // 获取登录用户详细信息
    public static final String USERLOGINBYPHONECODE = "/login/userLoginByPhoneCode";    // 手机验证码登陆
    public static final String CLICKGETVERIFICATIONCODEBYVERIFICATIONCODELOGIN = "/login/clickGetVerificationCodeByVerificationCodeLogin";    // 发送验证码
    public static final String INSERTUSER = "/user/insertUser";    // 用户注册
    public static final String CLICKGETVERIFICATIONCODEBYREGISTER = "/login/clickGetVerificationCodeByRegister";  // 注册获取验证码
    public static final String CLICKGETVERIFICATIONCODEBYFORGETPASSWORD = "/login/clickGetVerificationCodeByForgetPassword"; // 忘记密码获取验证码
    public static final String UPDATEUSERPASSWORD = "/user/updateUserPassword";  // 更改密码
    public static final String USERSEARCH = "/indexPage/userSearch";  // 用户搜索
    public static final String DYNAMIC = "/indexPage/dynamic";  // 快讯分页查询
    public static final String RECOMMEND = "/indexPage/recommend";    // 推荐分页查询
    public static final String QUERYDYNAMIC = "/dynamic/queryDynamic";  // 查询详情
    public static final String CPIDENTITYAUTHENTGETINFO = "/cpIdentityAuthent/getInfo";
    /**
     * URI paths compare case-sensitively, so capitalised segments such as /OperateImg, /CpComment
     * and /CpUnlockAndRewardArticle must keep their exact casing next to lower-case ones like
     * /cpIdentityAuthent.
     */
    public static final String LISTCPOPERATEIMG = "/OperateImg/listCpOperateImg";
    public static final String CPIDENTITYAUTHENTUPDATEINFO = "/cpIdentityAuthent/updateInfo";
    public static final String LISTALLCPOPERATEMASTERIMG = "/CpOperateMasterImg/listAllCpOperateMasterImg";
    public static final String DELETECPCOMMENT = "/CpComment/deleteCpComment";  // 删除评论
    public static final String INSERTCPCOMMENTHF = "/CpComment/insertCpCommentHf";  // 添加评论回复
    public static final String COMMENTDETAIL = "/CpComment/commentDetail";  // 查询评论内容
    public static final String COMMENTLIST = "/CpComment/commentList";    // 查询评论列表
    public static final String LISTCPSENSITIVEWORD = "/CpSensitiveWord/listCpSensitiveWord";  // 判断敏感词
    public static final String INSERTCPCOMMENTPL = "/CpComment/insertCpCommentPl";  // 添加评论
    public static final String SELECTBYUSERID = "/CpUnlockAndRewardArticle/selectByUserId"; // 查询是否购买或者打赏
    public static final String INSERTCPUNLOCKARTICLE = "/CpUnlockAndRewardArticle/insertCpUnlockArticle";   // 购买
    public static final String INSERTCPREWARDARTICLE = "/CpUnlockAndRewardArticle/insertCpRewardArticle";   // 打赏
    public static final String GETARTICLEBYID = "/article/getArticleById";  // 获取文章详情
    public static final String ADDTHUMBS = "/dynamic/addThumbs";  // 添加点赞
    public static final String HOMEPAGETAGCLASSIFY = "/indexPage/homePageTagClassify";
    public static final String LISTCPTAGCLASSIFY = "/article/listCpTagClassify";
    public static final String LISTCPTAGTYPE = "/article/listCpTagType";
    public static final String UPLOADPICTURE = "/article/uploadPicture";    // 上传图片
    public static final String ARTICLEPUBLISH = "/article/articlePublish";
    public static final String SAVEARTICLE = "/article/saveArticle";
    public static final String GETCAREFULLARTICLE = "/article/getCarefullArticle";
    public static final String GETRECOMMENDARTICLE = "/article/getRecommendArticle";
    public static final String GETFOLLOWARTICLE = "/article/getFollowArticle";
    public static final String GETARTICLEBYUSERID = "/article/getArticleByUserId";   // 按用户查询文章
    public static final String DELETEARTICLE = "/article/deleteArticle"; // 删除
    public static final String GETQINIUAUTH = "/dynamic/getQiniuAuth";  // 获取七牛云Token
    public static final String CREATEDYNAMIC = "/dynamic/createDynamic";    // 创建动态
    public static final String GETPROJECTVERSION = "/projectVersion/getProjectVersion"; // 获取版本号
    public static final String INSERTSHAREDATA = "/share/insertShareData";
    /**
     * Shares the mixed-case /gaoShOu segment with LISTALLGSUSER; that casing is part of the path.
     */
    public static final String INSERTFOLLOW = "/gaoShOu/insertFollow";  // 关注
    public static final String INSERTTASKBYUSERIDANDTASKID = "/task/insertTaskByUserIdAndTaskId";
    /**
     * The constant name repeats the path's own spelling, deteleDynamic; only the string decides
     * the endpoint, so renaming the constant leaves requests unchanged while editing the string
     * changes them.
     */
    public static final String DETELEDYNAMIC = "/dynamic/deteleDynamic";    // 删除动态
    public static final String UPDATEDYNAMIC = "/dynamic/updateDynamic";
    public static final String GETBROWSEARTICLEBYUSERID = "/article/getBrowseArticleByUserid";
    public static final String GETDETAILBYXINXI = "/dynamic/getDetailByXinxi";
    public static final String SELECTTASKLIST = "/task/selectTaskList";
    public static final String UPDATEUSERINFO = "/user/updateUserInfo";
    public static final String GETEXTRAINFO = "/user/getExtraInfo";
    public static final String CLICKATTENTION = "/user/clickAttention";
    public static final String CLICKFANS = "/user/clickFans";
    public static final String CLICKVERIFICATIONCODEBYUPDATEPHONE = "/user/clickVerificationCodeByUpdatePhone";
    public static final String UPDATEUSERPHONE = "/user/updateUserPhone";
    public static final String INSERTANDUPDATEAUTHENTICATION = "/authentication/insertAndUpdateAuthentication";
    public static final String UPDATEAVATARPICTURE = "/user/updateAvatarPicture";
    public static final String GETUSERASKANSWER = "/liveAskAnswer/getUserAskAnswer";  // 问题列表
    public static final String GETSIGNUPLOG = "/userSignup/getSignUpLog";
    public static final String GETPUSHFLOW = "/broadcast/getPushFlow";
    public static final String GETUSERBANKCARDS = "/cpUserBankcard/getUserBankcards";
    public static final String SELECTUSERSIGNUPBYONE = "/userSignup/selectUserSignupByone";
    public static final String CHECKINGUSERBANKCARD = "/cpUserBankcard/checkingUserBankcard";
    public static final String DELETEUSERBANKCARD = "/cpUserBankcard/deleteUserBankcard";
    public static final String GETTYPE = "/userSignup/getType";
    public static final String GETWONDERFULASKANSWER = "/liveAskAnswer/getWonderfulAskAnswer";
    public static final String CREATEQUESTIONORANSWER = "/liveAskAnswer/createQuestionOrAnswer";  // 创建提问和回答
    public static final String PAYOUTAPPLY = "/pay/payOutApply";
    public static final String ALIYPAY = "/pay/aLiyPay";
    public static final String LIVEPAY = "/livePay/livePay";
    public static final String GETMESSAGETOTALCOUNT = "/message/getMessageTotalCount";
    public static final String GETALLMESSAGE = "/message/getAllMessage";
    public static final String GETTRANSACTIONTYPE = "/userSignup/getTransactionType";
    public static final String GETSIGNUPDETAILS = "/userSignup/getSignUpDetails";
    public static final String GETINCOMEANDPAY = "/userSignup/getInComeAndPay";
    public static final String SELECTSIGNUPTEAMFEE = "/userSignup/selectSignUpTeamFee";
    public static final String INSERTSIGNUP = "/userSignup/insertSignup";
    /**
     * The course paths are the only ones here with a two-level prefix, /app/course, so IP +
     * USERCOURSEBROWER ends in /gslm/app/course/userCourseBrower.
     */
    public static final String USERCOURSEBROWER = "/app/course/userCourseBrower";
    public static final String GETCOURSEDETAIL = "/app/course/getCourseDetail";
    public static final String GETCOURSELIST = "/app/course/getCourseList";
    public static final String GETUSERMONEYBAG = "/moneybag/getUserMoneybag";
    public static final String GETSERVICEAGREEMENT = "/agreement/getServiceAgreement";
    public static final String GETREGISTERAGREEMENT = "/agreement/getRegisterAgreement";
    /**
     * The /newUserSignup paths use a different first segment from the /userSignup paths above, so
     * similarly named entries such as INSERTSIGNUP and INSERTCOMPETESIGNUP resolve under different
     * prefixes.
     */
    public static final String SELECTCOMPETECHOICE = "/newUserSignup/selectCompeteChoice";
    public static final String NEWUSERSIGNUPISLOOK = "/newUserSignup/isLook";
    public static final String INSERTCOMPETESIGNUP = "/newUserSignup/insertCompeteSignup";
    public static final String PAYLOOKANSWER = "/liveAskAnswer/payLookAnswer";
    public static final String GETAVAILABLECOUPONS = "/coupon/getAvailableCoupons";
    public static final String EXCHANGECODE = "/coupon/exchangeCode";
    public static final String GETUSERCOUPONS = "/coupon/getUserCoupons";
    public static final String CLICKONTHEAVATAR = "/userSignup/clickOnTheAvatar";
    public static final String LISTALLGSUSER = "/gaoShOu/listAllGsUser";
    public static final String INDEXFOLLOW = "/indexPage/indexFollow";
    public static final String INDEXSEARCH = "/indexPage/indexSearch";
    public static final String SELECTCHDACCOUNTDETAILS = "/newUserSignup/selectChdAccountDetails";
    public static final String SELECTMARKETINFO = "/newUserSignup/selectMarketInfo";
    public static final String SELECTPROMOTIONSTAGE = "/newUserSignup/selectPromotionStage";
    public static final String GETMASTERREWARDRULE = "/newUserSignup/getMasterRewardRule";
    public static final String GETCONTACTURL = "/newUserSignup/getContactUrl";
    public static final String SIGNUPSHARE = "/newUserSignup/signUpShare";
    public static final String GETUSERCOMMENTMESSAGE = "/message/getUserCommentMessage";
    public static final String GETDYNAMICSHAREDATA = "/dynamic/getDynamicShareData";
    public static final String GETARTICLESHAREDATA = "/article/getArticleShareData";
    public static final String GETCOURSESHAREDATA = "/app/course/getCourseShareData";

    // 广播
    public static final String BROADCASTLIST = "/broadcast/broadcastList";  // 快讯列表
    /**
     * Differs from BROADCASTLIST only by the ByAnchor suffix; both sit under /broadcast.
     */
    public static final String BROADCASTLISTBYANCHOR = "/broadcast/broadcastListByAnchor";  // 快讯列表
    public static final String CREATEBROADCAST = "/broadcast/createBroadcast";      // 创建快讯
    /**
     * Although grouped with the broadcast paths, these lookups use their own /liveImMessage and
     * /liveHistory segments rather than /broadcast.
     */
    public static final String QUERYBYLIVING = "/liveImMessage/queryByLiving";
    public static final String QUERYLIVEIMMESSAGE = "/liveImMessage/queryLiveImMessage";    // 自定义消息表
    public static final String QUERYLIVEBROADCASTHISTORY = "/liveHistory/queryLiveBroadcastHistory";  // 历史表
    public static final String DELETEBROADCAST = "/broadcast/deleteBroadcast";
    public static final String SAVEDRAFT = "/broadcast/saveDraft";  // 保存草稿
    public static final String RECOMMENDBROADCASTLIST = "/broadcast/recommendBroadcastList";    // 推荐快讯列表
    public static final String BEGINBROADCAST = "/broadcast/beginBroadcast";    // 开始直播
    public static final String ENDBROADCAST = "/broadcast/endBroadcast";    // 结束直播
    public static final String VIEWBROADCAST = "/broadcast/viewBroadcast";    // 快讯详情
    public static final String ISHASBROADCAST = "/broadcast/isHasBroadcast";    // 确认快讯状态
    public static final String GETENDBROADCASTDATA = "/broadcast/getEndBroadcastData";
    public static final String ADMINBROADCASTDETAIL = "/broadcast/adminBroadcastDetail";
    public static final String BROADCASTDETAIL = "/broadcast/broadcastDetail";
    /**
     * From here the paths leave /broadcast again for /authentication, /CpIntegralAndLevel and
     * /cpQualifications, even though they follow the broadcast group.
     */
    public static final String LISTALLAUTHENTICATIONSTATUS = "/authentication/listAllAuthenticationStatus";
    public static final String LISTBYUSERINTEGRAL = "/CpIntegralAndLevel/listByUserIntegral";
    public static final String LISTBYUSERROLE = "/CpIntegralAndLevel/listByUserRole";
    public static final String GETINFOLIST = "/cpQualifications/getInfoList";

    /**
     * A last set of paths under four first segments, /indexPage, /agreement, /CpLeavingMessage and
     * /task, each joined to IP like the rest.
     */
    public static final String GETRONGTOKEN = "/indexPage/getRongToken";
    public static final String GETORIGINALSTATEMENT = "/agreement/getOriginalStatement";
    public static final String INSERTCPLEAVINGMESSAGE = "/CpLeavingMessage/insertCpLeavingMessage";
    public static final String UPDATEINTEGRAL = "/task/updateIntegral";
    /**
     * Sits with GETSERVICEAGREEMENT, GETREGISTERAGREEMENT and GETORIGINALSTATEMENT under the
     * /agreement segment.
     */
    public static final String GETRECHARGEAGREEMENT = "/agreement/getRechargeAgreement";

}
