// Stand-in for React Native's JavaScriptModule: marks an interface whose calls go to JS. No JS runs
// on the JVM; ReactContext.getJSModule records the calls instead.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
