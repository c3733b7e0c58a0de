package com.lt.wujishou.backend;

/**
 * Backend stand-in: passwords and SMS codes, closing the account, feedback, version check and package download, opening a shop.
 */
class AccountRoutes {
    AccountRoutes(StubServer s) {
    }
}
