package com.quanora.framework.pahybrid.entity;

/**
 * 返回操作：先关闭actionCloseWebSteps个WebPage，再在栈顶WebView中回退backSteps步
 */
public class BackAction {

    public int actionCloseWebSteps;

    public int backSteps;

    public BackAction() {
    }

    public BackAction(int actionCloseWebSteps, int backSteps) {
        this.actionCloseWebSteps = actionCloseWebSteps;
        this.backSteps = backSteps;
    }

    @Override
    public String toString() {
        return "BackAction{actionCloseWebSteps=" + actionCloseWebSteps + ", backSteps=" + backSteps + "}";
    }
}
