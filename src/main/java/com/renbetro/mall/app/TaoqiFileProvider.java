/*
 * Empty FileProvider subclass that gives the app its own provider type to register.
 */
package com.renbetro.mall.app;

import android.support.v4.content.FileProvider;

public class TaoqiFileProvider extends FileProvider {
}
