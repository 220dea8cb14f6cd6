/*
 * Event subclass with no fields, so its type alone carries the signal.
 */
package com.renbetro.mall.statistics.event;

import com.renbetro.mall.app.TaoqiEvent;

public class TrackUploadEvent extends TaoqiEvent {
}
