/*
 * Persistable record that extends the framework BaseDO and carries a raw configStr string and an
 * int type. Nothing here parses configStr or checks the range of type.
 */
package com.renbetro.mall.main.entity;

import com.tortebex.framework.persistence.database.BaseDO;

public class ConfigDAODO extends BaseDO {

    private String configStr;
    private int type;


    public String getConfigStr() {
        return configStr;
    }

    public int getType() {
        return type;
    }

    public void setConfigStr(String configStr) {
        this.configStr = configStr;
    }

    public void setType(int type) {
        this.type = type;
    }

}
