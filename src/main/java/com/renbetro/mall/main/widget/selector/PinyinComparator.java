package com.renbetro.mall.main.widget.selector;

import com.renbetro.mall.car.entity.CarProvinceDO;

import java.util.Comparator;

/**
 * Orders provinces by their pinyin initial: "#" (and anything that is not a letter) first, then
 * A-Z; equal initials keep their names in order.
 */
public class PinyinComparator implements Comparator<CarProvinceDO> {

    @Override
    public int compare(CarProvinceDO o1, CarProvinceDO o2) {
        char c1 = SortAdapter.sectionOf(o1);
        char c2 = SortAdapter.sectionOf(o2);
        if (c1 != c2) {
            return c1 == '#' ? -1 : (c2 == '#' ? 1 : Character.compare(c1, c2));
        }
        String n1 = o1.getAreaName() == null ? "" : o1.getAreaName();
        String n2 = o2.getAreaName() == null ? "" : o2.getAreaName();
        return n1.compareTo(n2);
    }
}
