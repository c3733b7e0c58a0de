package com.lt.wujishou.backend;

/**
 * Backend stand-in: goods lists by type and state, goods detail, shelving, deleting, full-reduction activities, consignment settings.
 */
class GoodsRoutes {
    GoodsRoutes(StubServer s) {
    }
}
