/*
 * Holds step-bar data for one order exactly as its setters receive it: three int step values,
 * title and subtitle texts, a button title with a disabled flag, an action URL and a list of step
 * titles. Accessors only store and return values; nothing is derived or checked.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;
import java.util.List;

/***
 * 订单步骤信息：
 * 0.app的步骤条数量
 * 1.当前应该是在第几步
 * 2.该步骤对应的标题
 * 3.该步骤对应的提示信息
 * 4.该步骤对应的按钮标题
 * 5.该步骤对应的跳转地址
 */
public class OrderItemStatusWrapperDO implements Serializable {
    private int step;
    private int subStep;
    /**
     * Nothing ties currentStep, step, subStep and the size of stepTitles together, so any int is
     * stored as given.
     */
    private int currentStep;
    private String title;
    private String subTitle;
    private String btnTitle;
    /**
     * Defaults to false when never set.
     */
    private boolean btnDisable;
    private String actionUrl;
    private List<String> stepTitles;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getStep() {
        return step;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<String> getStepTitles() {
        return stepTitles;
    }

    public int getSubStep() {
        return subStep;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBtnDisable() {
        return btnDisable;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setBtnDisable(boolean btnDisable) {
        this.btnDisable = btnDisable;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepTitles(List<String> stepTitles) {
        this.stepTitles = stepTitles;
    }

    public void setSubStep(int subStep) {
        this.subStep = subStep;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
