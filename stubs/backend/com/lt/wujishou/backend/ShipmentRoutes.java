package com.lt.wujishou.backend;

/**
 * Backend stand-in: the shipments board: orders waiting to ship and shipped, batch shipping, goods inventory, shipping list.
 */
class ShipmentRoutes {
    ShipmentRoutes(StubServer s) {
    }
}
