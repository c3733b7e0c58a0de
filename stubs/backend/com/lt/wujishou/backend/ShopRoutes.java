package com.lt.wujishou.backend;

/**
 * Backend stand-in: the shop, its info, logo and images, carousel ads, goods attribute types, staff accounts and roles.
 */
class ShopRoutes {
    ShopRoutes(StubServer s) {
    }
}
