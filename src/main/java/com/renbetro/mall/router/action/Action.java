/*
 * Declares a command with no arguments and no result, run through execute().
 */
package com.renbetro.mall.router.action;

public interface Action {
    void execute();
}
