/*
 * Serializable bean for one entry of BottomTabDO's content list, holding an int id, a name, and
 * two icon strings named selectIcon and unselectIcon.
 */
package com.renbetro.mall.main.entity;

import java.io.Serializable;

public class BottomTabDetailDO implements Serializable {


    /**
     * This is a primitive int, so an entry whose id was never set reads as 0 rather than null.
     */
    private int id;
    private String name;
    private String selectIcon;
    private String unselectIcon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnselectIcon() {
        return unselectIcon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectIcon(String selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setUnselectIcon(String unselectIcon) {
        this.unselectIcon = unselectIcon;
    }

}
