package com.lt.wujishou.backend;

/**
 * Backend stand-in: creating and editing goods with their SKUs, goods types, units, platform classes, pictures and sales areas.
 */
class UploadRoutes {
    UploadRoutes(StubServer s) {
    }
}
