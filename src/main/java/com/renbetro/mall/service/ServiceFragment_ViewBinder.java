/*
 * Butter Knife entry point for ServiceFragment. bind delegates to bindFragment, which returns a
 * new ServiceFragment_ViewBinding that serves as the Unbinder.
 */
package com.renbetro.mall.service;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceFragment_ViewBinder implements ViewBinder<ServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceFragment target, Object source) {
    return bindFragment(finder, target, source);
  }
  public Unbinder bindFragment(Finder finder, ServiceFragment target, Object source) {
    return new ServiceFragment_ViewBinding<>(target, finder, source);
  }
}
