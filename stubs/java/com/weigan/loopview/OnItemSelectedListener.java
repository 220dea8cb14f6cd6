// Replacement for LoopView (wheel picker; not served): told the index the user picked (-1 on an
// empty wheel).
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
