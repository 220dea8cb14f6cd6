/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.renbetro.mall.msg.event;

public class PayResultEvent {

    public PayResultEvent(){

    }

}
