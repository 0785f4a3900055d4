// Stands in for signing in with WeChat (the WeChat app confirms the user and hands back the
// account): it answers the account a test or the start command placed in the system properties
// ggzj.wx.unionId, ggzj.wx.openId, ggzj.wx.avatar and ggzj.wx.nickname; with none placed the
// sign-in is cancelled and answers nothing.
package standin.wechat;

import java.util.function.Consumer;

public final class WxSignIn {
    private WxSignIn() {
    }

    public static final class Account {
        public final String unionId = System.getProperty("ggzj.wx.unionId");
        public final String openId = System.getProperty("ggzj.wx.openId", "");
        public final String avatar = System.getProperty("ggzj.wx.avatar", "");
        public final String nickname = System.getProperty("ggzj.wx.nickname", "");
    }

    public static void signIn(Consumer<Account> callback) {
        Account account = new Account();
        if (account.unionId != null) callback.accept(account);
    }
}
