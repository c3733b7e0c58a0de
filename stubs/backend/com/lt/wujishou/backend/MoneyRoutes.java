package com.lt.wujishou.backend;

/**
 * Backend stand-in: withdrawals, withdrawal accounts, the payment password, withdrawal records.
 */
class MoneyRoutes {
    MoneyRoutes(StubServer s) {
    }
}
