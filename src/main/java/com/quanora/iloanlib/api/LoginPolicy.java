package com.quanora.iloanlib.api;

/**
 * 登录策略：SDK启动时使用的登录信息
 */
public class LoginPolicy {

    final LoginInfo mLoginInfo;

    private LoginPolicy(Builder builder) {
        mLoginInfo = builder.mLoginInfo;
    }

    public static class Builder {
        private LoginInfo mLoginInfo;

        public Builder setLoginInfo(LoginInfo loginInfo) {
            mLoginInfo = loginInfo;
            return this;
        }

        public LoginPolicy build() {
            return new LoginPolicy(this);
        }
    }
}
