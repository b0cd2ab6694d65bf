// Stand-in for China Mobile's one-click login SDK (com.cmic.gen.sdk), which no registry serves: the auth-page theme
// (the stand-in shows no auth page; it only keeps the click listener).
package com.cmic.gen.sdk.view;

public final class GenAuthThemeConfig {
    final GenLoginClickListener loginClickListener;

    GenAuthThemeConfig(Builder builder) {
        this.loginClickListener = builder.loginClickListener;
    }

    public static final class Builder {
        GenLoginClickListener loginClickListener;

        public Builder setLogBtnClickListener(GenLoginClickListener listener) {
            this.loginClickListener = listener;
            return this;
        }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(this);
        }
    }
}
