/*
 * Stores and reads OrderItemDO and CarPickAddressDO records in the local database by passing each
 * call to the injected BaseDAO. Both kinds support bulk save, query-all and delete-all, and orders
 * can also be looked up or deleted one at a time.
 */
package com.renbetro.mall.order.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.sqlite.Selector;
import com.renbetro.mall.order.entity.CarPickAddressDO;
import com.renbetro.mall.order.entity.OrderItemDO;

import java.util.List;

import javax.inject.Inject;

public class OrderDAO {

    /**
     * Filled by field injection after construction, so an OrderDAO built with new outside Dagger
     * has no BaseDAO to call.
     */
    @Inject
    BaseDAO baseDAO;

    @Inject
    public OrderDAO() {
    }

    public List<OrderItemDO> findAllOrders() {
        return baseDAO.queryAll(OrderItemDO.class);
    }

    /**
     * Matches on the given order's id alone and ignores its other fields. The result is returned
     * as a list.
     */
    public List<OrderItemDO> findOrder(OrderItemDO order) {
        return baseDAO.query(
                OrderItemDO.class,
                Selector.from(OrderItemDO.class).where("id", "=", order.getId()));
    }

    public void saveOrders(List<OrderItemDO> orders) {
        baseDAO.saveAll(orders);
    }

    public void deleteAllOrders() {
        baseDAO.deleteAll(OrderItemDO.class);
    }

    public void deleteOrder(OrderItemDO order) {
        baseDAO.delete(order);
    }

    public void saveAddresses(List<CarPickAddressDO> addresses) {
        baseDAO.saveAll(addresses);
    }

    public List<CarPickAddressDO> findAllAddresses() {
        return baseDAO.queryAll(CarPickAddressDO.class);
    }

    public void deleteAllAddresses() {
        baseDAO.deleteAll(CarPickAddressDO.class);
    }

}
