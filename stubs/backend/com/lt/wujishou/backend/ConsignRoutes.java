package com.lt.wujishou.backend;

/**
 * Backend stand-in: consignment orders, consignee shops and evaluations, retail orders, store settlement.
 */
class ConsignRoutes {
    ConsignRoutes(StubServer s) {
    }
}
