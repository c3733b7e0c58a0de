package com.lt.wujishou.backend;

/**
 * Backend stand-in: traditional orders: lists by state, search, detail, refunds, shipping one order, logistics tracking.
 */
class OrderRoutes {
    OrderRoutes(StubServer s) {
    }
}
