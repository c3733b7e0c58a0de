package com.lt.wujishou.backend;

/**
 * Backend stand-in: notifications, FAQ, chat partners' names (token list).
 */
class MessageRoutes {
    MessageRoutes(StubServer s) {
    }
}
