/*
 * Carries a contract, its type code, its text and the HTTP result as an event. The constructor
 * stores each argument as given and puts the result into the inherited field.
 */
package com.renbetro.mall.order.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.order.entity.ContractDO;

public class ContractEvent extends TaoqiEvent {

    public ContractDO contract;
    public int contractType;
    public String contractText;

    public ContractEvent(int contractType, ContractDO contract, String contractText, HttpResult result) {
        this.contractType = contractType;
        this.contract = contract;
        this.result = result;
        this.contractText = contractText;
    }
}
