package com.lt.wujishou.backend;

/**
 * Backend stand-in: revenue, income and expense detail, statistics, today's earnings.
 */
class ReportRoutes {
    ReportRoutes(StubServer s) {
    }
}
