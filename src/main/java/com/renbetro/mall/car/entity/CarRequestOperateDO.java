/*
 * Serializable pair of public Integer lists, like and unlike. Each starts as an empty ArrayList,
 * so a fresh instance returns no null, but a setter can still store null.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarRequestOperateDO implements Serializable {
    public List<Integer> like = new ArrayList<>();
    public List<Integer> unlike = new ArrayList<>();

    public List<Integer> getLike() {
        return like;
    }

    public List<Integer> getUnlike() {
        return unlike;
    }

    public void setLike(List<Integer> like) {
        this.like = like;
    }

    public void setUnlike(List<Integer> unlike) {
        this.unlike = unlike;
    }
}
