/*
 * Lists the native actions the app can dispatch, such as view changes, language switching,
 * payment, opening a browser, switching accounts and sending logs.
 */
package rendalio.rendalio.rendalio.unbearablestear;

// 枚举类，定义了一些常用的操作
public enum NativeAction {
    CHANGE_VIEW,
    /**
     * 切换语言
     */
    CHANGE_LANGUAGE,
    /**
     * 更新界面
     */
    REFRESH,
    /**
     * 开始游戏
     */
    START_GAME,
    /**
     * 支付
     */
    PEI,
    GIVE_LIKE,
    /**
     * 联系客服
     */
    CONTACT,
    REPORT_TO_THIRD,

    /**
     * 打开浏览器
     */
    OPEN_URL,
    /**
     * 切换账号
     */
    SWITCH_ACCOUNT,
    USER_CENTER,
    START_TS_GAME,

    /**
     * 发送日志
     */
    SEND_LOG,

    START_GAME_CHECK_VER;
}
